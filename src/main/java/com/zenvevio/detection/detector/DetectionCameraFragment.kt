/*
 * Runs the camera check step of a detection flow. requestDetect resets the UI and, after a 100 ms
 * delay, asks for the CAMERA permission through RxPermissions. If it is granted, the step sets
 * detectPass and shows a rounded MusicDetectionView inside cameraContainer. If it is denied, or
 * the view reports a failure through OnDetectionFailedListener, onDetectionFailed relabels the
 * button as GOTO_SETTINGS. Tapping that button opens the app's system settings page for a result,
 * and onActivityResult then runs requestDetect again; any other tap reports detectorType and
 * detectPass to listener.
 */
package com.zenvevio.detection.detector

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.tbruyelle.rxpermissions2.RxPermissions
import com.cyvozo.core.R
import com.zenvevio.app.BaseApplication
import com.zenvevio.common.utils.ClickUtils
import com.zenvevio.common.manager.DisposableManager
import com.zenvevio.common.widget.camera.MusicDetectionView
import com.zenvevio.common.widget.camera.RoundOutlineProvider
import com.zenvevio.detection.AbsDetectionFragment

class DetectionCameraFragment : AbsDetectionFragment(), MusicDetectionView.OnDetectionFailedListener {


    companion object {
        /**
         * The settings launch and onActivityResult share this code, so returning from settings
         * triggers a new check only while both use the same value.
         */
        const val REQUEST_CODE_CAMERA = 161
        /**
         * The button's text also serves as state: initListener compares btn.text with this value
         * to choose between opening settings and reporting the result.
         */
        const val GOTO_SETTINGS = "去设置"
    }

    private lateinit var cameraContainer: FrameLayout
    private lateinit var tv: TextView
    private lateinit var ivFailed: ImageView
    private lateinit var musicDetectionView: MusicDetectionView
    private lateinit var btn: Button

    override fun getLayoutId(): Int = R.layout.__base_fragment_detection_camere

    override fun processClick(view: View?) {
    }

    override fun initView() {
        btn = findViewById(R.id.btn) as Button
        cameraContainer = findViewById(R.id.camera_container) as FrameLayout
        tv = findViewById(R.id.tv) as TextView
        ivFailed = findViewById(R.id.iv_failed) as ImageView
    }

    override fun initListener() {
        ClickUtils.setOnClick(btn) {
            if (TextUtils.equals(btn.text, GOTO_SETTINGS)) {
                // the camera view only exists once permission was granted
                if (::musicDetectionView.isInitialized) {
                    cameraContainer.removeView(musicDetectionView)
                }
                val intent = Intent()
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                val uri = Uri.fromParts("package", context?.packageName, null)
                intent.data = uri
                // The result launch triggers onActivityResult with REQUEST_CODE_CAMERA, which
                // reruns the check on return.
                startActivityForResult(intent, REQUEST_CODE_CAMERA)
            } else {
                listener?.onDetectResult(detectorType, detectPass)
            }
        }
    }

    override fun initData() {
    }

    override fun requestDetect() {
        // Clears the previous outcome so that a rerun after settings starts from a neutral screen;
        // the button stays INVISIBLE until the permission result arrives.
        tv.text = ""
        ivFailed.visibility = View.GONE
        btn.text = "下一步"
        btn.visibility = View.INVISIBLE
        BaseApplication.postDelayed(Runnable {
            DisposableManager.add(RxPermissions(this)
                    .request(Manifest.permission.CAMERA)
                    .subscribe { agree ->
                        if (agree) {
                            detectPass = true
                            tv.text = "摄像头检测正常"
                            btn.visibility = View.VISIBLE
                            musicDetectionView = MusicDetectionView(context)
                            musicDetectionView.listener = this
                            // Outline clipping needs API 21 or later, so on older versions the
                            // camera view is shown without rounded corners.
                            if (Build.VERSION.SDK_INT >= 21) {
                                musicDetectionView.outlineProvider = RoundOutlineProvider(8f)
                                musicDetectionView.clipToOutline = true
                            }
                            musicDetectionView.initDetector()
                            cameraContainer.addView(musicDetectionView)
                        } else {
                            onDetectionFailed()
                        }
                    }, this)
        }, 100)

    }

    /**
     * MusicDetectionView also calls this through its listener, so a failure after the permission
     * was granted still resets detectPass to false and offers the settings button.
     */
    override fun onDetectionFailed() {
        detectPass = false
        tv.text = "摄像头检测失败,请前往设置打开摄像头权限"
        ivFailed.visibility = View.VISIBLE
        btn.text = GOTO_SETTINGS
        btn.visibility = View.VISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for any other request code are ignored.
        if (requestCode == REQUEST_CODE_CAMERA) {
            // 这里用户从设置界面回来，刷新界面，判断是否已经授予权限
            requestDetect()
        }
    }
}
