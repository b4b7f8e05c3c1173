/*
 * Shows the two names from the Intent as a two-page ViewPager with tabs, titled "name & partner"
 * and "partner & name". The names, the share and copy buttons, and isPartnerTab are public static,
 * so other classes can read them without holding this activity. Tab 0 or 1 is marked selected by
 * swapping capsule backgrounds on TabLayout's inner tab views. Switching tabs also clicks the
 * other page's cancel button through static fields on NameFragment and Partner_Name_Fragment. Back
 * goes through an interstitial, and only when it closes does the code clear
 * CombineName_Adapter.selectedNames and open SelectTypeActivity.
 */
package com.pelbetec.couplenamegenerator.babynamefinder.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.pelbetec.couplenamegenerator.babynamefinder.R;
import com.pelbetec.couplenamegenerator.babynamefinder.adapter.CombineName_Adapter;
import com.pelbetec.couplenamegenerator.babynamefinder.adapter.ViewPager_CombineName;
import com.pelbetec.couplenamegenerator.babynamefinder.adclass.AdHandler;
import com.pelbetec.couplenamegenerator.babynamefinder.adclass.AdListener;
import com.pelbetec.couplenamegenerator.babynamefinder.fragment.NameFragment;
import com.pelbetec.couplenamegenerator.babynamefinder.fragment.Partner_Name_Fragment;
import com.pelbetec.couplenamegenerator.babynamefinder.utils.ThemeUtils;
import com.google.android.gms.ads.AdSize;
import com.google.android.material.tabs.TabLayout;

public class DisplayCombineNameActivity extends AppCompatActivity {

