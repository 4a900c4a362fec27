/*
 * Serves as the base RecyclerView holder: it inflates the item layout through data binding, falls
 * back to plain inflation, and rebinds by calling convert whenever mData is assigned. Setting
 * mPageContext also sets mLifecycle, which registers the holder as a lifecycle observer, and only
 * then runs onContextSet. onDestroy unregisters the holder again. Item views that implement
 * IListenerView report attach and focus changes, which become onShow or onHide. The @Subscribe
 * method passes MessageEvent posts on to onMessageEvent.
 */
package com.zenvevio.common.base.list

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleOwner
import android.content.Context
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v4.app.Fragment
import android.util.Log
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.cyvozo.core.R
import com.zenvevio.app.BaseApplication
import com.zenvevio.common.base.MessageEvent
import com.zenvevio.common.base.ZmContext
import com.zenvevio.common.ext.ClickUtils
import com.zenvevio.common.utils.ReflectUtils
import com.zenvevio.common.utils.LogUtils
import com.zenvevio.common.view.listener.IListenerView
import com.zenvevio.common.view.listener.ViewStatusListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The super constructor inflates the view before any property or init code runs, so itemView
 * already exists in the init block.
 */
abstract class ZmBaseHolder<T : MultiItemEntity, V : ViewDataBinding>(parent: ViewGroup? = null, layoutId: Int = R.layout.__base_empty_layout) : BaseViewHolder(createItemView<ViewDataBinding>(parent, layoutId)), HolderLifecycle, ZmItemDecoration.ItemSize{


    companion object {
        /**
         * 新建一个空holder
         */
        fun getEmptyHolder(parent: ViewGroup?) = object : ZmBaseHolder<MultiItemEntity, ViewDataBinding>(parent) {
            override fun convert(data: MultiItemEntity) {
            }
        }

        /**
         * With no parent view, the application context is used for inflation.
         */
        fun getContext(parent: View?): Context = if (parent == null) BaseApplication.instance else parent.context

        private fun <V : ViewDataBinding> createItemView(parent: ViewGroup?, layoutId: Int): View? {
            // This returns null when the layout is not a data-binding layout. attachToParent is
            // false because the RecyclerView attaches item views itself.
            val binding: V? = DataBindingUtil.inflate(LayoutInflater.from(getContext(parent)), layoutId, parent, false)
            return binding?.root ?: LayoutInflater.from(getContext(parent)).inflate(layoutId, parent, false)
        }
    }

    /** adapter中的项目数量*/
    var mAdapterCount = 0
    /**
     * The lifecycle is assigned before onContextSet, so overrides can already use mLifecycle.
     */
    var mPageContext: ZmContext? = null
        set(value) {
            field = value
            mLifecycle = value?.getLifecycle()
            onContextSet()
        }

    var mLifecycle: Lifecycle? = null
        set(value) {
            field = value
            // This registers on the newly assigned lifecycle. Assigning null registers nothing.
            mLifecycle?.addObserver(this)
        }

    var mLogTag: String = this.javaClass.simpleName

    /**
     * Assigning a non-null item rebinds at once. Assigning null leaves the current views as they
     * are.
     */
    var mData: T? = null
        set(value) {
            field = value
            if (value != null) {
                convert(value)
            }
        }

    var mBinding : V? = null

    /**
     * 在[mPageContext]初始化完毕之后调用，可以在此获取到属性[mPageContext]
     */
    open fun onContextSet() {}

    abstract fun convert(data: T)

    /**
     * 根据ViewContext获取Callback对象
     */
    fun <C> getCallbackFromPageContext(): C? = mPageContext as? C


    /**
     * A Context page context is returned directly. Otherwise it is treated as a Fragment, and a
     * null activity is logged and replaced by the application context.
     */
    fun getContext(): Context = (if (mPageContext is Context) {
        mPageContext as Context
    } else {
        (mPageContext as Fragment).activity.apply { if (this == null) log("context == null") }
    } ?: BaseApplication.instance)


    /**
     * 刷新当前holder
     */
    fun refresh() {
        // A local copy gives a stable non-null value for the smart cast, since mData is a mutable
        // property.
        val data = mData
        if (data != null) {
            convert(data)
        }
    }

    fun hideView(viewId: Int) {
        getView<View?>(viewId)?.visibility = View.GONE
    }

    fun showView(viewId: Int) {
        getView<View?>(viewId)?.visibility = View.VISIBLE
    }

    init {
        // The view is tagged with its holder so the holder can be recovered from the view.
        itemView.setTag(R.id.holder, this)
        if (itemView is IListenerView) {
            (itemView as IListenerView).setViewStatusListener(object : ViewStatusListener {
                override fun onViewStatusChanged(attachWindow: Boolean, hasWindowFocus: Boolean) {
                    LogUtils.d(mLogTag, "ListenerView onAttachedToWindow:$attachWindow hasWindowFocus:" + hasWindowFocus)
                    // Any state other than attached and focused counts as hidden.
                    if (attachWindow && hasWindowFocus) { //只当显示的时候更新数据
                        onShow()
                    } else {
                        onHide()
                    }
                }
            })
        }

        // 获取Binding
        mBinding = DataBindingUtil.getBinding(itemView)
    }


    open fun onShow() {
    }

    open fun onHide() {
    }


    /**
     * The item decoration draws a 0.5 dp divider with zero left and right margins.
     */
    override fun itemSize(): Int = ClickUtils.dpToPx(0.5)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun messageEvent(event: MessageEvent<Any>) = onMessageEvent(event)

    open fun onMessageEvent(event: MessageEvent<Any>) {}


    override fun marginRight() = 0

    override fun marginLeft() = 0


    override fun onDestroy(owner: LifecycleOwner) {
        mLifecycle?.removeObserver(this)
        // The setter adds no observer for null, so this simply clears the reference.
        mLifecycle = null
        LogUtils.d(mLogTag, "onDestroy " + javaClass.simpleName)
    }

    fun log(any: Any) {
        Log.d(mLogTag, any.toString())
    }

    /**
     * 清空convertView缓存的View（[BaseViewHolder.getView]中缓存的views）
     */
    fun clearViewsCache() {
        // Clearing BaseViewHolder's private views cache by reflection makes later getView calls
        // look their views up again.
        val viewsField = ReflectUtils.getDeclaredField(BaseViewHolder::class.java, "views")
        viewsField.isAccessible = true
        val value = viewsField.get(this)
        val mSparseArray: SparseArray<View> = value as SparseArray<View>
        mSparseArray.clear()
    }
}
