/*
 * Scales ViewPager pages by distance from the centre: the centred page grows to 1.2 and its
 * neighbours shrink toward 1.
 */
package com.zenvevio.lancher.modules.firstpage

import android.support.v4.view.ViewPager
import android.view.View

class CardTransformer:ViewPager.PageTransformer {
  companion object {
    //缩放最大的倍数
    private const val MAX_SCALE = 1.2f
    //缩放最小的倍数
    private const val MIN_SCALE = 1f
  }
  override fun transformPage(page: View, position: Float) {
    if (position <= 1) { // [-Infinity,1]
      // 设置缩放比例
      var scale =
        MIN_SCALE + (MAX_SCALE - MIN_SCALE) * (1 - Math.abs(position))
      // Position 0 gives 1.2, ±0.5 gives 1.1 and ±1 gives 1.0, while a page at -2 gives 0.8.
      page.scaleX = scale
      // Side pages move 2 to 2.4 px toward the centre.
      if (position > 0) page.translationX = -scale * 2
      else if (position < 0) page.translationX = scale * 2
      page.scaleY = scale
    } else { // (1,+Infinity]
      // 超出范围的页面恢复原始大小
      page.scaleX = MIN_SCALE
      page.scaleY = MIN_SCALE
    }
  }
}
