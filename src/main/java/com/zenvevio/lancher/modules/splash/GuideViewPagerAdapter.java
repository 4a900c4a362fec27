/*
 * Supplies prebuilt page views to a ViewPager and binds each to the GuideItem at the same index
 * when the pager instantiates it. The same view objects are added and removed again as pages
 * scroll in and out, so they are kept in pageViews rather than inflated per call.
 */
package com.zenvevio.lancher.modules.splash;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvevio.lancher.R;

import java.util.ArrayList;
import java.util.List;

public class GuideViewPagerAdapter extends PagerAdapter {

  private List<View> pageViews = new ArrayList<>();
  private List<GuideItem> guideItems;

  public GuideViewPagerAdapter(List<View> pageViews , List<GuideItem> guideItems) {
    this.pageViews = pageViews;
    this.guideItems = guideItems;
  }

  @Override public int getCount() {
    // Page count follows pageViews alone; guideItems is read at the same index without its own
    // bound check.
    return (pageViews == null) ? 0 : pageViews.size();
  }

  /**
   * Identity comparison works because instantiateItem returns the page view itself as the key.
   */
  @Override public boolean isViewFromObject(View view, Object object) {
    return view == (object);
  }

  @Override public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView(pageViews.get(position));
  }

  /**
   * guideItems must have an entry at every position of pageViews. The image, title and sub-titles
   * are bound here.
   */
  @Override public Object instantiateItem(ViewGroup container, int position) {
    View pureView = pageViews.get(position);
    GuideItem item = guideItems.get(position);
    ((ImageView)pureView.findViewById(R.id.iv_guide)).setImageResource(item.imageRes);
    ((TextView)pureView.findViewById(R.id.tv_guide_title)).setText(item.titleRes);
    fillSubTitles((LinearLayout)pureView.findViewById(R.id.ll_sub_title), item.subTitleRes);
    container.addView(pageViews.get(position));
    return pageViews.get(position);
  }

  private void fillSubTitles(LinearLayout llSubTitle , int[] subTitleRes) {
    // Clearing first keeps rows from piling up when a page is instantiated again after being
    // destroyed.
    llSubTitle.removeAllViews();
    for (int aSubTitleRes : subTitleRes) {
      View subTitleView = LayoutInflater.from(llSubTitle.getContext()).inflate(R.layout.guide_sub_title, null);
      ((TextView)subTitleView.findViewById(R.id.guide_sub_title_msg)).setText(aSubTitleRes);
      // Each row gets zero width and weight 1, so rows split the container's width evenly when it
      // lays out horizontally.
      llSubTitle.addView(subTitleView , new LinearLayout.LayoutParams(0 , LinearLayout.LayoutParams.WRAP_CONTENT , 1));
    }
  }
}
