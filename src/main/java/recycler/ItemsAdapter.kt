/*
 * Keeps its own snapshot of the ViewModel's list and diffs each new LiveData value against it on
 * the main thread, using the ViewModel's callbacks; DiffUtil then issues the notify calls. An
 * adapter observer turns the insert and change notifications back into ViewModel callbacks.
 * Binding goes through the source first and the ViewModel second.
 */
package recycler

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.rainy.viewmodel.RecyclerAndroidViewModel
import com.welsalia.base.arch.list.adapter.BaseViewHolder

/**
 * 列表 ViewModel 的适配器：跟随 [RecyclerAndroidViewModel.dataLiveData]，按它的比较回调差分更新，
 * 布局与变量取自 [source]，再交给 ViewModel 的绑定回调；内容变化的项带 Bundle 载荷局部绑定
 */
class ItemsAdapter<T>(
    private val vm: RecyclerAndroidViewModel<T>,
    owner: LifecycleOwner,
    val source: ItemsSource<T> = vm.getSource()
) : RecyclerView.Adapter<BaseViewHolder<ViewDataBinding>>() {

    /**
     * Snapshot that each diff compares against; it is replaced only in submit.
     */
    private var items: List<T> = emptyList()

    init {
        // Only inserts and changes reach the ViewModel; removals and moves are not forwarded.
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                for (i in positionStart until positionStart + itemCount) vm.itemInsertedCallback(i, items[i])
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                for (i in positionStart until positionStart + itemCount) vm.itemChangedCallback(i, items[i])
            }
        })
        // A null value is treated as an empty list, which removes every row.
        vm.dataLiveData.observe(owner) { submit(it ?: emptyList()) }
    }

    private fun submit(newItems: List<T>) {
        val old = items
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = newItems.size
            override fun areItemsTheSame(oldPosition: Int, newPosition: Int) = vm.areItemsTheSameCallback(old[oldPosition], newItems[newPosition])
            override fun areContentsTheSame(oldPosition: Int, newPosition: Int) = vm.areContentsTheSameCallback(old[oldPosition], newItems[newPosition])
            // An empty Bundle becomes null, so DiffUtil reports a change without a payload and the
            // row gets a full bind.
            override fun getChangePayload(oldPosition: Int, newPosition: Int): Any? =
                Bundle().also { vm.changePayloadCallback(it, old[oldPosition], newItems[newPosition]) }.takeUnless { it.isEmpty }
        })
        // Set before dispatch, because the observer above reads items[i] at the new positions.
        items = newItems
        result.dispatchUpdatesTo(this)
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = source.getItemViewType(items[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ViewDataBinding> =
        BaseViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), source.getLayoutId(viewType), parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {
        val binding = holder.getBinding()
        source.bind(binding, items[position])
        // Flushes the binding so that bindCallback sees views that are already updated.
        binding.executePendingBindings()
        vm.bindCallback(binding, position, items[position], holder)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) return onBindViewHolder(holder, position)
        // Bundles queued by several updates are merged in order; for the same key, the later value
        // wins.
        val bundle = Bundle().apply { payloads.forEach { putAll(it as Bundle) } }
        // source.bind is skipped here; only the ViewModel's partial-bind callback applies the
        // change.
        vm.bindPayloadCallback(holder.getBinding(), bundle, position, items[position], holder)
        holder.getBinding().executePendingBindings()
    }
}
