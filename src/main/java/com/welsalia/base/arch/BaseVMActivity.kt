package com.welsalia.base.arch

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.welsalia.base.util.ViewBindingUtil

/**
 * 带 ViewBinding 与 ViewModel 的 Activity：onCreate 时按泛型 [VB] 加载布局，再调用 [initView]
 */
abstract class BaseVMActivity<VB : ViewBinding, VM : BaseViewModel> : BaseActivity() {

    /** 页面的 ViewModel，子类以 Koin 的 `by viewModel()` 提供 */
    abstract val viewModel: VM

    /** 页面布局的绑定 */
    lateinit var mViewBinding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No parent is given because setContentView attaches the root.
        mViewBinding = ViewBindingUtil.inflate(this, layoutInflater, null)
        setContentView(mViewBinding.root)
        // initView runs after setContentView, so views are ready there. Reading mViewBinding
        // before onCreate throws.
        initView(savedInstanceState)
    }

    /** 布局加载后调用 */
    open fun initView(savedInstanceState: Bundle?) {}
}
