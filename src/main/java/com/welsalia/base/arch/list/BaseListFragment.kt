package com.welsalia.base.arch.list

import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.arch.LoadType

/** 单层列表页：首次加载（见 [isLazyLoad]）时取第一页 */
abstract class BaseListFragment<VB : ViewBinding, VM : BaseListViewModel<T>, T : Any> : BaseVMFragment<VB, VM>() {

    override fun lazyLoad() = viewModel.load(LoadType.INIT)
}
