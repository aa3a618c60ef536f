/*
 * Holds a configurer and applies it to a new CommonBindDialog on each show. The dialog is then
 * shown in the fragment's child manager, and the dialog is returned.
 */
package com.rainy.dialog

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * 数据绑定弹窗的构建：[create] 给出配置弹窗的 [configurer]，[show] 时建弹窗、配置并显示。
 */
class DialogBuilder<B : ViewDataBinding> private constructor(
    private val configurer: (CommonBindDialog<B>) -> Unit
) {

    /** 在 [fragment] 中显示 */
    fun show(fragment: Fragment): CommonBindDialog<B> =
        CommonBindDialog<B>().also {
            // Runs before show, so the layout id and bind callback are in place before the view is
            // created.
            configurer(it)
            it.show(fragment)
        }

    companion object {
        @JvmStatic
        fun <B : ViewDataBinding> create(configurer: (CommonBindDialog<B>) -> Unit) = DialogBuilder(configurer)
    }
}
