package com.welsalia.base.arch

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.welsalia.base.util.ViewBindingUtil

/**
 * 带 ViewBinding 与 ViewModel 的 Activity：onCreate 时按泛型 [VB] 加载布局，再调用 [initView]
 */
abstract class BaseVMActivity<VB : ViewBinding, VM : BaseViewModel> : BaseActivity() {

    /** 页面的 ViewModel，子类以 Koin 的 `by viewModel()` 提供（不再用 getViewModel()、provideViewModel()） */
    abstract val viewModel: VM

    /** 页面布局的绑定（不再用 mBinding、binding） */
    lateinit var mViewBinding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = ViewBindingUtil.inflate(this, layoutInflater, null)
        setContentView(mViewBinding.root)
        initView(savedInstanceState)
    }

    /** 布局加载后调用（CityListActivity 的 onActivityCreated 即此） */
    open fun initView(savedInstanceState: Bundle?) {}
}
