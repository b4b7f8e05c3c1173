/*
 * Shows the menu of five combine-type tiles and hands the chosen type to NameCombineActivity. Each
 * tile click shows an interstitial through AdHandler.showInterAd. Only in its onClosed callback is
 * History.isHistory cleared and NameCombineActivity started with a "name_combine" extra, which
 * that screen matches by substring. A native ad loads into layoutAd, dark mode restyles the header
 * and tiles once at creation, and back goes through a back interstitial that ends on MainActivity.
 */
package com.pelbetec.couplenamegenerator.babynamefinder.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.pelbetec.couplenamegenerator.babynamefinder.R;
import com.pelbetec.couplenamegenerator.babynamefinder.adclass.AdHandler;
import com.pelbetec.couplenamegenerator.babynamefinder.adclass.AdListener;
import com.pelbetec.couplenamegenerator.babynamefinder.utils.ThemeUtils;

public class SelectTypeActivity extends AppCompatActivity {
    /**
     * Tile containers, one per combine type, each given its own click handler below.
     */
    RelativeLayout btn_back, iv_nm_couple_combine, iv_nm_children_combine, iv_nm_bf_gf_combine, iv_nm_love_match, iv_nm_baby_combine;
    /**
     * Read once in onCreate to decide whether the dark styling is applied.
     */
    private boolean currentDarkMode;
    FrameLayout layoutAd;
    TextView text_cn_combiner, text_cn_children, text_cn_bf_gf, text_cn_baby, text_cn_love_match;
    ImageView back_button;
    RelativeLayout app_header, app_bar_background;
    ImageView app_share;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_type);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        currentDarkMode = ThemeUtils.isDarkTheme(this);

        btn_back = findViewById(R.id.btn_back);
        // The back button is forced visible whatever the layout sets.
        btn_back.setVisibility(View.VISIBLE);
        iv_nm_couple_combine = findViewById(R.id.iv_nm_couple_combine);
        text_cn_combiner = findViewById(R.id.text_cn_combiner);
        iv_nm_children_combine = findViewById(R.id.iv_nm_children_combine);
        text_cn_children = findViewById(R.id.text_cn_children);
        iv_nm_bf_gf_combine = findViewById(R.id.iv_nm_bf_gf_combine);
        text_cn_bf_gf = findViewById(R.id.text_cn_bf_gf);
        iv_nm_baby_combine = findViewById(R.id.iv_nm_baby_combine);
        text_cn_baby = findViewById(R.id.text_cn_baby);
        iv_nm_love_match = findViewById(R.id.iv_nm_love_match);
        text_cn_love_match = findViewById(R.id.text_cn_love_match);

        layoutAd = findViewById(R.id.layoutAd);
        // The native ad load starts as soon as its container is found, before styling and
        // listeners are set up.
        AdHandler.loadNativeAd(SelectTypeActivity.this, layoutAd);

        back_button = findViewById(R.id.select_screen_back);
        app_header = findViewById(R.id.app_header);
        app_share = findViewById(R.id.app_share);
        app_bar_background = findViewById(R.id.app_bar_background);
        // In dark mode each of the five tiles gets the dark drawable and a black label, the header
        // turns black and its icons are tinted white.
        if (currentDarkMode) {
            back_button.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
            app_header.setBackgroundColor(getColor(R.color.black));
            app_bar_background.setBackgroundResource(R.drawable.bg_dark);
            app_share.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
            iv_nm_couple_combine.setBackgroundResource(R.drawable.imageview_main_dark);
            text_cn_combiner.setTextColor(getColor(R.color.black));
            iv_nm_children_combine.setBackgroundResource(R.drawable.imageview_main_dark);
            text_cn_children.setTextColor(getColor(R.color.black));
            iv_nm_bf_gf_combine.setBackgroundResource(R.drawable.imageview_main_dark);
            text_cn_bf_gf.setTextColor(getColor(R.color.black));
            iv_nm_baby_combine.setBackgroundResource(R.drawable.imageview_main_dark);
            text_cn_baby.setTextColor(getColor(R.color.black));
            iv_nm_love_match.setBackgroundResource(R.drawable.imageview_main_dark);
            text_cn_love_match.setTextColor(getColor(R.color.black));
        }

        iv_nm_couple_combine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AdHandler.showInterAd(SelectTypeActivity.this, new AdListener() {
                    @Override
                    public void onClosed() {
                        // The flag is cleared before starting, so NameCombineActivity takes its
                        // fresh branch and reads "name_combine" instead of the history extras.
                        History.isHistory = false;
                        Intent i = new Intent(SelectTypeActivity.this, NameCombineActivity.class);
                        // "couple" is the first key NameCombineActivity tests, so this tile hits
                        // its first branch.
                        i.putExtra("name_combine", "couple");
                        startActivity(i);
                    }
                });
            }
        });

        iv_nm_love_match.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdHandler.showInterAd(SelectTypeActivity.this, new AdListener() {
                    @Override
                    public void onClosed() {
                        History.isHistory = false;
                        Intent i = new Intent(SelectTypeActivity.this, NameCombineActivity.class);
                        // "Love" is matched case-sensitively there. It switches that screen to
                        // prompt_next, which sends the names to Couple_PromptsActivity instead of
                        // saving them.
                        i.putExtra("name_combine", "Love");
                        startActivity(i);
                    }
                });
            }
        });
        iv_nm_children_combine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdHandler.showInterAd(SelectTypeActivity.this, new AdListener() {
                    @Override
                    public void onClosed() {
                        History.isHistory = false;
                        Intent intent = new Intent(SelectTypeActivity.this, NameCombineActivity.class);
                        // "children" contains no earlier key, so it lands on the children branch.
                        intent.putExtra("name_combine", "children");
                        startActivity(intent);
                    }
                });
            }
        });
        iv_nm_bf_gf_combine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdHandler.showInterAd(SelectTypeActivity.this, new AdListener() {
                    @Override
                    public void onClosed() {
                        History.isHistory = false;
                        Intent intent = new Intent(SelectTypeActivity.this, NameCombineActivity.class);
                        // "bf_gf" passes the couple and children tests without a match and selects
                        // the third branch.
                        intent.putExtra("name_combine", "bf_gf");
                        startActivity(intent);
                    }
                });
            }
        });
        iv_nm_baby_combine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdHandler.showInterAd(SelectTypeActivity.this, new AdListener() {
                    @Override
                    public void onClosed() {
                        History.isHistory = false;
                        Intent intent = new Intent(SelectTypeActivity.this, NameCombineActivity.class);
                        // "baby" is the last of the four name types tested, after couple, children
                        // and bf_gf.
                        intent.putExtra("name_combine", "baby");
                        startActivity(intent);
                    }
                });
            }
        });

        app_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignore repeated taps within one second
                if ((SystemClock.elapsedRealtime() - mLastClickTime) < 1000) {
                    return;
                }
                ThemeUtils.shareApp(SelectTypeActivity.this);
                // The stamp is set after sharing, so another tap within 1000 ms of it returns
                // early.
                mLastClickTime = SystemClock.elapsedRealtime();
            }
        });


        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delegates to onBackPressed, so the on-screen button gets the same back
                // interstitial and MainActivity hand-off as the system back key.
                onBackPressed();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // super is not called, so back does not finish this screen at once. MainActivity is
        // started and this screen finished only once the back interstitial closes. Until then,
        // back presses just go through showBackInterAd.
        AdHandler.showBackInterAd(SelectTypeActivity.this, new AdListener() {
            @Override
            public void onClosed() {
                // Starts MainActivity and then finishes this screen, so once the ad closes the
                // user always lands on a newly started MainActivity.
                Intent intent = new Intent(SelectTypeActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from NameCombineActivity.
        ThemeUtils.checkDeveloperOptions(this);
    }

    /**
     * Time of the last accepted share tap, in elapsedRealtime milliseconds; 0 means no share has
     * happened yet.
     */
    private long mLastClickTime = 0;
}
