/*
 * Single-level list fragment that only adds the translucent status bar to BaseListFragment. It has
 * no ad helpers or padding option.
 */
package com.evvazo.shishiyu.module.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.list.BaseListFragment
import com.welsalia.base.arch.list.BaseListViewModel
import statusbar.StatusBarHelper

//单层列表页
abstract class MYBaseListFragment<VB : ViewBinding, VM : BaseListViewModel<T>, T : Any> :
    BaseListFragment<VB, VM, T>() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Repeats MYBaseFragment's status bar step, because this class does not extend it.
        super.onActivityCreated(savedInstanceState)
        //沉浸式状态栏
        StatusBarHelper.setTranslucentStatus(activity)
    }
}
