package com.welsalia.base.arch

import androidx.appcompat.app.AppCompatActivity

/** Activity 基类 */
abstract class BaseActivity : AppCompatActivity() {

    /** 侧滑返回开关（本应用未接侧滑返回，仅供子类声明） */
    open fun isSwipeBackEnabled(): Boolean = true
}
