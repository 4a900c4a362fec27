/*
 * Supplies a given list of fragments to a ViewPager, with tab titles taken from a replaceable
 * array. The page count comes from the fragment list, so the titles array must have at least as
 * many entries as there are fragments.
 */
package com.zenvevio.lancher.modules.tablature.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchPagerAdapter extends FragmentPagerAdapter {

    /**
     * The default holds two titles; setTitles or direct assignment replaces it, and it is read
     * only when a page title is requested.
     */
    public String[] titles = {"钢琴", "小提琴"};

    private List<Fragment> fragments = new ArrayList<>();
    private Context context;

    public SearchPagerAdapter(FragmentManager fm, List<Fragment> fragments, Context context) {
        super(fm);
        // The list passed in replaces the empty default, so getItem and getCount read the caller's
        // list.
        this.fragments = fragments;
        this.context = context;
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The position indexes the titles directly, so a titles array shorter than getCount fails
        // for the later pages.
        return titles[position];
    }
}
