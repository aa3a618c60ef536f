/*
 * A ListAdapter that inflates each row by data binding with the layout id from getLayoutId. The
 * item is set into the variableId binding variable. When a listener is given, one click handler
 * per bind is set on the row, and optionally into clickVariableId for child views. The item
 * comparison comes from the ItemCallbackWithData passed in.
 */
package com.welsalia.base.arch.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import app.recycler.ItemClickListener
import com.welsalia.base.arch.list.ItemCallbackWithData

/**
 * 数据绑定列表适配器：列表项布局由 [getLayoutId] 给出，经数据绑定加载，
 * 数据设到绑定变量 [variableId]；[clickVariableId] 不为 0 时把点击监听设到该变量，供布局里的子视图使用。
 * 点击列表项或子视图时回调 [onItemClickListener]。
 */
abstract class CommonAdapter<T>(
    itemCallback: ItemCallbackWithData<T>,
    private val variableId: Int,
    private val clickVariableId: Int = 0,
    private val onItemClickListener: ItemClickListener<T>? = null,
) : ListAdapter<T, BaseViewHolder<ViewDataBinding>>(itemCallback) {

    /** 列表项布局 */
    abstract fun getLayoutId(viewType: Int): Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ViewDataBinding> =
        BaseViewHolder(DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), getLayoutId(viewType), parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {
        val item = getItem(position)
        val binding = holder.getBinding()
        binding.setVariable(variableId, item)
        if (onItemClickListener != null) {
            // The handler reports the clicked view (row or child) and adapterPosition read at
            // click time, and captures the item bound here.
            val click = View.OnClickListener { onItemClickListener.onItemClick(holder.itemView, it, item, holder.adapterPosition) }
            holder.itemView.setOnClickListener(click)
            // 0 means the layout has no click variable, so only the row itself is clickable.
            if (clickVariableId != 0) binding.setVariable(clickVariableId, click)
        }
        // Applies bindings now rather than on the next frame, so a recycled row does not show old
        // data.
        binding.executePendingBindings()
    }
}
