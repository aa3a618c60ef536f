/*
 * Shows loading, empty and error overlays on top of an Activity's or Fragment's content. Each
 * showPageState call looks up the host container afresh, removes any overlay carrying the shared
 * state id, and for other states picks the layout for the type, inflates it once and keeps it in
 * viewCache, then attaches it and binds message, retry listener, background and touch blocking. A
 * NORMAL state only removes the overlay.
 */
package ui.pagestate

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.welsalia.base.R
import com.welsalia.base.arch.BaseActivity
import com.welsalia.base.arch.PageState
import com.welsalia.base.arch.PageStateType

import logging.Logger

class PageStateManager(private val builder: Builder) {

    /**
     * The retry listener has no default, so it must be passed to the constructor; the other
     * settings are vars read on every show, so they may be changed after construction.
     */
    class Builder(

        val component: Any,//托管的组件（Activity/Fragment）

        /** 状态视图的背景 */
        @DrawableRes
        var background: Int? = null,

        /** 是否需要拦截状态布局的触摸事件*/
        var interruptTouchEvent: Boolean = true,

        /** 出现错误 -> 重试按钮-> 点击事件 */
        var onRetryClickListener: View.OnClickListener,

        //region 定制页面 Layout
        @LayoutRes
        var layoutLoadingId: Int = R.layout.base_layout_loading,

        @LayoutRes
        var layoutEmptyId: Int = R.layout.base_layout_empty,

        @LayoutRes
        var layoutErrorId: Int = R.layout.base_layout_error,
        //endregion

        @IdRes
        var stateContainerId: Int = R.id.appPageStateContainer,

        @IdRes
        var stateContentId: Int = R.id.state_view
    ) {
        fun build() = PageStateManager(this)
    }

    /**
     * Looks for the container first by stateContainerId, then by R.id.appContent, then falls back
     * to the activity's android.R.id.content or the fragment's root view; returns null when the
     * component is neither kind or a fragment has no view yet.
     */
    private fun findHost(): Pair<ViewGroup, Context>? {
        var contentParent: ViewGroup? = null
        var context: Context? = null
        val c = builder.component
        when (c) {
            is BaseActivity -> {
                contentParent = (c.findViewById(builder.stateContainerId) ?: c.findViewById(R.id.appContent)) ?: c.findViewById(android.R.id.content)
                context =c
            }
            is Fragment -> {
                val contentView = c.view
                if (contentView != null) {
                    contentParent = (contentView.findViewById(builder.stateContainerId) ?: contentView.findViewById(R.id.appContent)) ?: contentView as? ViewGroup
                    context = c.requireActivity()
                }
            }
        }
        if (context == null) {
            Logger.warn("Content is null")
            return null
        }
        // A null container fails these checks too, so a missing container throws instead of
        // returning null.
        if (contentParent !is FrameLayout && contentParent !is ConstraintLayout && contentParent !is RelativeLayout) {
            throw RuntimeException("Host layout must be FrameLayout or ConstraintLayout or RelativeLayout")
        }
        return (contentParent as ViewGroup) to context

    }

    /**
     * 需要在主线程中调用
     */
    fun showPageState(pageState: PageState) {
        val (host, context) = findHost() ?: let {
            Logger.warn("Can't find host")
            return
        }
        if (PageStateType.NORMAL == pageState.type) {
            removeStateView(host)
            return
        }
        removeStateView(host)
        val layoutId = when (pageState.type) {
            PageStateType.LOADING -> builder.layoutLoadingId
            PageStateType.ERROR -> builder.layoutErrorId
            PageStateType.EMPTY -> builder.layoutEmptyId
            else -> builder.layoutEmptyId
        }
        // Keyed by layout id, so types that share a layout, such as EMPTY and any unlisted type,
        // share one view.
        var stateContent = viewCache[layoutId]
        if (stateContent == null) {
            stateContent = LayoutInflater.from(context).inflate(layoutId, host, false)
            // Whatever root id the layout had is replaced, which is how removeStateView finds the
            // overlay regardless of layout.
            stateContent.id = builder.stateContentId
            viewCache.put(layoutId, stateContent)
        }
        bindStateView(stateContent, host, pageState)
    }

    private fun removeStateView(host: ViewGroup) {
        host.removeView(host.findViewById(builder.stateContentId))
    }


    val viewCache = SparseArray<View>(3)

    private fun bindStateView(stateContent: View, host: ViewGroup, pageState: PageState) {
        // 缓存的视图可能还挂在重建前的宿主上
        (stateContent.parent as? ViewGroup)?.removeView(stateContent)
        host.addView(stateContent)
        if (builder.background != null) {
            stateContent.setBackgroundResource(builder.background?: 0)
        }

        //设置提示信息
        val messageView = stateContent.findViewById<TextView>(R.id.state_view_msg)
        // An explicit message wins over the error's message; if both are null the text is left as
        // it was, e.g. a cached view still shows the last message.
        val msg = pageState.message ?: pageState.error?.message
        if (msg != null && messageView != null) {
            messageView.text = msg
        }
        if (pageState.type == PageStateType.ERROR) {
            //设置重试按钮监听器
            val retryBt = stateContent.findViewById<View>(R.id.state_view_bt_retry)
            retryBt?.setOnClickListener(builder.onRetryClickListener)
        }
        //阻断触摸事件
        if (builder.interruptTouchEvent) {
            // An empty click listener makes the overlay clickable, so it consumes taps that would
            // otherwise reach the content beneath.
            stateContent.setOnClickListener { }
        }
    }
}
