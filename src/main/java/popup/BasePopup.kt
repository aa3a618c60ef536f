/*
 * Self-typed popup base: setLayout stores a layout id, and show inflates it in the anchor's
 * context, passes it to bindView, then opens a focusable wrap-content PopupWindow below the
 * anchor.
 */
package popup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.annotation.LayoutRes

/**
 * 弹窗基类：[show] 时加载 [setLayout] 给的布局，交给子类的 [bindView] 绑定，再以 PopupWindow 显示在锚点下方
 */
@Suppress("UNCHECKED_CAST")
abstract class BasePopup<T : BasePopup<T>> {

    /**
     * Starts at 0, so calling show before setLayout inflates resource id 0 and throws.
     */
    @LayoutRes
    private var layoutId = 0

    var popupWindow: PopupWindow? = null
        private set

    fun setLayout(@LayoutRes layoutId: Int): T {
        this.layoutId = layoutId
        // The unchecked cast to T lets chained calls keep the subclass type.
        return this as T
    }

    abstract fun bindView(view: View, popup: T?)

    fun show(anchor: View): T {
        val view = LayoutInflater.from(anchor.context).inflate(layoutId, null)
        bindView(view, this as T)
        // Each show makes a new window and replaces this reference, so dismiss closes only the
        // latest one.
        popupWindow = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            .apply { showAsDropDown(anchor) }
        return this
    }

    fun dismiss() {
        popupWindow?.dismiss()
    }
}
