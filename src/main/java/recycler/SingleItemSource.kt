/*
 * One-layout source: every item gets the same view type and layout, whatever viewType getLayoutId
 * is asked for.
 */
package recycler

import android.util.SparseArray
import androidx.databinding.ViewDataBinding

/** 只有一种布局的列表：[binder] 把一项要设的绑定变量放进 SparseArray（变量 id → 值） */
class SingleItemSource<T>(
    private val layoutId: Int,
    private val viewType: Int,
    private val binder: (T, SparseArray<Any>) -> Unit
) : ItemsSource<T> {

    override fun getItemViewType(item: T) = viewType

    override fun getLayoutId(viewType: Int) = layoutId

    /**
     * Variables are collected fresh for each bind, then set on the binding in key order; a
     * SparseArray keeps one value per key, so an id put twice keeps its last value.
     */
    override fun bind(dataBinding: ViewDataBinding, item: T) {
        val variables = SparseArray<Any>()
        binder(item, variables)
        for (i in 0 until variables.size()) {
            dataBinding.setVariable(variables.keyAt(i), variables.valueAt(i))
        }
    }
}
