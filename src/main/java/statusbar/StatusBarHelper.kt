package statusbar

import android.app.Activity
import android.content.Context
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

/**
 * 状态栏（e4.、ui.、util. 下的 StatusBarHelper 与 e4.o_2 即此）：
 * 沉浸式透明状态栏 [setTranslucentStatus]（setTransparent、immersive、translucent、initStatusBar、setupStatusBar、o_2.t），
 * 深色状态栏文字 [setLightMode]（setStatusBarLightMode、applyStatusBarStyle、setupStatusBarIcons、o_2.n），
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

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int = QMUIStatusBarHelper.getStatusbarHeight(context)
}
