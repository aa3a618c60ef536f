/*
 * The holder's view is the binding root, and it keeps the typed binding so items bind without
 * findViewById.
 */
package com.welsalia.base.arch.list.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** 持有列表项布局绑定的 ViewHolder */
class BaseViewHolder<B : ViewDataBinding>(private val binding: B) : RecyclerView.ViewHolder(binding.root) {

    fun getBinding(): B = binding
}
