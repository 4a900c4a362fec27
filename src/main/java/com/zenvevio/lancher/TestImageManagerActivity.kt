/*
 * Test screen that shows one local image and two remote ones through ImageLoader, then requests
 * storage permissions and loads the local image again once the request answers.
 */
package com.zenvevio.lancher

import android.Manifest
import android.widget.ImageView
import com.chenenyu.router.annotation.Route
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zenvevio.common.base.SimpleBaseActivity
import com.zenvevio.common.ext.ClickUtils
import com.zenvevio.common.ext.ImageLoader

@Route("TestImageManager")
class TestImageManagerActivity : SimpleBaseActivity() {
  override fun initListener() {
  }

  override fun initData() {

  }

  override fun initView() {
    ImageLoader.load(findViewById<ImageView>(R.id.iv1), "/sdcard/DCIM/Screenshots/t.png")
    // Same remote image as iv3, so the roundCornerSize and borderWidth options can be compared
    // with the round option on screen.
    ImageLoader.load(findViewById<ImageView>(R.id.iv2), "http://seopic.699pic.com/photo/50035/0520.jpg_wh1200.jpg", roundCornerSize = ClickUtils.roundCorners(3), borderWidth = -1)
    ImageLoader.load(findViewById<ImageView>(R.id.iv3), "http://seopic.699pic.com/photo/50035/0520.jpg_wh1200.jpg", round = ClickUtils.roundCorners(3))

    // 获得存储权限后重新加载本地图片
    RxPermissions(this)
      .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
      .subscribe({
        // The emitted grant result is not checked, so this reload runs whether or not permission
        // was given.
        ImageLoader.load(findViewById<ImageView>(R.id.iv1), "/sdcard/DCIM/Screenshots/t.png")
      })
  }

  override fun getLayoutId()
      = R.layout.activity_test_imagemanager
}
