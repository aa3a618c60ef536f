package com.welsalia.common

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes

/** 库的界面配置：更新弹窗的布局、顶部图片与确认按钮背景，为空时用库的默认 */
class AhzyConfig(
    @LayoutRes var updateLayoutRes: Int? = null,
    @DrawableRes var topImageRes: Int? = null,
    @DrawableRes var confirmBackgroundRes: Int? = null
)
