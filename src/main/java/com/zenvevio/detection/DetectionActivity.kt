/*
 * Runs a device self-check as a ViewPager of detector fragments built by DetectorFactory.
 * Selecting a page starts that page's detector. Each detector reports back through onDetectEnd,
 * which records its result and moves the pager to the next detector by name. The notification step
 * exists only when notifications are disabled. When the screen is destroyed, the combined result
 * is saved to SharedPrefs and posted on the event bus.
 */
package com.zenvevio.detection

import android.support.v4.app.NotificationManagerCompat
import android.support.v4.view.ViewPager
import android.widget.ImageView
import com.cyvozo.core.R
import com.zenvevio.common.base.BusEvent
import com.zenvevio.common.base.SimpleBaseActivity
import com.zenvevio.common.ext.ClickUtils
import com.zenvevio.common.utils.EventBusUtils
import com.zenvevio.common.utils.SharedPrefs
import com.zenvevio.common.widget.NoScrollViewPager
import com.zenvevio.common.widget.indicator.IndicatorView
import com.zenvevio.detection.detector.DetectionMicrophoneFragment
import com.zenvevio.detection.detector.DetectionSpeakerFragment

class DetectionActivity : SimpleBaseActivity(), AbsDetectionFragment.OnDetectionListener, DetectionMicrophoneFragment.OnRecordSuccessListener {

    private lateinit var vp: NoScrollViewPager
    private lateinit var ivCancel: ImageView
    private lateinit var idv: IndicatorView

    /**
     * List order is page order; adapter positions and onPageSelected indexes both rely on it.
     */
    private val detectors = ArrayList<IDetector>()

    //检测结果
    private var micCheck = false//麦克风
    private var loudspeakerCheck = false//扬声器
    private var cameraCheck = false//摄像头
    private var netCheck = false//网络

    override fun initListener() {
        ClickUtils.onClick(ivCancel) { finish() }
        vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Moving to a page, by swipe or by detectNext, asks that page's detector to run
                // its check.
                detectors[position].requestDetect()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    override fun initData() {

    }

    override fun getLayoutId(): Int {
        return R.layout.__base_activity_detection
    }

    override fun initView() {
        vp = findViewById(R.id.vp) as NoScrollViewPager
        ivCancel = findViewById(R.id.iv_cancel) as ImageView
        idv = findViewById(R.id.idv) as IndicatorView
        // The user can't dismiss the check by touching outside the window.
        setFinishOnTouchOutside(false)
        idv.setPointSpace(resources.getDimensionPixelSize(R.dimen.dp_10))
        idv.setRadius(resources.getDimensionPixelSize(R.dimen.dp_4))
        idv.setColor(resources.getColor(R.color.__base_bg_main))

        // The !! throws at startup if the factory has no detector for one of these names.
        detectors.add(DetectorFactory.getDetector("detector_welcome")!!)
        detectors.add(DetectorFactory.getDetector("detector_microphone")!!)
        detectors.add(DetectorFactory.getDetector("detector_speaker")!!)
        detectors.add(DetectorFactory.getDetector("detector_camera")!!)
        detectors.add(DetectorFactory.getDetector("detector_net")!!)
        // The notification step is appended only when notifications are off, so it is the last
        // page when present.
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            detectors.add(DetectorFactory.getDetector("detector_notification")!!)
        }

        vp.adapter = DetectionAdapter(supportFragmentManager, detectors)
        idv.setViewPager(vp)
    }

    override fun onDestroy() {
        super.onDestroy()
        // True only if all four hardware and network checks passed; the welcome and notification
        // steps don't count.
        val same = micCheck && loudspeakerCheck && cameraCheck && netCheck
        SharedPrefs.getInstance().putBoolean("device_check_result", same)
        EventBusUtils.post(BusEvent(65543, same))
    }

    override fun onDetectStart(detectorType: String?) {

    }

    /**
     * Walks a fixed chain: welcome, microphone, speaker, camera, net, and then notification if
     * present. Otherwise it finishes.
     */
    override fun onDetectEnd(detectorType: String?, success: Boolean, again: Boolean) {
        when (detectorType) {
            "detector_net" -> {
                netCheck = success
                // If the notification page was never added, detectNext returns false and the check
                // ends here.
                val next = detectNext("detector_notification")
                if (!next) {
                    finish()
                }
            }

            "detector_microphone" -> {
                micCheck = success
                detectNext("detector_speaker")
            }

            "detector_welcome" -> {
                detectNext("detector_microphone")
            }

            "detector_camera" -> {
                cameraCheck = success
                detectNext("detector_net")
            }

            "detector_speaker" -> {
                loudspeakerCheck = success
                // `again` sends the flow back to the microphone page, so a failed playback can be
                // recorded again before the camera step.
                if (again) {
                    detectNext("detector_microphone")
                } else {
                    detectNext("detector_camera")
                }
            }

            "detector_notification" -> finish()
        }
    }

    /**
     * Passes the microphone recording's path to the speaker detector, with null turned into an
     * empty string. Nothing happens if that detector is missing or of another type.
     */
    override fun onRecordSuccess(filePath: String?) {
        val detector = DetectorFactory.findDetector(detectors, "detector_speaker")
        if (detector is DetectionSpeakerFragment) {
            detector.setFilePath(filePath ?: "")
        }
    }

    /**
     * Returns false and leaves the page unchanged when no detector has that name. Otherwise,
     * changing currentItem triggers onPageSelected, which starts the detector.
     */
    private fun detectNext(name: String): Boolean {
        val detectIndex = DetectorFactory.indexOfDetector(detectors, name)
        detectIndex?.apply {
            vp.currentItem = this
        }
        return detectIndex != null
    }
}
