/*
 * Requests one permission and reports through the granted, denied or explain handler set on the
 * returned object. Handlers are chained onto that object after request returns, and they are read
 * only when the result arrives.
 */
package com.rainy.launcher

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts

class SinglePermissionRequester(private val caller: ActivityResultCaller) :
    ContractLauncher<String, Boolean>(caller, ActivityResultContracts.RequestPermission()) {

    class SingleCallbacks {
        var granted: (() -> Unit)? = null
        var denied: (() -> Unit)? = null
        var explain: (() -> Unit)? = null

        fun onGranted(actionGranted: () -> Unit): SingleCallbacks {
            granted = actionGranted
            return this
        }

        fun onDenied(actionDenied: () -> Unit): SingleCallbacks {
            denied = actionDenied
            return this
        }

        fun onExplain(actionExplain: () -> Unit): SingleCallbacks {
            explain = actionExplain
            return this
        }
    }

    fun request(permission: String): SingleCallbacks {
        val cb = SingleCallbacks()
        launch(permission) { result ->
            if (result) {
                cb.granted?.invoke()
            } else {
                // A refusal where the platform still allows a rationale goes to explain, falling
                // back to denied when explain is unset; any other refusal goes to denied.
                val hasExplain = caller.shouldShowRationale(permission)
                if (hasExplain) {
                    // 运行时权限解释性逻辑（“不再提示框”未勾选）
                    val explain = cb.explain ?: cb.denied ?: return@launch
                    explain.invoke()
                } else {
                    // 权限被拒绝
                    cb.denied?.invoke()
                }
            }
        }
        return cb
    }
}
