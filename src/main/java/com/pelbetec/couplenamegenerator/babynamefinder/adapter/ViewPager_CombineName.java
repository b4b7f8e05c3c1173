/*
 * Provides the two tabs of the combined-name screen, NameFragment at position 0 and
 * Partner_Name_Fragment at position 1, with titles supplied by the caller.
 */
package com.pelbetec.couplenamegenerator.babynamefinder.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelbetec.couplenamegenerator.babynamefinder.fragment.NameFragment;
import com.pelbetec.couplenamegenerator.babynamefinder.fragment.Partner_Name_Fragment;

import java.util.ArrayList;
import java.util.List;

public class ViewPager_CombineName extends FragmentPagerAdapter {
    Context context;

    private final List<String> mFragmentTitleList = new ArrayList<>();

    public ViewPager_CombineName(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment; getCount limits positions to 0 and 1, so the pager
        // never reaches the null return.
        if(position==0){
            return new NameFragment();
        }else if(position==1){
            return new Partner_Name_Fragment();
        }
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles come from addPageTitle in call order. One must be added per page before the pager
        // asks, or this index lookup throws.
        return mFragmentTitleList.get(position);
    }

    public void addPageTitle(String title){
        mFragmentTitleList.add(title);
    }

    @Override
    public int getCount() {
        // Fixed at two to match getItem, however many titles were added.
        return 2;
    }
}
