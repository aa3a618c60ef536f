/*
 * Static wrappers over QMUIStatusBarHelper, exposed to Java through @JvmStatic; the two setters do
 * nothing when the activity is null.
 */
package statusbar

import android.app.Activity
import android.content.Context
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

/**
 * 状态栏：
 * 沉浸式透明状态栏 [setTranslucentStatus]，
 * 深色状态栏文字 [setLightMode]，
 * 状态栏高度 [getStatusBarHeight]。
 */
object StatusBarHelper {

    @JvmStatic
    fun setTranslucentStatus(activity: Activity?) {
        activity?.let { QMUIStatusBarHelper.translucent(it) }
    }

    @JvmStatic
    fun setLightMode(activity: Activity?) {
        activity?.let { QMUIStatusBarHelper.setStatusBarLightMode(it) }
    }

    /**
     * Takes a non-null Context, so it can be used without an Activity.
     */
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int = QMUIStatusBarHelper.getStatusbarHeight(context)
}
