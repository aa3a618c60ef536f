/*
 * Wraps a ViewBinding in a RecyclerView holder whose item view is the binding root. Both factories
 * inflate with a LayoutInflater taken from the parent's context, one from a binding class and one
 * from an arbitrary object.
 */
package com.rainy.viewBinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.welsalia.base.util.ViewBindingUtil

@Suppress("UNCHECKED_CAST")
class BindingViewHolder<VB : ViewBinding>(binding: VB) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        @JvmStatic
        fun <VB : ViewBinding> create(clazz: Class<VB>, parent: ViewGroup): BindingViewHolder<VB> {
            // Passes false so the new root is not attached to parent, because RecyclerView
            // attaches item views itself.
            return BindingViewHolder(
                clazz.inflateBinding(LayoutInflater.from(parent.context), parent, false)
            )
        }

        @JvmStatic
        fun <VB : ViewBinding> createFromAny(any: Any, parent: ViewGroup): BindingViewHolder<VB> {
            return BindingViewHolder(
                ViewBindingUtil.inflate<VB>(any, LayoutInflater.from(parent.context), parent)
            )
        }
     }
}
