package com.rainy.viewBinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/** 调用 ViewBinding 类的静态 inflate 加载布局 */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> Class<VB>.inflateBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): VB =
    getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        .invoke(null, inflater, parent, attachToParent) as VB
