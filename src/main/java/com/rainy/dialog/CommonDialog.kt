/*
 * A DialogFragment whose content, position and size are set before it is shown. onCreateView
 * returns the given view, or a subclass's view through createContentView. onViewCreated then
 * passes the view and dialog to the callback through onContentCreated. onStart sizes the window
 * from the screen using the ratios. Settings are kept only in fields, so a dialog recreated by the
 * system starts with defaults.
 */
package com.rainy.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * 通用弹窗：内容视图由 [setContent] 给出，位置 [setGravity]，宽高按屏幕比例 [setWidthRatio]、[setHeightRatio]；[show] 在 Fragment 或 Activity 中显示。
 */
open class CommonDialog : DialogFragment() {

    private var gravity = Gravity.CENTER
    /**
     * A ratio of 0 or below means WRAP_CONTENT on that axis.
     */
    private var widthRatio = 0f
    private var heightRatio = 0f
    /**
     * Returned as the content by the default createContentView, so a null here gives a dialog with
     * no view.
     */
    private var contentView: View? = null
    private var onViewCreated: ((View, Dialog?) -> Unit)? = null

    /** 显示位置（[Gravity]） */
    fun setGravity(gravity: Int) {
        this.gravity = gravity
    }

    /** 宽度占屏宽的比例，不设为自适应 */
    fun setWidthRatio(ratio: Float) {
        widthRatio = ratio
    }

    /** 高度占屏高的比例，不设为自适应 */
    fun setHeightRatio(ratio: Float) {
        heightRatio = ratio
    }

    /** 内容视图 [view]，创建后回调 [block]（视图，弹窗） */
    fun setContent(view: View, block: (View, Dialog?) -> Unit) {
        contentView = view
        onViewCreated = block
    }

    /** 在 [fragment] 中显示 */
    fun show(fragment: Fragment) {
        // The tag is the runtime class's simple name, so subclasses get their own tags.
        show(fragment.childFragmentManager, javaClass.simpleName)
    }

    /** 在 [activity] 中显示 */
    fun show(activity: FragmentActivity) {
        show(activity.supportFragmentManager, javaClass.simpleName)
    }

    /**
     * A subclass overrides this to build its own view, as CommonBindDialog does with data binding.
     */
    protected open fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View? = contentView

    protected open fun onContentCreated(view: View) {
        onViewCreated?.invoke(view, dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        createContentView(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view exists by this point, so callbacks can find child views in it.
        onContentCreated(view)
    }

    /**
     * The dialog window exists only after the dialog is created, so sizing happens here and
     * repeats on every start.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        val metrics = resources.displayMetrics
        // Removes the default window background so only the content view draws.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setGravity(gravity)
        // Width 1080 px with ratio 0.8 gives 864 px, and ratio 0 gives WRAP_CONTENT.
        window.setLayout(
            if (widthRatio > 0) (metrics.widthPixels * widthRatio).toInt() else ViewGroup.LayoutParams.WRAP_CONTENT,
            if (heightRatio > 0) (metrics.heightPixels * heightRatio).toInt() else ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}

/** 建一个通用弹窗，[init] 里设置它 */
fun commonDialog(init: CommonDialog.() -> Unit): CommonDialog = CommonDialog().apply(init)
