/*
 * Keeps the current list in LiveData and exposes the subclass's diffing, insertion, change-payload
 * and binding hooks as plain function values that an ItemsSource can call. Each edit method copies
 * the current list, changes the copy and hands it to submitList, so observers receive a new list
 * instance rather than a mutated one. submitList assigns the LiveData value directly, so edits
 * must run on the main thread.
 */
package com.rainy.viewmodel

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.rainy.base.BaseViewModel
import recycler.ItemsSource

abstract class RecyclerAndroidViewModel<T> : BaseViewModel() {
    abstract fun createItemsSource(): ItemsSource<T>

    abstract fun areItemsTheSame(oldItem: T, newItem: T): Boolean
    abstract fun areContentsTheSame(oldItem: T, newItem: T): Boolean

    open fun onItemInserted(pos:Int, item: T) {}

    open fun onItemChanged(pos:Int, item: T) {}

    /**
     * Null until the first submitList. insertItem and addItem treat null as an empty list.
     */
    var dataLiveData: MutableLiveData<List<T>> = MutableLiveData()

    /**
     * These function objects call the open or abstract methods at invoke time, so subclass
     * overrides take effect.
     */
    val areItemsTheSameCallback: (T, T) -> Boolean = object : Function2<T, T, Boolean> {
        override fun invoke(oldItem: T, newItem: T): Boolean {
            return areItemsTheSame(oldItem, newItem)
        }
    }

    val areContentsTheSameCallback: (T, T) -> Boolean = object : Function2<T, T, Boolean> {
        override fun invoke(oldItem: T, newItem: T): Boolean {
            return areContentsTheSame(oldItem, newItem)
        }
    }

    val itemInsertedCallback: (Int, T) -> Unit = object : Function2<Int, T, Unit> {
        override fun invoke(pos: Int, item: T) {
            onItemInserted(pos, item)
        }
    }

    var batchSize = 500

    val changePayloadCallback: (Bundle, T, T) -> Unit = object : Function3<Bundle, T, T, Unit> {
        override fun invoke(bundle: Bundle, oldItem: T, newItem: T) {
            getChangePayload(bundle, oldItem, newItem)
        }
    }

    val itemChangedCallback: (Int, T) -> Unit = object : Function2<Int, T, Unit> {
        override fun invoke(pos: Int, item: T) {
            onItemChanged(pos, item)
        }
    }

    open fun getChangePayload(bundle: Bundle, oldItem: T, newItem: T) {
        // 默认实现， 什么都不做
    }

    open fun onBindItem(dataBinding: ViewDataBinding, pos: Int, item: T, viewHolder: RecyclerView.ViewHolder) {}

    val bindCallback: ((ViewDataBinding, Int, T, RecyclerView.ViewHolder) -> Unit) = object : Function4<ViewDataBinding, Int, T, RecyclerView.ViewHolder, Unit> {
        override fun invoke(dataBinding: ViewDataBinding, pos: Int, item: T, viewHolder: RecyclerView.ViewHolder) {
            onBindItem(dataBinding, pos, item, viewHolder)
        }
    }

    val bindPayloadCallback: ((ViewDataBinding, Bundle, Int, T, RecyclerView.ViewHolder) -> Unit) =
        object : Function5<ViewDataBinding, Bundle, Int, T, RecyclerView.ViewHolder, Unit> {
            override fun invoke(
                dataBinding: ViewDataBinding,
                bundle: Bundle,
                pos: Int,
                item: T,
                viewHolder: RecyclerView.ViewHolder) {
                bindWithPayload(dataBinding, bundle, pos, item, viewHolder)
            }
        }

    fun insertItem(pos: Int, item: T) {
        (dataLiveData.value ?: emptyList()).toMutableList().run {
            add(pos, item)
            submitList(this)
        }
    }

    fun addItem(item: T) {
        (dataLiveData.value ?: emptyList()).toMutableList().run {
            add(item)
            submitList(this)
        }
    }

    fun removeItem(pos: Int) {
        // If nothing has been submitted yet, this does nothing. A position outside the list's
        // range throws IndexOutOfBoundsException.
        dataLiveData.value?.toMutableList()?.run {
            removeAt(pos)
            submitList(this)
        }
    }

    /**
     * Every edit method ends here, so an override sees each resulting list.
     */
    open fun submitList(data: List<T>) {
        dataLiveData.value = data
    }

    fun replaceItem(pos: Int, item: T) {
        // Like removeItem, this does nothing while the value is null. pos must lie within the
        // current list.
        dataLiveData.value?.toMutableList()?.run {
            set(pos, item)
            submitList(this)
        }
    }

    /**
     * Calls createItemsSource each time, so each call yields a new source.
     */
    fun getSource() : ItemsSource<T> {
        return createItemsSource()
    }

    open fun bindWithPayload(
        dataBinding: ViewDataBinding,
        bundle: Bundle,
        pos: Int,
        item: T,
        viewHolder: RecyclerView.ViewHolder) {
        // 默认什么都不做
    }
}
