/*
 * Per-item contract for a list adapter: a view type, a layout for that type, and binding, which
 * does nothing by default.
 */
package recycler

import androidx.databinding.ViewDataBinding

/** 列表项的来源：每项的视图类型、各视图类型的布局，以及把一项绑到它的布局上 */
interface ItemsSource<T> {
    fun getItemViewType(item: T): Int

    fun getLayoutId(viewType: Int): Int

    fun bind(dataBinding: ViewDataBinding, item: T) {}
}
