/*
 * Replaces data binding's android:text setter with one that skips identical text.
 */
package com.welsalia.modulecommon.util

import android.widget.TextView
import androidx.databinding.BindingAdapter

/** 文本绑定 */
object TextBindingAdapter {

    /** 文字不变时不重设，免得输入框光标跳动 */
    @JvmStatic
    @BindingAdapter("android:text")
    fun setText(view: TextView, text: CharSequence?) {
        // Compares plain strings, so text that differs only in spans is not reapplied.
        if (view.text?.toString() != text?.toString()) view.text = text
    }
}
