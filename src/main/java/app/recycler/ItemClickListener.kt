package app.recycler

import android.view.View

/**
 * 列表项点击：[itemView] 为该项的根视图，[view] 为被点的视图，[item] 与 [position] 为该项数据与位置
 */
fun interface ItemClickListener<T> {
    fun onItemClick(itemView: View, view: View, item: T, position: Int)
}
