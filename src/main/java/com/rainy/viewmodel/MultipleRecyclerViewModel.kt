/*
 * Builds its items source as a ListItemsSource whose block stores the receiver list of recycler
 * items and passes it to onItemsChanged. Each later bind is then forwarded to every one of those
 * items, in list order.
 */
package com.rainy.viewmodel

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import recycler.ItemsSource
import recycler.ListItemsSource
import recycler.RecyclerItem

abstract class MultipleRecyclerViewModel<T> : RecyclerAndroidViewModel<T>() {

    private lateinit var list: List<RecyclerItem<T>>

    override fun createItemsSource(): ItemsSource<T> {
        return ListItemsSource {
            this@MultipleRecyclerViewModel.list = this
            onItemsChanged(this)
        }
    }

    abstract fun onItemsChanged(list: List<RecyclerItem<T>>)

    override fun onBindItem(dataBinding: ViewDataBinding, pos: Int, item: T, viewHolder: RecyclerView.ViewHolder) {
        super.onBindItem(dataBinding, pos, item, viewHolder)
        // The list is lateinit, so binding before that block has stored a list throws.
        list.forEach {
            it.bind(dataBinding, pos, item, viewHolder)
        }
    }
}
