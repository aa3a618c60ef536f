/*
 * Click listener that adds a fixed sourceId to each click, so one Listener can serve many views.
 */
package v6

import android.view.View

/** 绑定类里的点击回调：点击时以 [sourceId] 转给 [listener] */
class ClickCallback(private val listener: Listener, private val sourceId: Int) : View.OnClickListener {

    interface Listener {
        fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View)
    }

    override fun onClick(v: View) = listener._internalCallbackOnClick(sourceId, v)
}
