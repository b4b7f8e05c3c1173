/*
 * Collects two names for one combine type and sends them on after an interstitial ad. onCreate
 * reads the type in one of two ways: from history extras, which also carry the saved names, or
 * from the "name_combine" extra sent by the type menu. It then picks the title, header and image
 * by substring match, and in dark mode swaps backgrounds and colours. Two submit buttons share the
 * same length checks. iv_next opens DisplayCombineNameActivity and records the pair through
 * DBManager, while prompt_next, shown instead for the prompts and Love types, opens
 * Couple_PromptsActivity. The static History.isHistory flag chooses the onCreate branch and is
 * cleared when leaving by back.
 */
package com.pelbetec.couplenamegenerator.babynamefinder.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.pelbetec.couplenamegenerator.babynamefinder.R;
import com.pelbetec.couplenamegenerator.babynamefinder.adclass.AdHandler;
import com.pelbetec.couplenamegenerator.babynamefinder.adclass.AdListener;
import com.pelbetec.couplenamegenerator.babynamefinder.databaseclass.DBManager;
import com.pelbetec.couplenamegenerator.babynamefinder.utils.ThemeUtils;
import com.google.android.gms.ads.AdSize;

import java.util.Random;

public class NameCombineActivity extends AppCompatActivity {

    ImageView img_back;

    RelativeLayout app_toolbar, activity_combine, layout_2;

    TextView title, enterName, enterPartner;
    TextView titleHeader;
    EditText edit_name, edit_partner_name;
    RelativeLayout iv_next, btn_Share,prompt_next,iv_clear;
    TextView text_clear;
    View titleBorder;
    ImageView share_nameCombine,iv_couple;


    /**
     * Opened in onCreate and opened again just before each insert in the iv_next flow; here it is
     * used only for that insert.
     */
    DBManager dbManager;
    /**
     * Type key for this screen, set once in onCreate and stored with the names on insert. Every
     * branch below matches it with contains, so the first branch whose word appears in the key
     * wins.
     */
    String combine_type;
    /**
     * Read once in onCreate, so the dark styling below is applied only when the screen is created.
     */
    private boolean currentNightMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
                setContentView(R.layout.activity_name_combine);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        currentNightMode= ThemeUtils.isDarkTheme(this);
        AdHandler.loadBanner(this, findViewById(R.id.llbanner), AdSize.BANNER);
        dbManager = new DBManager(this);
        dbManager.open();

        img_back = findViewById(R.id.img_back);
        enterName=findViewById(R.id.enter_name);
        enterPartner=findViewById(R.id.txt_pname);
        edit_name = findViewById(R.id.edit_name);
        edit_partner_name = findViewById(R.id.edit_partner_name);
        iv_clear=findViewById(R.id.iv_clear);
        text_clear=findViewById(R.id.text_clear);
        iv_next = findViewById(R.id.iv_next);
        prompt_next=findViewById(R.id.prompt_next);
        btn_Share = findViewById(R.id.btn_Share);
        titleHeader = findViewById(R.id.titleHeader);
        title = findViewById(R.id.title);
        share_nameCombine=findViewById(R.id.share_nameCombine);
        app_toolbar = findViewById(R.id.layout_toolbar);
        activity_combine = findViewById(R.id.activity_combine);
        titleBorder=findViewById(R.id.title_border);
        iv_couple=findViewById(R.id.iv_couple);
        layout_2=findViewById(R.id.layout);

