package com.welsalia.base.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** 投阴影的容器：阴影由绑定的 shadow 属性以 elevation 给出（binding.CommonBindingAdapters.bindShadow） */
class ShadowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
