package com.zenvevio.lancher.modules.splash;

/**
 * Resource ids for one guide page. subTitleRes may be empty.
 */
public class GuideItem {
  int titleRes; //标题
  int imageRes;//图片
  int[] subTitleRes;//副标题
}
