package com.meltarel.doodleartnamemaker.doodlesimple.TextEffects_Files.texteffects_adapters;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of the Shader tab: one fragment a page, with its title shown on the tab.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
    ArrayList<String> mTitles = new ArrayList<String>();

    public ViewPagerAdapter(FragmentManager manager, Activity context) {
        super(manager);
    }

    public void addFrag(Fragment fragment, String title) {
        mFragments.add(fragment);
        mTitles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
