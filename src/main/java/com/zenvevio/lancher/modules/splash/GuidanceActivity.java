/*
 * Runs the first-launch guide: four pages in a ViewPager, each paired by index with a GuideItem
 * that GuideViewPagerAdapter binds, plus an indicator and skip, start and learn-more buttons.
 * Every button writes first_start as false, which SplashActivity reads to send later launches
 * straight to MainActivity. Skip opens MainActivity itself, while start and learn-more hand off to
 * GuidancePresenter, which opens web pages whose URLs come from loadUrls, requested at the end of
 * bindUI. Back must be pressed twice within 1.5 seconds to close.
 */
package com.zenvevio.lancher.modules.splash;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.zenvevio.lancher.MainActivity;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.base.ZmBaseActivity;
import com.zenvevio.lancher.databinding.GuidanceActivityBinding;
import com.zenvevio.lancher.widgets.pager.DepthPageTransformer;
import com.zenvevio.mvp.cache.CacheManager;
import com.zenvevio.mvp.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class GuidanceActivity extends ZmBaseActivity
    implements ViewPager.OnPageChangeListener {

  /**
   * Time of the last back press that showed the toast; starting at 0 makes the first press always
   * exceed the 1500 ms window.
   */
  private Long lastBackPressTime = 0L;

  @Override public BasePresenter createPresenter() {
    return newGuidancePresenter();
  }

  /**
   * Returns the same presenter type as createPresenter, both through newGuidancePresenter.
   */
  @Override public Object newP() {
    return newGuidancePresenter();
  }

  @Override public void bindUI(View rootView) {
    super.bindUI(rootView);
    LayoutInflater mLi = LayoutInflater.from(this);
    List<View> vps = new ArrayList<>();
    // Four pages from one layout; their count sets getCount, and the adapter reads one GuideItem
    // per page, so this list and buildGuideItems must stay the same length.
    vps.add(mLi.inflate(R.layout.layout_guide, null));
    vps.add(mLi.inflate(R.layout.layout_guide, null));
    vps.add(mLi.inflate(R.layout.layout_guide, null));
    vps.add(mLi.inflate(R.layout.layout_guide, null));
    List<GuideItem> items = buildGuideItems();
    GuideViewPagerAdapter adapter = new GuideViewPagerAdapter(vps, items);
    ((GuidanceActivityBinding) binding).viewPager.setAdapter(adapter);
    ((GuidanceActivityBinding) binding).viewPager.setOnPageChangeListener(this);
    ((GuidanceActivityBinding) binding).viewPager.setPageTransformer(false, new DepthPageTransformer());
    ((GuidanceActivityBinding) binding).indicatorView.setViewPager(((GuidanceActivityBinding) binding).viewPager);
    ((GuidanceActivityBinding) binding).btnSkip.setOnClickListener(v -> enterMainActivity());
    ((GuidanceActivityBinding) binding).btnStart.setOnClickListener(v -> {
      // Cleared here as well as in enterMainActivity, so leaving the guide by any button skips it
      // on later launches.
      CacheManager.get(context).put("first_start", false);
      ((GuidancePresenter) getPresenter()).openFreeTrial();
    });
    ((GuidanceActivityBinding) binding).learnMore.setOnClickListener(v -> {
      CacheManager.get(context).put("first_start", false);
      ((GuidancePresenter) getPresenter()).openIntro();
    });
    ((GuidancePresenter) getPresenter()).loadUrls();
  }

  /**
   * Builds the four items from parallel arrays indexed by page; the loop bound of 4 must not
   * exceed any array. Sub-title counts run 3, 3, 2 and 0, so the last page shows no sub-title
   * rows.
   */
  @NonNull private List<GuideItem> buildGuideItems() {
    int[] title = new int[] { R.string.guide_title1
        , R.string.guide_title2
        , R.string.guide_title3
        , R.string.guide_title4 };
    int[] imageRes = new int[] { R.drawable.guide_img1
        , R.drawable.guide_img2
        , R.drawable.guide_img3
        , R.drawable.guide_img4 };
    int[][] subTitle = new int[][] {
        { R.string.guide_title1_sub_title1
            , R.string.guide_title1_sub_title2
            , R.string.guide_title1_sub_title3 }
        , { R.string.guide_title2_sub_title1
        , R.string.guide_title2_sub_title2 ,
        R.string.guide_title2_sub_title3 }
        , { R.string.guide_title3_sub_title1
        , R.string.guide_title3_sub_title2 }
        , {} };
    List<GuideItem> items = new ArrayList<>();
    for (int i = 0; i < 4; i++) {
      GuideItem item = new GuideItem();
      item.titleRes = title[i];
      item.imageRes = imageRes[i];
      item.subTitleRes = subTitle[i];
      items.add(item);
    }
    return items;
  }

  private void enterMainActivity() {
    CacheManager.get(context).put("first_start", false);
    startActivity(new Intent(this, MainActivity.class));
    finish();
  }

  @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  /**
   * Pages 0 to 2 set the start button text; on page 3 the default branch leaves whatever text it
   * already has.
   */
  @Override public void onPageSelected(int position) {
    switch (position) {
    case 0:
    case 1:
    case 2:
      ((GuidanceActivityBinding) binding).btnStart.setText(R.string.free_to_use);
      break;
    default:
      break;
    }
  }

  @Override public void onPageScrollStateChanged(int state) {

  }

  @Override public int getContainerId() {
    return 0;
  }

  @Override public int getLayoutId() {
    return R.layout.activity_guidance;
  }

  @Override public void onBackPressed() {
    exitOnDoubleBack();
  }

  /**
   * Example: a press at t shows the toast and records t; a press at t+1000 finishes, one at t+2000
   * shows the toast again.
   */
  private void exitOnDoubleBack() {
    long timeMillis = System.currentTimeMillis();
    if (timeMillis - lastBackPressTime > 1500) {
      Toast.makeText(this, "再按一次返回键关闭程序", Toast.LENGTH_SHORT).show();
      lastBackPressTime = timeMillis;
    } else {
      finish();
    }
  }

  public GuidancePresenter newGuidancePresenter() {
    return new GuidancePresenter();
  }
}
