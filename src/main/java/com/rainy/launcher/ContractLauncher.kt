/*
 * Registers the contract when constructed and hands each result to the callback given to the most
 * recent launch.
 */
package com.rainy.launcher

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContract

open class ContractLauncher<I, O>(
    caller: ActivityResultCaller,
    contract: ActivityResultContract<I, O>
) {
    private var resultCallback: ((result: O) -> Unit)? = null
    private val launcher = caller.registerForActivityResult(contract) { resultCallback?.invoke(it) }

    fun launch(input: I, actionOut: (result: O) -> Unit) {
        // Replaces any earlier callback, so overlapping launches all report to this one.
        resultCallback = actionOut
        launcher.launch(input)
    }
}
