/*
 * A base "Mine" page that writes the installed version name into the subclass's versionView once
 * the view exists. It copies a tapped email to the clipboard. The other entry handlers do nothing
 * here and are open for subclasses.
 */
package com.welsalia.common.module.mine

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.common.R
import com.welsalia.common.data.bean.StoreType

/**
 * “我的”页基类：在 [versionView] 显示应用版本，处理各入口的点击。
 */
abstract class AhzyMineFragment<VB : ViewBinding, VM : AhzyMineViewModel> : BaseVMFragment<VB, VM>() {

    /** 应用上架的商店 */
    abstract fun storeType(): StoreType

    /** 显示版本号的控件 */
    abstract fun versionView(): TextView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read from the package manager for this app's own package, and a null versionName prints
        // as "null" in the string.
        val versionName = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName
        versionView().text = getString(R.string.mine_version, versionName)
    }

    /** 联系邮箱：把点击的邮箱复制到剪贴板 */
    open fun onClickEmail(view: View) {
        val clipboard = requireContext().getSystemService(ClipboardManager::class.java)
        // The tapped view must be a TextView, since any other view makes this cast throw.
        clipboard.setPrimaryClip(ClipData.newPlainText("email", (view as TextView).text))
    }

    /** 当前版本 */
    open fun onClickVersion(view: View) {}

    /** 用户协议 */
    open fun onClickUserAgreement(view: View) {}

    /** 隐私政策 */
    open fun onClickPrivacyPolicy(view: View) {}

    /** 意见反馈 */
    open fun onClickFeedback(view: View) {}
}
