package com.zenvevio.common.ext

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import com.zenvevio.app.BaseApplication
import com.zenvevio.chat.library.util.ToastUtils

/**
 * Clicks that ignore a second tap within MIN_CLICK_INTERVAL, and the screen sizes of the other
 * version's pages.
 */
object ClickUtils {

    private const val MIN_CLICK_INTERVAL = 500L
    /**
     * One last click for the whole app, so a tap on another view starts a new window.
     */
    private var lastClickTime = 0L
    private var lastClickId = 0

    /** True for a second tap on the same view within MIN_CLICK_INTERVAL. */
    @JvmStatic
    fun isFastClick(viewId: Int): Boolean {
        val now = System.currentTimeMillis()
        // Taps on one view at 1000 and 1300 ms: the second is dropped; at 1000 and 1600 both run.
        // A dropped tap still moves lastClickTime, so taps every 400 ms are all dropped after the
        // first.
        val fast = viewId == lastClickId && now - lastClickTime < MIN_CLICK_INTERVAL
        lastClickId = viewId
        lastClickTime = now
        return fast
    }

    @JvmStatic
    fun setOnClickListener(view: View, action: () -> Unit) {
        // Keyed by view.hashCode(), not the view id, so views that share an id are still told
        // apart.
        view.setOnClickListener { if (!isFastClick(view.hashCode())) action() }
    }

    @JvmStatic
    fun onClick(view: View, action: () -> Unit) = setOnClickListener(view, action)

    @JvmStatic
    fun click(view: View, action: () -> Unit) = setOnClickListener(view, action)

    @JvmStatic
    fun setOnClick(view: View, action: () -> Unit) = setOnClickListener(view, action)

    @JvmStatic
    fun setClickListener(view: View, action: () -> Unit) = setOnClickListener(view, action)

    @JvmStatic
    fun dp2px(dp: Int): Int = dp2px(dp.toFloat())

    /**
     * Adding 0.5f rounds to the nearest pixel: 10 dp at density 2.625 is 26.25, giving 26. Uses
     * the system display metrics, not a given context's.
     */
    @JvmStatic
    fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dp(dp: Int): Int = dp2px(dp)

    @JvmStatic
    fun dpToPx(dp: Number): Int = dp2px(dp.toFloat())

    /**
     * No rounding: toInt truncates, so 14 sp at a scale of 2.625 is 36.75, giving 36.
     */
    @JvmStatic
    fun spToPx(sp: Int): Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), Resources.getSystem().displayMetrics).toInt()

    /** A corner radius of dp, in px. */
    @JvmStatic
    fun roundCorners(dp: Int): Int = dp2px(dp)

    @JvmStatic
    fun screenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    @JvmStatic
    fun show(text: CharSequence) = ToastUtils.show(BaseApplication.instance, text.toString())

    /** The key a context's subscriptions are kept under (DisposableManager). */
    @JvmStatic
    fun wrap(context: Context): Any = context
}
