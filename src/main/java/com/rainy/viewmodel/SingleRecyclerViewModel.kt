/*
 * Builds a SingleItemSource from the subclass's layout id and view type, routing its per-item
 * callback to bindItem, which does nothing by default.
 */
package com.rainy.viewmodel

import android.util.SparseArray
import recycler.ItemsSource
import recycler.SingleItemSource

abstract class SingleRecyclerViewModel<T> : RecyclerAndroidViewModel<T>() {

    override fun createItemsSource(): ItemsSource<T> {
        return SingleItemSource(getLayoutId(), getItemViewType()) { item, array -> bindItem(item, array) }
    }


    abstract fun getItemViewType(): Int

    abstract fun getLayoutId(): Int

    open fun bindItem(item: T, array: SparseArray<Any>){

    }
}
