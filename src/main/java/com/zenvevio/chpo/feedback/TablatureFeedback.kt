/*
 * A feedback screen for one picture, which is identified by an integer id passed in the launch
 * intent. The user ticks any of three checkboxes, either directly or by tapping the image paired
 * with each box, and every change decides whether the commit button is enabled. Committing turns
 * the checked boxes into the labels 1, 2 and 3 and sends them with the id through the API proxy.
 * The subscription's success or error callback then swaps the fullscreen dark form for a white
 * result panel with a visible status bar. The close, back and result-close buttons all just finish
 * the activity.
 */
package com.zenvevio.chpo.feedback

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.support.constraint.ConstraintLayout
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.gyf.barlibrary.ImmersionBar
import com.cyvozo.core.R
import com.zenvevio.common.base.SimpleBaseActivity
import com.zenvevio.common.ext.ClickUtils
import com.zenvevio.common.data.BaseResponse
import com.zenvevio.common.proxy.api.ZmApiProxyManager
import com.zenvevio.common.utils.RequestInfo
import com.zenvevio.common.utils.RxUtils
import com.zenvevio.common.widget.BaseAnimLoadingView
import io.reactivex.Observable

class TablatureFeedback : SimpleBaseActivity(), CompoundButton.OnCheckedChangeListener {

    private lateinit var rootView: ConstraintLayout
    private lateinit var llResult: LinearLayout
    private lateinit var llFeedback: LinearLayout
    private lateinit var btnCommit: Button
    private lateinit var btnCloseResult: Button
    private lateinit var cbFirst: CheckBox
    private lateinit var cbSecond: CheckBox
    private lateinit var cbThird: CheckBox
    private lateinit var loadingViewBase: BaseAnimLoadingView
    private lateinit var tvResult: TextView
    private lateinit var ivClose: ImageView
    private lateinit var ivBlurry: ImageView
    private lateinit var ivConverse: ImageView
    private lateinit var ivErrorName: ImageView
    private lateinit var ivBack: ImageView

    /**
     * Filled from the intent extra in initData and stays 0 when the extra is absent, in which case
     * 0 is the id sent on commit.
     */
    private var pictureId: Int = 0

