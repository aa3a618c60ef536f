/*
 * Makes CommonDialog's content a data-bound layout. The layout id is kept in arguments, and the
 * binding and callback are kept in fields. createContentView inflates the binding and stores it.
 * onContentCreated then gives the binding the view lifecycle owner and passes it, with the dialog,
 * to the callback.
 */
package com.rainy.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * 数据绑定的通用弹窗：布局 [setLayout] 经数据绑定填充，绑定完成后回调 [setOnBind]（绑定，弹窗）。
 */
open class CommonBindDialog<B : ViewDataBinding> : CommonDialog() {

    // 布局放在 arguments 里，弹窗重建后仍在
    private var layoutId
        get() = arguments?.getInt("layoutId") ?: 0
        set(value) { arguments = (arguments ?: Bundle()).apply { putInt("layoutId", value) } }
    /**
     * Written by createContentView and read by onContentCreated, which runs after it.
     */
    private var binding: B? = null
    /**
     * Kept in a field rather than in arguments, so a recreated dialog has no callback and binding
     * setup is skipped.
     */
    private var onBind: ((B, Dialog?) -> Unit)? = null

    /** 弹窗布局 */
    fun setLayout(layoutId: Int) {
        this.layoutId = layoutId
    }

    /** 绑定完成后回调 [block] */
    fun setOnBind(block: (B, Dialog?) -> Unit) {
        onBind = block
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View =
        DataBindingUtil.inflate<B>(inflater, layoutId, container, false).also { binding = it }.root

    override fun onContentCreated(view: View) {
        // If inflation has not stored a binding, nothing is set up.
        val binding = binding ?: return
        binding.lifecycleOwner = viewLifecycleOwner
        onBind?.invoke(binding, dialog)
    }
}
