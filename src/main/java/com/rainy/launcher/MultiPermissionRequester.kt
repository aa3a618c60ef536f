/*
 * Requests several permissions at once and sorts the outcome into three handlers: all granted,
 * denied, or needing a rationale. The handler object is returned before the result arrives.
 * Callers chain onAllGranted, onDenied and onExplain on it, and the result lambda reads whichever
 * handlers are set when the result comes back.
 */
package com.rainy.launcher

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts

class MultiPermissionRequester(private val caller: ActivityResultCaller) :
    ContractLauncher<Array<String>, Map<String, Boolean>>(
        caller,
        ActivityResultContracts.RequestMultiplePermissions()
    ) {

    class MultiCallbacks {
        var allGranted: (() -> Unit)? = null
        var denied: ((List<String>) -> Unit)? = null
        var explain: ((List<String>) -> Unit)? = null

        fun onAllGranted(actionAllGranted: () -> Unit): MultiCallbacks {
            allGranted = actionAllGranted
            return this
        }

        fun onDenied(actionDenied: (List<String>) -> Unit): MultiCallbacks {
            denied = actionDenied
            return this
        }

        fun onExplain(actionExplain: (List<String>) -> Unit): MultiCallbacks {
            explain = actionExplain
            return this
        }
    }

    fun request(vararg permissions: String): MultiCallbacks {
        val cb = MultiCallbacks()
        launch(arrayOf(*permissions)) { result ->
            if (!result.containsValue(false)) {
                cb.allGranted?.invoke()
            } else {
                val deniedPermissions = result.filterValues { !it }.map { it.key }
                // 可能这里存在两种回调，一种是有些权限没有授权，有些权限授权了，另一种就是两种权限都没有授权，判断应该怎么来分发.
                val explains =
                    deniedPermissions.filter { caller.shouldShowRationale(it) }
                // Example: CAMERA and LOCATION are denied and only CAMERA still shows a rationale.
                // Then explains is [CAMERA], and LOCATION is not reported in this call.
                if (explains.isNotEmpty()) {
                    // 运行时权限解释性逻辑（“不再提示框”未勾选）
                    cb.explain?.invoke(explains) ?: cb.denied?.invoke(explains)
                } else {
                    // 权限被拒绝（“不再提示框”勾选）
                    cb.denied?.invoke(deniedPermissions)
                }
            }
        }
        return cb
    }
}
