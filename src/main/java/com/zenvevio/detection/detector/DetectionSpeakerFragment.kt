/*
 * Runs the speaker check. requestDetect resets the prompt texts and button labels, then plays the
 * file given through setFilePath on a new MediaPlayer while the parsed SVGA animation is shown.
 * The two buttons act in two states held in haveVoice: while it is true, "has sound" ends
 * detection normally and "no sound" switches the screen to the failure prompt; once it is false,
 * the buttons report failure to the listener. stopPlay runs on onStop and on each user choice that
 * ends playback, and swaps in a static image.
 */
package com.zenvevio.detection.detector

import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.cyvozo.core.R
import com.zenvevio.app.BaseApplication
import com.zenvevio.common.click.ClickUtils
import com.zenvevio.common.proxy.style.ZmStyleManager
import com.zenvevio.detection.AbsDetectionFragment
import java.io.IOException

/**
 * 扬声器检测
 */
class DetectionSpeakerFragment : AbsDetectionFragment() {


    /**
     * True while the user is being asked whether sound is heard; false after "no sound", which
     * gives both buttons their retry and cancel meaning.
     */
    private var haveVoice: Boolean = true
    private lateinit var btHavevoice: Button
    private lateinit var btNovoice: Button
    private lateinit var tvTitle: TextView
    private lateinit var tv: TextView
    private lateinit var siv: SVGAImageView
    /**
     * Static image put on the animation view whenever playback stops.
     */
    private var drawable: Drawable? = null
    private var player: MediaPlayer? = null
    private var filePath: String = ""
    /**
     * Set only when asynchronous parsing completes, so it stays null if playback starts earlier or
     * parsing fails.
     */
    private var svgaDrawable: SVGADrawable? = null


    /**
     * Releases the player before the fragment stops, so audio does not keep playing off screen.
     */
    override fun onStop() {
        stopPlay()
        super.onStop()
    }

    override fun getLayoutId(): Int {
        return R.layout.__base_fragment_detection_speaker
    }

    override fun initData() {

    }

    override fun initView() {
        btHavevoice = findViewById(R.id.bt_havevoice) as Button
        btNovoice = findViewById(R.id.bt_novoice) as Button
        tvTitle = findViewById(R.id.tv_title) as TextView
        tv = findViewById(R.id.tv) as TextView

        siv = findViewById(R.id.siv) as SVGAImageView

        val svgaImageView = SVGAParser(context!!)
        svgaImageView.parse(ZmStyleManager.getSVGAAssetsNameForDetectSpeaker(), object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                svgaDrawable = SVGADrawable(videoItem)
            }

            override fun onError() {
                Toast.makeText(getContext(), "动画加载失败", Toast.LENGTH_SHORT).show()
            }
        })

        drawable = BaseApplication.getInstance().resources.getDrawable(R.mipmap.__base_pic_test_no_muisc)
    }

    override fun initListener() {
        ClickUtils.setOnClick(btHavevoice) {
            if (haveVoice) { //有声音 则继续
                stopPlay()
                listener?.onDetectEnd(detectorType)
            } else {//再试一次
                // Retry reports failure with the third argument true, unlike the Cancel branch,
                // which passes only false.
                listener?.onDetectEnd(detectorType, false, true)
            }
        }
        ClickUtils.setOnClick(btNovoice) {
            if (haveVoice) {
                stopPlay()
                // Playback is stopped before the state flips, so no audio continues behind the
                // failure prompt.
                haveVoice = false
                tvTitle.text = "扬声器检测失败"
                tv.text = "请检查设备是否处于静音或音量过低"
                btNovoice.text = "取消"
                btHavevoice.text = "再试一次"
            } else {
                listener?.onDetectEnd(detectorType, false)
            }
        }


    }

    override fun requestDetect() {
        if (context == null) return
        // Resets the failure state, so a request after a retry starts again from the asking
        // screen.
        haveVoice = true
        tvTitle.text = "扬声器检测"
        tv.text = "录音播放中是否有声音"
        btNovoice.text = "没声音"
        btHavevoice.text = "有声音"
        startPlay(filePath)
    }

    fun setFilePath(absolutePath: String) {
        this.filePath = absolutePath
    }

    override fun processClick(v: View?) {

    }

    private fun startPlay(file: String) {
        siv.setImageDrawable(svgaDrawable)
        siv.b()
        // Any earlier player is released before being replaced, so repeated requests do not leave
        // players holding the audio.
        if (player != null) {
            player?.release()
        }
        player = MediaPlayer()
        // prepare blocks until the file is ready; on IOException only the trace is printed, and
        // the prompts stay usable.
        try {
            player?.setDataSource(file)
            player?.prepare()
            player?.start()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }


    private fun stopPlay() {
        if (siv.a()) {
            siv.d()
        }
        siv.setImageDrawable(drawable)
        try {
            // Nulling after release keeps a later stopPlay or startPlay from releasing the same
            // player twice.
            if (player != null) {
                player?.release()
                player = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