        // Dark theme swaps in the dark drawables, sets black text and tints the back and share
        // icons white; in light mode the layout's own styling stays.
        if (currentNightMode){
            activity_combine.setBackgroundResource(R.drawable.bg_dark);
            edit_name.setBackgroundResource(R.drawable.edittext_shape_dark);
            edit_name.setTextColor(getColor(R.color.black));
            edit_partner_name.setBackgroundResource(R.drawable.edittext_shape_dark);
            edit_partner_name.setTextColor(getColor(R.color.black));
            enterName.setTextColor(getColor(R.color.black));
            enterPartner.setTextColor(getColor(R.color.black));
            img_back.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this,R.color.white)));
            share_nameCombine.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this,R.color.white)));
            app_toolbar.setBackgroundColor(getColor(R.color.black));
            title.setTextColor(getColor(R.color.black));
            titleBorder.setBackgroundColor(getColor(R.color.black));
            iv_clear.setBackgroundResource(R.drawable.button_clear_dark);
            text_clear.setTextColor(getColor(R.color.black));
            iv_next.setBackgroundResource(R.drawable.button_next_dark);
            prompt_next.setBackgroundResource(R.drawable.button_next_dark);
            layout_2.setBackgroundResource(R.drawable.shape2);

        }

        // History.isHistory is a static flag set elsewhere. SelectTypeActivity clears it before
        // starting this screen, and onBackPressed here clears it again.
        if (History.isHistory) {
            // Opened from history: restore the saved names and type
            Intent intent = getIntent();
            String name = intent.getStringExtra("name");
            String partner_name = intent.getStringExtra("partner_name");
            // History entries carry the type under "combine_type", not under the "name_combine"
            // key that the fresh branch reads.
            combine_type = intent.getStringExtra("combine_type");
            edit_name.setText(name);
            edit_partner_name.setText(partner_name);
            // Only four types are matched here, so a saved prompts or Love type keeps the layout's
            // default title and image.
            if (combine_type.contains("couple")) {
                titleHeader.setText(R.string.couple_name_combiner);
                title.setText(R.string.couple_name_combiner);
                iv_couple.setImageResource(R.drawable.couple_image);
            } else if (combine_type.contains("children")) {
                titleHeader.setText(R.string.child_s_name_combiner);
                title.setText(R.string.child_s_name_combiner);
                iv_couple.setImageResource(R.drawable.child_image);
            } else if (combine_type.contains("bf_gf")) {
                titleHeader.setText(R.string.bf_gf_name_combiner);
                title.setText(R.string.bf_gf_name_combiner);
                iv_couple.setImageResource(R.drawable.gf_bf_image);
            } else if (combine_type.contains("baby")) {
                titleHeader.setText(R.string.baby_name_combiner);
                title.setText(R.string.baby_name_combiner);
                iv_couple.setImageResource(R.drawable.baby_name_image);
            }
        } else if (!History.isHistory) {
            Intent intent = getIntent();
            combine_type = intent.getStringExtra("name_combine");

            // Checks run in order and use contains, so "bf_gf" fails the couple and children tests
            // and lands on the third branch. "Love" is matched case-sensitively.
            if (combine_type.contains("couple")) {
                titleHeader.setText(R.string.couple_name_combiner);
                title.setText(R.string.couple_name_combiner);
                iv_couple.setImageResource(R.drawable.couple_image);
            } else if (combine_type.contains("children")) {
                titleHeader.setText(R.string.child_s_name_combiner);
                title.setText(R.string.child_s_name_combiner);
                iv_couple.setImageResource(R.drawable.child_image);
            } else if (combine_type.contains("bf_gf")) {
                titleHeader.setText(R.string.bf_gf_name_combiner);
                title.setText(R.string.bf_gf_name_combiner);
                iv_couple.setImageResource(R.drawable.gf_bf_image);
            } else if (combine_type.contains("baby")) {
                titleHeader.setText(R.string.baby_name_combiner);
                title.setText(R.string.baby_name_combiner);
                iv_couple.setImageResource(R.drawable.baby_name_image);
            }else if (combine_type.contains("prompts")) {
                titleHeader.setText("Couple Prompt Creator");
                title.setText("Create Couple Prompt");
                iv_couple.setImageResource(R.drawable.couple_image);
                iv_next.setVisibility(View.GONE);
                prompt_next.setVisibility(View.VISIBLE);
                iv_next.requestFocus();
            }else if (combine_type.contains("Love")) {
                titleHeader.setText("Name Love Match");
                iv_couple.setImageResource(R.drawable.test_love);
                title.setText("Test Your Love");
                iv_next.setVisibility(View.GONE);
                prompt_next.setVisibility(View.VISIBLE);
                prompt_next.requestFocus();

            }

            // On a fresh entry both fields are set blank.
            edit_name.setText("");
            edit_partner_name.setText("");
        }

        // Clear empties both fields but leaves combine_type and the visible submit button
        // unchanged.
        iv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edit_name.setText("");
                edit_partner_name.setText("");
            }
        });

        iv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = edit_name.getText().toString().trim();
                String pname = edit_partner_name.getText().toString().trim();
                // Names are trimmed first, so "  Al " counts as 2 chars, and each name must be 3
                // to 20 chars long. Only one toast shows, chosen in this order: empty name, empty
                // partner, too short, too long. For example, an empty name with a 25-char partner
                // gives "Enter Your Name".
                if (name.length() <= 2 || pname.length() <= 2 || name.length() > 20 || pname.length() > 20) {
                    if (name.isEmpty()) {
                        Toast.makeText(getApplicationContext(), "Enter Your Name", Toast.LENGTH_SHORT).show();
                    } else if (pname.isEmpty()) {
                        Toast.makeText(getApplicationContext(), "Enter Your Partner Name", Toast.LENGTH_SHORT).show();
                    } else if ((name.length() <= 2 || pname.length() <= 2)) {
                        Toast.makeText(getApplicationContext(), "Minimum Length is 3", Toast.LENGTH_SHORT).show();
                    } else if ((name.length() > 20 || pname.length() > 20)) {
                        Toast.makeText(getApplicationContext(), "Maximum Length is 20", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Navigation and the insert wait for the interstitial's onClosed callback; the
                    // trimmed names captured above are read inside it.
                    AdHandler.showInterAd(NameCombineActivity.this, new AdListener() {
                        @Override
                        public void onClosed() {
                            // Only the two names go to the result screen; combine_type is not put
                            // in the intent.
                            Intent intent=new Intent(NameCombineActivity.this,DisplayCombineNameActivity.class);
                            intent.putExtra("name",name);
                            intent.putExtra("partner_name",pname);

                            startActivity(intent);
                            // The pair is saved with its type after the result screen is started,
                            // and the manager is opened again right before the insert.
                            dbManager.open();
                            dbManager.insert(name,pname,combine_type);
                        }
                    });
                }
            }
        });

        prompt_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String firstName= edit_name.getText().toString().trim();
                String secondName= edit_partner_name.getText().toString().trim();
                // Same bounds and toast order as the iv_next handler: each trimmed name must be 3
                // to 20 chars.
                if (firstName.length()<=2||secondName.length()<=2||firstName.length()>20 || secondName.length()>20){
                    if (firstName.isEmpty()){
                        Toast.makeText(getApplicationContext(), "Enter Your Name", Toast.LENGTH_SHORT).show();
                    }else if (secondName.isEmpty()){
                        Toast.makeText(getApplicationContext(), "Enter Your Partner Name", Toast.LENGTH_SHORT).show();
                    }else if ((firstName.length() <= 2 || secondName.length() <= 2)){
                        Toast.makeText(getApplicationContext(), "Minimum Length is 3", Toast.LENGTH_SHORT).show();
                    }else if ((firstName.length() > 20 || secondName.length() > 20)){
                        Toast.makeText(getApplicationContext(), "Maximum Length is 20", Toast.LENGTH_SHORT).show();
                    }
                }else {

                    AdHandler.showInterAd(NameCombineActivity.this, new AdListener() {
                        @Override
                        public void onClosed() {
                            // onClosed branches on the type again. Prompts builds a text from a
                            // random entry, Love passes the raw names, and any other type starts
                            // nothing.
                            if (combine_type.contains("prompts")) {
                                String[] promptsArray = getApplicationContext().getResources().getStringArray(R.array.prompts_array);
                                Random random = new Random();
                                // nextInt(length) returns an index from 0 to length-1, so with 10
                                // prompts any entry from 0 to 9 may be picked.
                                String randomString = promptsArray[random.nextInt(promptsArray.length)];

                                // The chosen entry is used as a format string, and firstName and
                                // secondName fill its specifiers in that order.
                                String formattedString = String.format(randomString, firstName, secondName);

                                Intent intent = new Intent(NameCombineActivity.this, Couple_PromptsActivity.class);
                                intent.putExtra("prompt_data", formattedString);
                                // Both branches send the type as data_type, alongside prompt_data
                                // here or yourName and partnerName below.
                                intent.putExtra("data_type", combine_type);
                                startActivity(intent);
                            } else if (combine_type.contains("Love")){
                                Intent intent=new Intent(NameCombineActivity.this, Couple_PromptsActivity.class);
                                intent.putExtra("yourName",firstName);
                                intent.putExtra("partnerName",secondName);
                                intent.putExtra("data_type", combine_type);
                                startActivity(intent);
                            }
                        }
                    });
                }
            }
        });
        btn_Share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignore repeated taps within one second
                if ((SystemClock.elapsedRealtime() - mLastClickTime) < 1000) {
                    return;
                }
                ThemeUtils.shareApp(NameCombineActivity.this);
                // The stamp is set after sharing, so the one-second window counts from the tap
                // that shared. With the field still at 0, the first tap passes whenever
                // elapsedRealtime is past 1000 ms.
                mLastClickTime = SystemClock.elapsedRealtime();
            }
        });

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routes through the onBackPressed override so History.isHistory is cleared on
                // this path too.
                onBackPressed();
            }
        });

        // IME Next on the partner field submits through whichever submit button is visible:
        // iv_next for name types, prompt_next for prompts and Love.
        edit_partner_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    if (findViewById(R.id.iv_next).getVisibility() == View.VISIBLE) {
                        findViewById(R.id.iv_next).performClick();
                    } else {
                        findViewById(R.id.prompt_next).performClick();
                    }
                    // Returning true consumes the action, so the keyboard's Next does not also
                    // move focus.
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Cleared before the screen closes, so the next start reads the type from "name_combine"
        // unless the flag is set again first.
        History.isHistory = false;
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including returns from the result and prompt screens.
        ThemeUtils.checkDeveloperOptions(this);
    }

    /**
     * Time of the last accepted share tap, in elapsedRealtime milliseconds; it stays 0 until the
     * first share.
     */
    private long mLastClickTime = 0;


}
