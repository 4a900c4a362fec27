/*
 * Shows the welcome step of the detection flow; tapping the start button reports this step's
 * detectorType as finished to the listener, and no detection work runs here.
 */
package com.zenvevio.detection.detector

import android.view.View
import com.cyvozo.core.R
import com.zenvevio.common.click.ClickUtils
import com.zenvevio.detection.AbsDetectionFragment

/**
 * 欢迎页
 */
class DetectionWelcomeFragment : AbsDetectionFragment() {



    override fun getLayoutId(): Int {
        return R.layout.__base_fragment_detection_welcome

    }

    override fun initData() {

    }
    override fun initView() {
    }
    override fun processClick(v: View?) {

    }

    override fun initListener() {
        ClickUtils.setOnClick(findViewById(R.id.bt_start)) {
            // No result flags are passed, so this step is reported only as finished.
            listener?.onDetectEnd(detectorType)
        }
    }

    override fun requestDetect() {
    }

}
