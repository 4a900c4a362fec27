/*
 * Lesson remark editing screen built on a list activity whose adapter renders message, picture and
 * tag rows. It reads lesson ids and a start time from the launching intent, puts the push id into
 * RemarkPicStore and leaves submission to the presenter. Photos picked on other screens are
 * forwarded over EventBus, back is intercepted while the store holds pictures, and tapping outside
 * a focused EditText hides the keyboard.
 */
package com.zenvevio.lancher.modules.tablature.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import com.chenenyu.router.annotation.Route
import com.zenvevio.common.base.MessageEvent
import com.zenvevio.common.base.list.ZmItemDecoration
import com.zenvevio.common.base.list.ZmListActivity
import com.zenvevio.common.base.navigation.ToolbarConfig
import com.zenvevio.common.base.navigation.toolbarConfig
import com.zenvevio.common.ext.ClickUtils
import com.zenvevio.common.proxy.dialog.ZmDialogManager
import com.zenvevio.common.utils.EventBusUtils
import com.zenvevio.common.utils.LogUtils
import com.zenvevio.lancher.R
import com.zenvevio.lancher.modules.tablature.store.RemarkPicStore
import com.zenvevio.zmmusicteacher.widget.RefreshLayout

@Route(value = ["https://www.zmpeilian.com/editRemark"])
class EditRemarkActivity : ZmListActivity<EditRemarkPresenter>() {


    /**
     * Assigned in initView from getIntExtra, which falls back to 0, so a missing extra gives 0
     * rather than null.
     */
    var lessonIdPull: Int? =null
    var lessonIdPush: Int? =null
    var lesStartTime: Long? =null

    override fun initView() {

        val intent = intent
        lessonIdPull = intent.getIntExtra("lessonIdPull",0)
        lessonIdPush = intent.getIntExtra("lessonIdPush",0)
        lesStartTime = intent.getLongExtra("lesStartTime",0)
        // Set before super.initView() so the store already holds this lesson when the base setup
        // runs.
        RemarkPicStore.lessonId = lessonIdPush
        LogUtils.debug(TAG,"lessonIdPull = $lessonIdPull, lessonIdPush = $lessonIdPush, lesStartTime = $lesStartTime")
        super.initView()
        findViewById<RefreshLayout>(R.id.contentView).isEnabled = false
        val tv_submit = findViewById<TextView>(R.id.tv_submit)
        ClickUtils.onClick(tv_submit) {
            // The !! cannot throw, since initView assigned this from getLongExtra, which returns a
            // primitive long.
            presenter.submit(lesStartTime!!)
        }
    }

    override fun configToolbar(): ToolbarConfig? {
        return toolbarConfig(1){
            it.titleView.text = getString(R.string.lesson_remark_requirement)
        }
    }


    override fun onAdapterCreate() {
        super.onAdapterCreate()
        // The null-safe calls do nothing if the base class left the adapter or the list view
        // unset.
        mAdapter?.addHolder(MsgHolder::class.java)
        mAdapter?.addHolder(PicHolder::class.java)
        mAdapter?.addHolder(TagHolder::class.java)
        mRecycleView?.addItemDecoration(ZmItemDecoration.create())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Non-OK results are ignored. Both request codes read the same SELECTED_PHOTOS extra and
        // differ only in the event code posted; the list is null when no Intent came back.
        if (resultCode== Activity.RESULT_OK){
            when(requestCode){
            233 -> {
                val result = data?.getStringArrayListExtra("SELECTED_PHOTOS")
                EventBusUtils.post(MessageEvent(3072, result))
            }
            666 -> {
                val result = data?.getStringArrayListExtra("SELECTED_PHOTOS")
                EventBusUtils.post(MessageEvent(4096, result))
            }
            }
        }
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With pictures pending, false is returned without calling super, so the back press
            // does not finish the activity; only the exit button runs back2Pre.
            if (RemarkPicStore.hasRemarkPics()) {
                ZmDialogManager.show(this, getString(R.string.ensure_exit), getString(R.string.content_your_edited_will_not_saved_when_exit),
                        getString(R.string.exit), { back2Pre() }, getString(R.string.continue_edit), {})
                return false
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                //获取当前得到焦点的View
                val v = currentFocus
                if (isShouldHideInput(v, ev)) {
                    //隐藏键盘
                    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                            v!!.windowToken, 0
                    )
                    // Hiding the keyboard alone leaves the EditText focused; making the root
                    // content child focusable and requesting focus moves focus off it.
                    val enableView = (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
                    enableView.isClickable = true
                    enableView.isFocusable = true
                    enableView.isFocusableInTouchMode = true
                    enableView.requestFocusFromTouch()
                    onHideSoftInput(v as EditText)
                }
                // Down events still take the normal Activity path after the check, so the tap
                // reaches its target.
                return super.dispatchTouchEvent(ev)
            }
        }
        // Other actions go to the window first and fall back to onTouchEvent when no view consumes
        // them.
        if (window.superDispatchTouchEvent(ev)) {
            return true
        }
        return onTouchEvent(ev)
    }

    private fun onHideSoftInput(v: EditText) {
    }

    /**
     * 点击了非编辑框区域
     */
    private fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        // True only for a focused EditText touched outside its window bounds. Example: an EditText
        // at (40, 300), 200 wide and 60 high spans x 40–240, y 300–360; a touch at (100, 320)
        // keeps the keyboard, (100, 400) hides it. Edges count as outside.
        if (v != null && v is EditText) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)
        }
        return false
    }


    companion object {
        const val TAG = "EditRemarkActivity"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_remark
    }


}