    ImageView img_back, display_share, display_copy;
    /**
     * Static fields reassigned on every onCreate, so they point at the views of the most recently
     * created instance.
     */
    public static RelativeLayout btn_Share, btn_copy;
    RelativeLayout layout_toolbar, display_activity;
    private boolean currentDarkMode;
    /**
     * Set from the "name" and "partner_name" extras in onCreate before the page titles are built
     * from them.
     */
    public static String name,partner_name;
    TabLayout tabLayout;
    ViewPager viewPager;
    ViewPager_CombineName viewPager_combineName;
    /**
     * True while tab 1, the partner-name page, is selected; false on tab 0.
     */
    public static boolean isPartnerTab;
    /**
     * elapsedRealtime of the last share that went through. It starts at 0, so the first tap
     * normally passes the one-second check.
     */
    private long mLastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_combine_name);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        currentDarkMode = ThemeUtils.isDarkTheme(DisplayCombineNameActivity.this);

        img_back = findViewById(R.id.img_back);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        btn_Share = findViewById(R.id.btn_Share);
        btn_copy = findViewById(R.id.btn_copy);
        display_activity = findViewById(R.id.display_activity);
        layout_toolbar = findViewById(R.id.layout_toolbar);
        display_share = findViewById(R.id.display_share);
        display_copy = findViewById(R.id.display_copy);

        FrameLayout adcontainerview = findViewById(R.id.llbanner);
        AdHandler.loadBanner(DisplayCombineNameActivity.this, adcontainerview, AdSize.BANNER);

        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        partner_name = intent.getStringExtra("partner_name");


        viewPager_combineName = new ViewPager_CombineName(getSupportFragmentManager(), DisplayCombineNameActivity.this);
        // Titles are added in page order. For name "Ann" and partner "Ben", page 0 is "Ann & Ben"
        // and page 1 is "Ben & Ann".
        viewPager_combineName.addPageTitle(name + " & " + partner_name);
        viewPager_combineName.addPageTitle(partner_name + " & " + name);

        // With only two pages, a limit of 2 keeps both fragments alive once built, rather than
        // destroying the one off screen.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(viewPager_combineName);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        // The TabLayout's first child is its tab strip, and children 0 and 1 of the strip are the
        // two tab views. The capsule styling depends on this internal layout and on there being
        // exactly two tabs.
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        View firstChild = vg.getChildAt(0);
        View secondChild = vg.getChildAt(1);

        // Static, so it would otherwise keep the value from an earlier instance; each new screen
        // starts on tab 0.
        isPartnerTab = false;

        // Initial styling marks tab 0 as selected and tab 1 as deselected, in the dark or light
        // drawable set.
        if (currentDarkMode) { // Night mode is active, we're using dark theme
            layout_toolbar.setBackgroundColor(getColor(R.color.black));
            img_back.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(DisplayCombineNameActivity.this, R.color.white)));
            display_share.setImageTintList(ColorStateList.valueOf(getColor(R.color.white)));
            display_copy.setImageTintList(ColorStateList.valueOf(getColor(R.color.white)));
            tabLayout.setTabTextColors(getColor(R.color.black), getColor(R.color.white));
            tabLayout.setBackgroundColor(getColor(R.color.unSelected_dots));
            firstChild.setBackground(getDrawable(R.drawable.capsule_shape_dark));
            secondChild.setBackground(getDrawable(R.drawable.capsule_deselect_shape_dark));
            display_activity.setBackground(getDrawable(R.drawable.bg_dark));
        } else {
            firstChild.setBackground(getDrawable(R.drawable.capsule_shape));
            secondChild.setBackground(getDrawable(R.drawable.capsule_deselect_shape));
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Keeps the pager in step when a tab is tapped rather than swiped.
                viewPager.setCurrentItem(tab.getPosition());

                int tabIndex = tab.getPosition();
                ViewGroup tabStrip = (ViewGroup) tabLayout.getChildAt(0);
                View tab0 = tabStrip.getChildAt(0);
                View tab1 = tabStrip.getChildAt(1);

                if (tabIndex == 0) {
                    if (currentDarkMode) {
                        tab0.setBackground(getDrawable(R.drawable.capsule_shape_dark));
                        tab1.setBackground(getDrawable(R.drawable.capsule_deselect_shape_dark));
                    } else {
                        tab0.setBackground(getDrawable(R.drawable.capsule_shape));
                        tab1.setBackground(getDrawable(R.drawable.capsule_deselect_shape));
                    }

                    isPartnerTab = false;

                    // Leaving the partner page triggers that page's cancel button. This needs
                    // Partner_Name_Fragment.partnerCancelButton to be assigned before any tab
                    // change.
                    Partner_Name_Fragment.partnerCancelButton.performClick();

                } else if (tabIndex == 1) {

                    if (currentDarkMode) {
                        tab1.setBackground(getDrawable(R.drawable.capsule_shape_dark));
                        tab0.setBackground(getDrawable(R.drawable.capsule_deselect_shape_dark));
                    } else {
                        tab1.setBackground(getDrawable(R.drawable.capsule_shape));
                        tab0.setBackground(getDrawable(R.drawable.capsule_deselect_shape));
                    }
                    isPartnerTab = true;

                    // The mirror step for tab 1: the first page's cancel button is clicked when
                    // the user moves away from it.
                    NameFragment.nameBtn_cancel.performClick();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        btn_Share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores taps within 1000 ms of the last accepted one. If a share happened at
                // 5000 ms, a tap at 5800 ms is dropped (800 < 1000) and one at 6000 ms goes
                // through.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                ThemeUtils.shareApp(DisplayCombineNameActivity.this);
                // Updated only when a share actually runs, so ignored taps do not extend the
                // one-second window.
                mLastClickTime = SystemClock.elapsedRealtime();

            }
        });

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
    /**
     * Overrides the activity's back handling without calling super, so nothing happens until the
     * ad listener's onClosed runs.
     */
    public void onBackPressed() {
        AdHandler.showBackInterAd(DisplayCombineNameActivity.this, new AdListener() {
            @Override
            public void onClosed() {
                // The static selection list outlives this activity, so it is emptied before
                // leaving for SelectTypeActivity.
                CombineName_Adapter.selectedNames.clear();
                Intent intent = new Intent(DisplayCombineNameActivity.this, SelectTypeActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        ThemeUtils.checkDeveloperOptions(this);
    }
}
