/*
 * Feeds the search screen's ViewPager from a fragment list built by the caller. The page count
 * follows that list, but the titles come from a fixed two-entry array, so getPageTitle expects at
 * most two fragments, in title order.
 */
package com.zenvevio.lancher.modules.tablature;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchPagerAdapter extends FragmentPagerAdapter{
    /**
     * Indexed by page position: entry 0 labels the first fragment and entry 1 the second.
     */
    public String[] titles = {"琴谱", "曲目"};
    private List<Fragment> fragments = new ArrayList<>();
    private Context context;

    public SearchPagerAdapter(FragmentManager fm, List<Fragment> fragments, Context context) {
        super(fm);
        this.fragments = fragments;
        this.context = context;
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
        return titles[position];
    }
}
