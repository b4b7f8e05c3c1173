/*
 * Shows a three-page onboarding pager with dot indicators and back, next and start controls,
 * recoloring them for the dark theme. onCreate builds the page list, hands it to the adapter,
 * draws the dots and wires the buttons. After that the page-change listener keeps the dots and
 * button visibility in step as the user swipes or taps. Skip and start both store is_first as true
 * in MySharedPref before opening MainActivity, and Back opens an exit dialog instead of leaving.
 * onPageScrolled hard-codes positions 0 to 2, while the button handlers work from size.
 */
package com.pelbetec.couplenamegenerator.babynamefinder.uiActivity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.pelbetec.couplenamegenerator.babynamefinder.R;
import com.pelbetec.couplenamegenerator.babynamefinder.activity.MainActivity;
import com.pelbetec.couplenamegenerator.babynamefinder.adapter.SliderAdapter;
import com.pelbetec.couplenamegenerator.babynamefinder.model.SliderModal;
import com.pelbetec.couplenamegenerator.babynamefinder.utils.ThemeUtils;

import java.util.ArrayList;

public class Slider_Activity extends AppCompatActivity {
    Button lets_start;
    TextView text_next, text_back, skip_btn;
    ImageView img_back, img_next;
    private LinearLayout dotsLL, btn_backPress, btn_next;
    private TextView[] dots;
    int size;
    View view;
    private ViewPager viewPager;
    /**
     * Read once in onCreate and reused by addDots and the exit dialog to choose colors.
     */
    private boolean currentNightMode;
    private ArrayList<SliderModal> sliderModalArrayList;
    SliderAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slider);

        SharedPreferences sh = getSharedPreferences("MySharedPref", MODE_PRIVATE);
        // One editor is shared by the skip and start listeners.
        SharedPreferences.Editor myEdit = sh.edit();

        currentNightMode = ThemeUtils.isDarkTheme(this);

        viewPager = findViewById(R.id.idViewPager);
        dotsLL = findViewById(R.id.idLLDots);
        btn_next = findViewById(R.id.btn_next);
        btn_backPress = findViewById(R.id.btn_backPress);
        skip_btn = findViewById(R.id.skip_btn);
        text_next = findViewById(R.id.text_next);
        text_back = findViewById(R.id.text_back);
        img_back = findViewById(R.id.press_back);
        img_next = findViewById(R.id.press_next);
        view = findViewById(R.id.view_bar);
        lets_start = findViewById(R.id.lets_start);

        // Only the dark theme overrides colors here; the light theme keeps the layout's own
        // colors.
        if (currentNightMode) {
            img_back.setColorFilter(getColor(R.color.white));
            img_next.setColorFilter(getColor(R.color.white));
            view.setBackgroundColor(getColor(R.color.white));
            lets_start.setTextColor(getColor(R.color.black));
            lets_start.setBackgroundColor(getColor(R.color.dark_white));
        }

        sliderModalArrayList = new ArrayList<>();
        sliderModalArrayList.add(new SliderModal("Write your and your partner name and generate unique name", "A space where creativity meets inspiration. Join us as we explore the wonders of language, creativity, and innovation. Welcome to a world of endless possibilities!", R.drawable.slider1));
        sliderModalArrayList.add(new SliderModal("Write your and your partner name and test your love in numbers", "Discover the magic of compatibility as you input your names and see the sparks fly. Are you destined for a love story written in the stars?", R.drawable.slider2));
        sliderModalArrayList.add(new SliderModal("Write your and your partner name and create your cute baby name", "Explore endless possibilities as you blend your names together to create the perfect moniker for your little one. Let's embark on this journey of imagination and anticipation together!", R.drawable.slider3));

        adapter = new SliderAdapter(this, sliderModalArrayList);

        viewPager.setAdapter(adapter);

        // Drives both the dot count and the bounds of the next button; with three pages the last
        // index is 2.
        size = sliderModalArrayList.size();

        // onPageSelected fires only on a change, so the initial dot state with page 0 highlighted
        // is drawn here.
        addDots(size, 0);

        ThemeUtils.checkDeveloperOptions(this);

        skip_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myEdit.putBoolean("is_first", true);
                // commit writes synchronously, so the flag is on disk before MainActivity starts;
                // this activity is not finished here.
                myEdit.commit();
                Intent intent = new Intent(Slider_Activity.this, MainActivity.class);
                startActivity(intent);
            }
        });

        btn_backPress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentPosition = viewPager.getCurrentItem();
                // Back stops at page 0; stepping from page 1 to page 0 hides the back button right
                // away.
                if (currentPosition > 0) {
                    viewPager.setCurrentItem(currentPosition - 1);
                    if (currentPosition == 1) {
                        btn_backPress.setVisibility(View.GONE);
                    }
                }
            }
        });

        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentPosition = viewPager.getCurrentItem();
                // Example with size 3: on page 1, which equals size minus 2, next moves to page 2
                // and swaps the next button for the start button; on page 2 the tap does nothing.
                if (currentPosition < size - 1) {
                    viewPager.setCurrentItem(currentPosition + 1);
                    if (currentPosition == size - 2) {
                        btn_next.setVisibility(View.GONE);
                        lets_start.setVisibility(View.VISIBLE);
                    }
                    // Any forward move lands on page 1 or later, so back is always shown here.
                    btn_backPress.setVisibility(View.VISIBLE);
                }
            }
        });
        lets_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myEdit.putBoolean("is_first", true);
                myEdit.commit();
                Intent intent = new Intent(Slider_Activity.this, MainActivity.class);
                startActivity(intent);
            }
        });
        viewPager.addOnPageChangeListener(viewListener);
    }

    /**
     * Created as a field initializer, so it already exists when onCreate registers it.
     */
    ViewPager.OnPageChangeListener viewListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Fires repeatedly during a drag, with position being the leftmost page on screen. For
            // example, dragging from page 2 toward page 1 reports position 1 as soon as the drag
            // starts, so the start button hides before the page settles.
            if (position==0){
                btn_backPress.setVisibility(View.GONE);
            } else if (position==1){
                btn_backPress.setVisibility(View.VISIBLE);
                btn_next.setVisibility(View.VISIBLE);
                lets_start.setVisibility(View.GONE);
            } else if (position==2){
                btn_backPress.setVisibility(View.VISIBLE);
                btn_next.setVisibility(View.GONE);
                lets_start.setVisibility(View.VISIBLE);
            } else {
                btn_backPress.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Rebuilds every dot on each selection instead of recoloring just two.
            addDots(size, position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Clears the row and recreates length dots, then highlights pos. pos must lie in 0 to length
     * minus 1 when length is positive; when length is 0 the row stays empty and no highlight is
     * applied.
     */
    private void addDots(int length, int pos) {
        dots = new TextView[length];
        dotsLL.removeAllViews();
        for (int i = 0; i < length; i++) {
            dots[i] = new TextView(this);
            dots[i].setText(Html.fromHtml("&#8226;"));
            // The size is in scaled pixels, which is what setTextSize uses by default.
            dots[i].setTextSize(35);
            if (currentNightMode) {
                dots[i].setTextColor(getResources().getColor(R.color.white));
            } else {
                dots[i].setTextColor(getResources().getColor(R.color.unSelected_dots));
            }

            dotsLL.addView(dots[i]);
        }
        if (dots.length > 0) {
            if (currentNightMode) {
                dots[pos].setTextColor(getResources().getColor(R.color.darkMode_dots));
            } else {
                dots[pos].setTextColor(getResources().getColor(R.color.selected_dots));
            }

        }
    }

    @Override
    public void onBackPressed() {
        final Dialog dialog = new Dialog(Slider_Activity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Not cancelable, so only the yes and no buttons close the dialog.
        dialog.setCancelable(false);
        CardView exit_dialog = dialog.findViewById(R.id.exit_dialog);
        RelativeLayout btnYes = dialog.findViewById(R.id.yes_button);
        TextView tvMessage = dialog.findViewById(R.id.exit_App);
        RelativeLayout btnNo = dialog.findViewById(R.id.no_button);
        dialog.show();

        // The dialog is already showing, so these colors change on screen right after it appears.
        if (currentNightMode) {
            exit_dialog.setCardBackgroundColor(Color.WHITE);
            btnYes.setBackgroundResource(R.drawable.button_next_dark);
            btnNo.setBackgroundResource(R.drawable.button_clear_dark);
            tvMessage.setTextColor(getColor(R.color.black));
        }

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
                // Qualified with the outer class to call the activity's own finishAffinity from
                // the listener. It closes this activity together with the activities below it in
                // the task that share its affinity.
                Slider_Activity.super.finishAffinity();
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores the button state after returning to this screen: from page 1 onward back is
        // shown, and from page 2 onward start is shown too.
        if (viewPager.getCurrentItem()>0){
            btn_backPress.setVisibility(View.VISIBLE);
            if (viewPager.getCurrentItem()>1){
                lets_start.setVisibility(View.VISIBLE);
            }
        }
        ThemeUtils.checkDeveloperOptions(this);
    }
}
