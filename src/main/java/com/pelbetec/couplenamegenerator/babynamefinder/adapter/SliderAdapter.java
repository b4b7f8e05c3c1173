/*
 * Supplies the onboarding pages of a ViewPager, one per SliderModal, each with its title, heading
 * and image on a black or white background chosen by the current theme.
 */
package com.pelbetec.couplenamegenerator.babynamefinder.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.pelbetec.couplenamegenerator.babynamefinder.R;
import com.pelbetec.couplenamegenerator.babynamefinder.model.SliderModal;
import com.pelbetec.couplenamegenerator.babynamefinder.utils.ThemeUtils;

import java.util.ArrayList;

public class SliderAdapter extends PagerAdapter {
    ArrayList<SliderModal> sliderModalArrayList;
    LayoutInflater layoutInflater;
    Context context;
    private boolean currentNightMode;

    public SliderAdapter(Context context, ArrayList<SliderModal> sliderModalArrayList) {
        this.context = context;
        this.sliderModalArrayList = sliderModalArrayList;
    }

    @Override
    public int getCount() {
        return sliderModalArrayList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page's root view as the key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot false and then added to the container below, because
        // instantiateItem must add the page itself and return it as the page's key.
        View view = layoutInflater.inflate(R.layout.slider_layout, container, false);
        // The theme is checked again for each page as it is created.
        currentNightMode = ThemeUtils.isDarkTheme(context);

        ImageView imageView = view.findViewById(R.id.idIV);
        TextView titleTV = view.findViewById(R.id.idTVtitle);
        TextView headingTV = view.findViewById(R.id.idTVheading);
        RelativeLayout relativeLayout = view.findViewById(R.id.idRLSlider);
        // position indexes the list directly, so it must lie between 0 and getCount() - 1.
        SliderModal modal = sliderModalArrayList.get(position);
        titleTV.setText(modal.getTitle());
        headingTV.setText(modal.getHeading());
        imageView.setImageResource(modal.getImageDrawable());
        if (currentNightMode)
            relativeLayout.setBackgroundColor(Color.BLACK);
        else
            relativeLayout.setBackgroundColor(Color.WHITE);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast assumes the root of slider_layout is a RelativeLayout; any other root type
        // throws ClassCastException here.
        container.removeView((RelativeLayout) object);
    }
}
