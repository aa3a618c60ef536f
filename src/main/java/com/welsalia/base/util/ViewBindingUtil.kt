/*
 * Inflates a page's layout from the ViewBinding class given as a type argument in its superclass
 * chain, so subclasses need not write the inflate call. bindingClass walks up from the owner's
 * class and takes the first concrete ViewBinding type argument, then inflateBinding is called with
 * attachToParent set to false.
 */
package com.welsalia.base.util

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.rainy.viewBinding.inflateBinding
import java.lang.reflect.ParameterizedType

/**
 * 按页面类声明的泛型参数找到它的 ViewBinding 类，调用其静态 inflate 加载布局
 */
object ViewBindingUtil {

    @JvmStatic
    fun <VB : ViewBinding> inflate(owner: Any, inflater: LayoutInflater, container: ViewGroup?): VB {
        @Suppress("UNCHECKED_CAST")
        return (bindingClass(owner.javaClass) as Class<VB>).inflateBinding(inflater, container, false)
    }

    private fun bindingClass(ownerClass: Class<*>): Class<*> {
        var c: Class<*>? = ownerClass
        while (c != null) {
            val type = c.genericSuperclass
            if (type is ParameterizedType) {
                // Only concrete Class arguments count; type variables are skipped and the search
                // goes on to the next superclass.
                type.actualTypeArguments.firstOrNull { it is Class<*> && ViewBinding::class.java.isAssignableFrom(it) }
                    ?.let { return it as Class<*> }
            }
            c = c.superclass
        }
        throw IllegalArgumentException("${ownerClass.name} 未声明 ViewBinding 泛型参数")
    }
}