    companion object {
        @JvmStatic
        fun create(context: Context, pictureId: Int) {
            val intent = Intent(context, TablatureFeedback::class.java)
            intent.putExtra("pictureId", pictureId)
            context.startActivity(intent)
            // The transition override is applied only when the caller is an Activity, because
            // overridePendingTransition is an Activity method and other contexts lack it.
            if (context is Activity) {
                context.overridePendingTransition(R.anim.__base_next_enter, R.anim.__base_next_exit)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.__base_activity_tablature_feedback
    }

    /**
     * initListener and every handler below dereference the lateinit view fields assigned here, so
     * this must run before any of them.
     */
    override fun initView() {
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        rootView = findViewById<View>(R.id.root_view) as ConstraintLayout
        llResult = findViewById<View>(R.id.ll_result) as LinearLayout
        llFeedback = findViewById<View>(R.id.ll_feedback) as LinearLayout
        btnCommit = findViewById<View>(R.id.btn_commit) as Button
        btnCloseResult = findViewById<View>(R.id.btn_close_result) as Button
        cbFirst = findViewById<View>(R.id.cb_first) as CheckBox
        cbSecond = findViewById<View>(R.id.cb_second) as CheckBox
        cbThird = findViewById<View>(R.id.cb_third) as CheckBox
        loadingViewBase = findViewById<View>(R.id.loadingView) as BaseAnimLoadingView
        tvResult = findViewById<View>(R.id.tv_result) as TextView
        ivClose = findViewById<View>(R.id.iv_close) as ImageView
        ivBlurry = findViewById<View>(R.id.iv_blurry) as ImageView
        ivConverse = findViewById<View>(R.id.iv_converse) as ImageView
        ivErrorName = findViewById<View>(R.id.iv_error_name) as ImageView
        ivBack = findViewById<View>(R.id.iv_back) as ImageView
    }

    override fun initListener() {
        // The lambda reads pictureId and checkStr at tap time, not when the listener is set. It
        // therefore sends the id set by initData and the boxes checked at that moment, whichever
        // order the init methods ran in.
        ClickUtils.setOnClickListener(btnCommit, { commitData(pictureId, checkStr) })
        ClickUtils.setOnClickListener(btnCloseResult, { finish() })
        ClickUtils.setOnClickListener(ivClose, { finish() })
        ClickUtils.setOnClickListener(ivBack, { finish() })
        cbFirst.setOnCheckedChangeListener(this)
        cbSecond.setOnCheckedChangeListener(this)
        cbThird.setOnCheckedChangeListener(this)
        ivBlurry.setOnClickListener(this)
        ivConverse.setOnClickListener(this)
        ivErrorName.setOnClickListener(this)

    }

    override fun initData() {
        intent?.let {
            pictureId = it.getIntExtra("pictureId", 0)
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // The state is worked out from all three boxes rather than from the isChecked argument, so
        // unchecking one box keeps the button enabled while another stays checked. For example,
        // with the first box checked, turning the second on and then off leaves the button
        // enabled.
        if (cbFirst.isChecked || cbSecond.isChecked || cbThird.isChecked) {
            btnCommit.isEnabled = true
            btnCommit.setBackgroundResource(R.drawable.__base_shape_bg_round_red2)
        } else {
            btnCommit.isEnabled = false
            btnCommit.setBackgroundResource(R.drawable.__base_shape_bg_round_disabled2)
        }
    }

    override fun processClick(view: View?) {
        // Each image toggles its matching checkbox. Setting isChecked fires onCheckedChanged, so
        // the commit button updates just as it does after a direct tap on the box.
        when (view?.id) {
            R.id.iv_blurry -> {
                cbFirst.isChecked = !cbFirst.isChecked
            }
            R.id.iv_converse -> {
                cbSecond.isChecked = !cbSecond.isChecked
            }
            R.id.iv_error_name -> {
                cbThird.isChecked = !cbThird.isChecked
            }
        }
    }

    private fun stepToResult(isSuccess: Boolean) {
        val attrs = window.attributes
        // Clears only the fullscreen bit with an inverted mask and leaves every other window flag
        // as it was, so the status bar reappears for the result panel.
        attrs.flags = attrs.flags and (WindowManager.LayoutParams.FLAG_FULLSCREEN.inv())
        window.attributes = attrs
        rootView.setBackgroundColor(resources.getColor(R.color.__base_white))
        llFeedback.visibility = View.GONE
        llResult.visibility = View.VISIBLE
        if (isSuccess) {
            tvResult.text = "反馈成功"
        } else {
            tvResult.text = "反馈失败"
        }
        // The bar helper is created on first use and reused after that.
        if (mImmersionBar == null) {
            mImmersionBar = ImmersionBar.with(this)
        }
        mImmersionBar
                .titleBar(R.id.ll_result)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init()
    }

    private fun stepToFeedback() {
        // Does the reverse of stepToResult: it restores fullscreen, the dark background and the
        // visible form panel.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        rootView.setBackgroundColor(resources.getColor(R.color.__base_color_151515))
        llFeedback.visibility = View.VISIBLE
        llResult.visibility = View.GONE
    }

    /**
     * The result screen shows "反馈成功" when the observable emits, and "反馈失败" when it
     * reports an error.
     */
    private fun commitData(pictureId: Int, feedbackLabels: List<Int>) {
        (ZmApiProxyManager.getData("music_score_feedback",
                RequestInfo.getUserParam()
                , pictureId, feedbackLabels, RequestInfo.getExtraParam())!!
                .compose(RxUtils.transformer(this)) as Observable<BaseResponse<Any>>)
                .subscribe({
                    stepToResult(true)
                }, {
                    stepToResult(false)
                })
    }

    /**
     * Maps the checked boxes to labels 1, 2 and 3 in box order, so checking the first and third
     * boxes gives [1, 3]. With no box checked the list is empty, and a new list is built on every
     * read.
     */
    private val checkStr: List<Int>
        get() {
            val lab = ArrayList<Int>()
            if (cbFirst.isChecked) {
                lab.add(1)
            }
            if (cbSecond.isChecked) {
                lab.add(2)
            }
            if (cbThird.isChecked) {
                lab.add(3)
            }
            return lab
        }

    override fun showLoading() {
        // Shows the loading overlay over the form, and hideLoading hides it again.
        loadingViewBase.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        loadingViewBase.visibility = View.GONE
    }
}
