/*
 * Supplies a view pager with a caller-built list of fragments, one page per entry, and labels each
 * page from a fixed two-entry title array indexed by the same position.
 */
package com.zenvevio.zmmusicteacher.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class ChpoPagerAdapter extends FragmentPagerAdapter {

    private Context context;
    public String[] pageTitles = {"钢琴", "小提琴"};
    private List<Fragment> fragments;

    public ChpoPagerAdapter(FragmentManager fm, List<Fragment> fragments, Context context) {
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
    public @Nullable CharSequence getPageTitle(int position) {
        return pageTitles[position];

    }
}
