/*
 * Shows one of two result panels for a couple whose names and data arrive as Intent extras. When
 * "data_type" contains "prompts", the prompt card shows the "prompt_data" text. Any other value
 * shows a love-match panel, where a Handler loop flashes random percentages before settling on the
 * last one. Colours are switched to the dark set only when ThemeUtils reports a dark theme at
 * creation. Both back paths run through an interstitial, and MainActivity opens only once that
 * ad's onClosed callback fires.
 */
package com.pelbetec.couplenamegenerator.babynamefinder.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelbetec.couplenamegenerator.babynamefinder.R;
import com.pelbetec.couplenamegenerator.babynamefinder.adclass.AdHandler;
import com.pelbetec.couplenamegenerator.babynamefinder.adclass.AdListener;
import com.pelbetec.couplenamegenerator.babynamefinder.utils.ThemeUtils;
import com.google.android.gms.ads.AdSize;

import java.util.Random;

public class Couple_PromptsActivity extends AppCompatActivity {

    TextView promptText;
    RelativeLayout card_prompt;
    LinearLayout loveMatch;
    /**
     * Number of percentage ticks already shown; the posted Runnable reads and increments it on
     * each run, starting from 0 for each new instance.
     */
    int tickCount = 0;
    Random random = new Random();
    TextView userName, partnerName, progressText, progressText1, love_title, match;
    ProgressBar progressBar;
    RelativeLayout btn_back, btn_Share, app_header, app_bar_background;
    LinearLayout result_text, prompt_border;
    ImageView select_screen_back;
    View title_border;
    /**
     * Read once in onCreate, so every colour choice on this screen follows the theme that was
     * active when the activity was created.
     */
    private boolean currentNightMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_couple_prompts);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        currentNightMode = ThemeUtils.isDarkTheme(this);

        promptText = findViewById(R.id.prompt_text);
        card_prompt = findViewById(R.id.card_prompt);
        loveMatch = findViewById(R.id.love_Match);
        userName = findViewById(R.id.user1);
        love_title = findViewById(R.id.love_title);
        app_bar_background = findViewById(R.id.app_bar_background);
        partnerName = findViewById(R.id.user2);
        progressText = findViewById(R.id.progress_text);
        progressText1 = findViewById(R.id.progress_text1);
        progressBar = findViewById(R.id.progress_bar);
        btn_back = findViewById(R.id.btn_back);
        // On this screen the back button is forced visible and the share button hidden, whatever
        // the layout declares.
        btn_back.setVisibility(View.VISIBLE);
        btn_Share = findViewById(R.id.btn_Share);
        btn_Share.setVisibility(View.GONE);
        app_header = findViewById(R.id.app_header);
        result_text = findViewById(R.id.result_text);
        select_screen_back = findViewById(R.id.select_screen_back);
        prompt_border = findViewById(R.id.prompt_border);
        title_border = findViewById(R.id.title_border);
        love_title.setText(getString(R.string.test_your_love));
        match = findViewById(R.id.match);

        Intent intent = getIntent();
        String promptsdata = intent.getStringExtra("prompt_data");
        String dataType = intent.getStringExtra("data_type");
        String myname = intent.getStringExtra("yourName");
        String partnername = intent.getStringExtra("partnerName");

        // Only the dark branch recolours views; in light mode the colours from the layout XML stay
        // as they are.
        if (currentNightMode) { // Night mode is active, we're using dark theme
            promptText.setTextColor(getColor(R.color.white));
            app_header.setBackgroundColor(getColor(R.color.black));
            select_screen_back.setImageTintList(ColorStateList.valueOf(getColor(R.color.white)));
            app_bar_background.setBackgroundResource(R.drawable.bg_dark);
            card_prompt.setBackgroundResource(R.drawable.prompt_background_dark);
            prompt_border.setBackgroundResource(R.drawable.border_dark);
            love_title.setTextColor(getColor(R.color.black));
            title_border.setBackgroundColor(getColor(R.color.black));
            userName.setTextColor(getColor(R.color.black));
            partnerName.setTextColor(getColor(R.color.black));
            progressText.setTextColor(getColor(R.color.black));
            progressText1.setTextColor(getColor(R.color.black));
            match.setTextColor(getColor(R.color.black));
            progressBar.setBackgroundTintList(ColorStateList.valueOf(getColor(R.color.black)));
            progressBar.setProgressDrawable(getDrawable(R.drawable.circular_progress_bar_dark));
            result_text.setBackgroundResource(R.drawable.edittext_shape_dark);
        }

        userName.setText(myname);
        partnerName.setText(partnername);

        FrameLayout adContainerView = findViewById(R.id.llbanner);
        AdHandler.loadBanner(this, adContainerView, AdSize.BANNER);

        // A substring test, so any data_type that includes "prompts" (e.g. "love_prompts") picks
        // the card; every other value falls to the love-match branch.
        if (dataType.contains("prompts")) {
            card_prompt.setVisibility(View.VISIBLE);
        } else {
            loveMatch.setVisibility(View.VISIBLE);

            // Created in onCreate on the main thread, so the posted Runnable runs there and can
            // touch the views directly.
            final Handler handler = new Handler();

            // Shows a few random match percentages in quick succession
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    // tickCount runs 0 through 3, so four random values appear 200 ms apart, the
                    // first after 200 ms; the fourth stays on screen.
                    if (tickCount <= 3) {

                        // nextInt(56) yields 0..55, so adding 45 gives 45..100 inclusive: a draw
                        // of 0 shows 45 and a draw of 55 shows 100.
                        int progress = random.nextInt(101 - 45) + 45;
                        // The same value goes to two labels, one as a bare number and one with a
                        // percent sign, and also to the progress ring.
                        progressText.setText("" + progress);
                        progressText1.setText(progress + "%");
                        progressBar.setProgress(progress);
                        tickCount++;
                        handler.postDelayed(this, 200);

                    } else {
                        // Not reposting already ends the loop; removing callbacks also drops any
                        // copy of this Runnable still queued.
                        handler.removeCallbacks(this);

                    }
                }
            }, 200);

        }

        // Set in both branches, though the card that holds this text is visible only in the
        // prompts case.
        promptText.setText(promptsdata);


        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routed through onBackPressed so the on-screen button and the system back key
                // follow the same ad-then-navigate path.
                onBackPressed();
            }
        });
    }

    /**
     * Back does not call super. MainActivity is started and this activity finished only after the
     * ad listener reports onClosed.
     */
    @Override
    public void onBackPressed() {
        AdHandler.showBackInterAd(this, new AdListener() {
            @Override
            public void onClosed() {
                Intent intent = new Intent(Couple_PromptsActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeated on every resume, so the check also runs when the user returns from another app.
        ThemeUtils.checkDeveloperOptions(this);
    }
}
