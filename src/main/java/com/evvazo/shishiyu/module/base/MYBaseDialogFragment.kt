/*
 * Base dialog fragment that inflates a data binding, owns a main-thread coroutine scope, and
 * builds a bare Dialog. On that Dialog, cancel-on-back, cancel-on-outside-touch and key handling
 * all follow two overridable hooks, both false by default. onCreateView assigns mViewBinding
 * before calling initView. The scope is cancelled in onDetach. The companion helper shows any
 * DialogFragment class through the FragmentManager's factory.
 */
package com.evvazo.shishiyu.module.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.welsalia.base.util.ViewBindingUtil
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

abstract class MYBaseDialogFragment<VB : ViewDataBinding> : DialogFragment(), CoroutineScope {

    /**
     * MainScope uses a SupervisorJob on Dispatchers.Main, so coroutines launched from the fragment
     * run on the main thread, and one child failing does not cancel the others.
     */
    private val scope = MainScope()

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    open fun isCancelableDialog(): Boolean {
        return false
    }

    open fun isCanceledOnOutsideTouch(): Boolean {
        return false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), theme)
        // Clears both window and decor backgrounds so only the inflated layout is drawn.
        dialog.window!!.setBackgroundDrawable(null)
        dialog.window!!.decorView.background = null
        dialog.setCancelable(isCancelableDialog())
        dialog.setCanceledOnTouchOutside(isCanceledOnOutsideTouch())
        // Returning true consumes every key event. With the default hook (false) this listener
        // returns true, so back presses never reach the dialog. If the hook returns true, keys
        // pass through and back then cancels only when isCancelableDialog is also true.
        dialog.setOnKeyListener { _, _, _ -> return@setOnKeyListener !isCanceledOnOutsideTouch() }
        return dialog
    }

    lateinit var mViewBinding: VB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Assigned before initView so subclasses can use the binding there. Reading mViewBinding
        // before onCreateView throws, because it is lateinit.
        mViewBinding = ViewBindingUtil.inflate(this, inflater, container)
        initView()
        return mViewBinding.root
    }

    abstract fun initView()

    override fun onDetach() {
        super.onDetach()
        // Cancels the shared scope, stopping every coroutine this fragment launched. Once
        // cancelled, the scope stays that way.
        cancel()
    }

    companion object {
        /**
         * 通过 FragmentFactory 实例化并显示弹窗
         */
        fun showDialog(fragmentManager: FragmentManager, clazz: Class<out DialogFragment>) {
            // Going through fragmentFactory lets a custom factory supply constructor arguments.
            // The class name doubles as the transaction tag.
            val dialogFragment = fragmentManager.fragmentFactory.instantiate(
                clazz.classLoader!!,
                clazz.name
            ) as DialogFragment
            dialogFragment.show(fragmentManager.beginTransaction(), clazz.name)
        }

    }

    /**
     * Needs a dialog that already has a window, as in onCreateDialog. The flags hide both status
     * and navigation bars, and sticky immersive mode lets them reappear only briefly after a
     * swipe.
     */
    fun setFullScreen(dialog: Dialog) {
        //界面全屏(保持稳定，尽在最前，隐藏导航栏、状态栏)
        dialog.window!!.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        dialog.window!!.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }
}
