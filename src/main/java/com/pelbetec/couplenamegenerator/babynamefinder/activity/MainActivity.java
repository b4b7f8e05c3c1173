/*
 * Serves as the app's home screen: it sets a full-screen layout, loads a large banner ad, applies
 * a dark palette when ThemeUtils reports a dark theme, and routes taps to the generator screens,
 * store pages, sharing and an exit dialog. Each of the three feature tiles first asks AdHandler to
 * show an interstitial and starts its activity only from the listener's onClosed callback, so
 * navigation waits for the ad. The drawer menu and the row of small buttons share the same
 * shareApp, rateMe and privacy helpers. Back presses and the drawer's exit item both open the same
 * confirm dialog.
 */
package com.pelbetec.couplenamegenerator.babynamefinder.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.pelbetec.couplenamegenerator.babynamefinder.R;
import com.pelbetec.couplenamegenerator.babynamefinder.adclass.AdHandler;
import com.pelbetec.couplenamegenerator.babynamefinder.adclass.AdListener;
import com.pelbetec.couplenamegenerator.babynamefinder.utils.ThemeUtils;
import com.google.android.gms.ads.AdSize;
import com.google.android.material.navigation.NavigationView;

/**
 * Also serves as the navigation drawer's item listener, registered on the NavigationView in
 * onCreate.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    RelativeLayout btn_menu, btn_share;
    RelativeLayout name_combiner, couple_prompts, loveMatch;
    TextView txt_name_combiner, txt_couple_prompt, txt_love_match, text_share, text_rate, text_more;
    /**
     * Elapsed-realtime timestamp in milliseconds of the last share that went through; starting at
     * 0 lets the first tap pass the one-second check once the device has been up for more than a
     * second.
     */
    private long mLastClickTime = 0;
    RelativeLayout app_bar_background;
    ImageView app_share,drawer_menu;
    RelativeLayout app_header;
    /**
     * Read once in onCreate and reused by showExitDialog, so the dialog follows the theme that was
     * active when the activity was created.
     */
    private boolean currentNightMode;
    ImageView share,rate,more;
    RelativeLayout main_share,main_rate,main_more;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Hides the status bar by setting the fullscreen flag on this activity's window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        currentNightMode = ThemeUtils.isDarkTheme(this);

        final DrawerLayout drawer = findViewById(R.id.drawer_layout);
        final NavigationView navigationView = findViewById(R.id.nav_view);
        // The toggle is built without a Toolbar, so opening and closing the drawer from the custom
        // menu button is done by btn_menu's listener below; syncState aligns the toggle with the
        // drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);

        // Loads a large banner into the llbanner container; loading and failure handling are left
        // to AdHandler.
        AdHandler.loadBanner(this,findViewById(R.id.llbanner), AdSize.LARGE_BANNER);

        btn_menu = findViewById(R.id.btn_menu);
        btn_menu.setVisibility(View.VISIBLE);
        btn_share = findViewById(R.id.btn_Share);

        name_combiner = findViewById(R.id.name_combiner);
        txt_name_combiner = findViewById(R.id.txt_name_combiner);
        couple_prompts = findViewById(R.id.couple_prompts);
        txt_couple_prompt = findViewById(R.id.txt_couple_prompt);
        loveMatch = findViewById(R.id.loveMatch);
        txt_love_match = findViewById(R.id.txt_love_match);
        share = findViewById(R.id.share);
        rate = findViewById(R.id.rate);
        more = findViewById(R.id.more);
        text_share = findViewById(R.id.txt_share);
        text_rate = findViewById(R.id.txt_rate);
        text_more = findViewById(R.id.txt_more);

        app_bar_background = findViewById(R.id.app_bar_background);
        app_share = findViewById(R.id.app_share);
        drawer_menu = findViewById(R.id.drawer_menu);
        app_header = findViewById(R.id.app_header);

        // Index 0 is the drawer header whose title, border and background are recoloured in the
        // dark branch below.
        View view = navigationView.getHeaderView(0);
        TextView appName = view.findViewById(R.id.appName);
        View headerBorder = view.findViewById(R.id.header_border);
        RelativeLayout headerLayout = view.findViewById(R.id.drawer_header);

        main_share = findViewById(R.id.main_share);
        main_rate= findViewById(R.id.main_rate);
        main_more = findViewById(R.id.main_more);

        // Only the dark theme is restyled here; otherwise the colours come from the layout itself.
        // Every widget touched in this block was looked up above, so a widget added here needs its
        // findViewById first or it will be null.
        if (currentNightMode) {
            
            navigationView.setItemIconTintList(ColorStateList.valueOf(ContextCompat.getColor(MainActivity.this,R.color.black)));
            navigationView.setItemTextColor(ColorStateList.valueOf(ContextCompat.getColor(MainActivity.this, R.color.black)));
            appName.setTextColor(getColor(R.color.black));
            headerBorder.setBackgroundColor(getColor(R.color.light_black));
            headerLayout.setBackgroundColor(getColor(R.color.unSelected_dots));
            navigationView.setBackgroundColor(getColor(R.color.unSelected_dots));
            app_bar_background.setBackgroundResource(R.drawable.bg_dark);
            app_share.setImageTintList(ColorStateList.valueOf(getColor(R.color.white)));
            drawer_menu.setImageTintList(ColorStateList.valueOf(getColor(R.color.white)));
            app_header.setBackgroundColor(getColor(R.color.black));
            name_combiner.setBackgroundResource(R.drawable.imageview_main_dark);
            txt_name_combiner.setTextColor(getColor(R.color.black));
            couple_prompts.setBackgroundResource(R.drawable.imageview_main_dark);
            txt_couple_prompt.setTextColor(getColor(R.color.black));
            loveMatch.setBackgroundResource(R.drawable.imageview_main_dark);
            main_share.setBackgroundResource(R.drawable.imageview_small_light);
            main_rate.setBackgroundResource(R.drawable.imageview_small_light);
            main_more.setBackgroundResource(R.drawable.imageview_small_light);
            txt_love_match.setTextColor(getColor(R.color.black));
            share.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(MainActivity.this, R.color.black)));
            text_share.setTextColor(getColor(R.color.black));
            rate.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(MainActivity.this, R.color.black)));
            text_rate.setTextColor(getColor(R.color.black));
            more.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(MainActivity.this, R.color.black)));
            text_more.setTextColor(getColor(R.color.black));

        }

        name_combiner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The next screen opens only from onClosed, so any setup that must happen before
                // the launch belongs inside the callback, not after showInterAd.
                AdHandler.showInterAd(MainActivity.this, new AdListener() {
                    @Override
                    public void onClosed() {
                        startActivity(new Intent(MainActivity.this, SelectTypeActivity.class));

                    }
                });
            }
        });

        couple_prompts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdHandler.showInterAd(MainActivity.this, new AdListener() {
                    @Override
                    public void onClosed() {
                        // Resets the static History.isHistory flag before launching, so a value
                        // left by an earlier History visit does not carry into
                        // NameCombineActivity. The name_combine extra picks the mode: this tile
                        // sends prompts and the love-match tile sends Love, and the receiver sees
                        // these exact strings.
                        History.isHistory = false;
                        Intent intent = new Intent(MainActivity.this, NameCombineActivity.class);
                        intent.putExtra("name_combine","prompts");
                        startActivity(intent);

                    }
                });
            }
        });
        loveMatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdHandler.showInterAd(MainActivity.this, new AdListener() {
                    @Override
                    public void onClosed() {
                        // Same reset and launch as the prompts tile, differing only in the Love
                        // extra value.
                        History.isHistory = false;
                        Intent intent = new Intent(MainActivity.this, NameCombineActivity.class);
                        intent.putExtra("name_combine","Love");

                        startActivity(intent);

                    }
                });
            }
        });
        btn_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Looks the drawer up again rather than capturing the one from onCreate, then
                // toggles it from the start edge.
                final DrawerLayout drawer1 = findViewById(R.id.drawer_layout);
                if (!drawer1.isDrawerOpen(GravityCompat.START)) {
                    drawer1.openDrawer(GravityCompat.START);
                } else {
                    drawer1.closeDrawer(GravityCompat.START);
                }
            }
        });
        btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareApp();
            }
        });
        // The three small buttons reuse the helpers that the drawer menu also calls.
        main_more.setOnClickListener(v -> more());
        main_rate.setOnClickListener(v -> rateMe());
        main_share.setOnClickListener(v -> shareApp());
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        // R.id.share and R.id.rate also name image views in the main layout; here they are
        // compared against menu item ids. An unmatched id falls through and only closes the
        // drawer.
        final int id = item.getItemId();

        if (id == R.id.history) {
            startActivity(new Intent(MainActivity.this, History.class));

        } else if (id == R.id.share) {
            shareApp();

        } else if (id == R.id.rate) {
            rateMe();

        } else if (id == R.id.privacy) {
            privacy();
        } else if (id == R.id.exit) {
            showExitDialog();
        }

        // The drawer closes after every choice, including exit, and returning true marks the item
        // as handled.
        final DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;

    }
    @Override
    public void onBackPressed() {
        // Back never finishes the activity directly; leaving goes through the exit dialog's yes
        // button.
        showExitDialog();
    }
    private void more() {
        try {
            // Opens the developer's store page in whatever app handles the link; with no handler
            // the exception is swallowed and nothing happens.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio")));
        } catch (ActivityNotFoundException e) {

        }
    }
    public void rateMe() {
        try {
            // Tries the market scheme first so a store app opens this package's listing; if no app
            // handles it, falls back to the web listing for the same package.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.getPackageName()))
            );
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName())));
        }
    }

    public void shareApp() {

        // A tap within 1000 ms of the last accepted share is dropped. Example: share accepted at
        // 50000 ms, tap at 50600 gives 600 < 1000 and returns; a tap at 51200 gives 1200 and goes
        // through. The time is stored after ThemeUtils.shareApp returns, so dropped taps never
        // extend the window.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        ThemeUtils.shareApp(MainActivity.this);

        mLastClickTime = SystemClock.elapsedRealtime();
    }

    private void privacy() {
        try {
            // Opens the privacy policy page in a browser; a missing handler is ignored.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/privacy-policy.html")));
        } catch (ActivityNotFoundException e) {

        }
    }
    private void showExitDialog() {
        // Builds a fresh dialog on each call, with no title bar and a transparent window
        // background so the card layout defines its shape. Not cancelable, so back and outside
        // taps cannot dismiss it; only the two buttons close it.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);

        CardView dialog_bg = dialog.findViewById(R.id.exit_dialog);
        RelativeLayout yesButton = dialog.findViewById(R.id.yes_button);
        TextView textView = dialog.findViewById(R.id.text_no);
        TextView exit_app = dialog.findViewById(R.id.exit_App);

        RelativeLayout noButton = dialog.findViewById(R.id.no_button);
        // Shown before the dark colours are applied; the views were already found from the content
        // view set above.
        dialog.show();
        if (currentNightMode) {
            dialog_bg.setCardBackgroundColor(Color.WHITE);
            yesButton.setBackgroundResource(R.drawable.button_next_dark);
            noButton.setBackgroundResource(R.drawable.button_clear_dark);
            textView.setTextColor(getColor(R.color.black));
            exit_app.setTextColor(getColor(R.color.black));

        }
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish closes this activity and finishAffinity also finishes the activities
                // below it with the same affinity in this task, so yes leaves the app's whole
                // stack.
                dialog.dismiss();
                finish();
                finishAffinity();
            }
        });

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads the ADB_ENABLED setting on every resume, defaulting to 0 when it is missing, so a
        // change made in system settings is noticed on return; only a value of 1 calls
        // ThemeUtils.checkDeveloperOptions.
        if (Settings.Secure.getInt(this.getContentResolver(),Settings.Global.ADB_ENABLED, 0) == 1) {
            // Developer options are enabled
            ThemeUtils.checkDeveloperOptions(this);
        }
    }
}
