/*
 * Describes one kind of item in a multi-layout list through a layout id, a view type, an
 * acceptance test and a binder.
 */
package recycler

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** 多布局列表里的一种列表项：[accepts] 认领的项用 [layoutId] 布局，由 [binder] 绑定 */
class RecyclerItem<T>(
    val layoutId: Int,
    val viewType: Int,
    private val accepts: (T) -> Boolean,
    private val binder: (ViewDataBinding, Int, T, RecyclerView.ViewHolder) -> Unit
) {
    /**
     * The member function and the private property share the name accepts; invoke calls the stored
     * lambda, not this function.
     */
    fun accepts(item: T) = accepts.invoke(item)

    /** 只绑定本种视图类型的列表项 */
    fun bind(dataBinding: ViewDataBinding, pos: Int, item: T, viewHolder: RecyclerView.ViewHolder) {
        if (viewHolder.itemViewType == viewType) binder(dataBinding, pos, item, viewHolder)
    }
}
