/*
 * A Fragment that inflates its binding in onCreateView and is itself a main-thread coroutine
 * scope, cancelled in onDestroy. lazyLoad runs at most once per instance. It runs at the first
 * onResume, or earlier in onActivityCreated when isLazyLoad returns false. The once-only rule
 * comes from the lazyLoaded flag shared by both paths.
 */
package com.welsalia.base.arch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.welsalia.base.R
import com.welsalia.base.util.ViewBindingUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * 带 ViewBinding 与 ViewModel 的 Fragment：按泛型 [VB] 加载布局；本身是主线程协程作用域，onDestroy 时取消。
 */
abstract class BaseVMFragment<VB : ViewBinding, VM : BaseViewModel> : Fragment(), CoroutineScope by MainScope() {

    /** 页面的 ViewModel，子类以 Koin 的 `by viewModel()` 提供 */
    abstract val viewModel: VM

    /** 页面布局的绑定 */
    lateinit var mViewBinding: VB

    /** 布局中 id 为 topBar 的标题栏，没有时为 null */
    val topBar: QMUITopBarLayout? get() = view?.findViewById(R.id.topBar)

    /**
     * Stays true for the life of the instance, so a reused fragment does not load again.
     */
    private var lazyLoaded = false

    /**
     * 懒加载开关：为 true 时 [lazyLoad] 在页面首次可见（onResume）时调用，否则在 onActivityCreated 时调用
     */
    open fun isLazyLoad(): Boolean = true

    /** 首次加载数据，调用时机见 [isLazyLoad] */
    open fun lazyLoad() {}

    /** 页面控件点击的统一处理 */
    open fun handleViewClick() {}

    /** 回到主页 */
    open fun openMain() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Reading mViewBinding before this point throws, because it is lateinit.
        mViewBinding = ViewBindingUtil.inflate(this, inflater, container)
        return mViewBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // When not lazy, loading runs here, and the flag turns the later onResume call into a
        // no-op.
        if (!isLazyLoad()) runLazyLoad()
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, and only the first call gets past the flag.
        runLazyLoad()
    }

    private fun runLazyLoad() {
        if (lazyLoaded) return
        // The flag is set before the call, so a nested call from lazyLoad does not load twice.
        lazyLoaded = true
        lazyLoad()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels every coroutine launched on this fragment's MainScope.
        cancel()
    }
}
