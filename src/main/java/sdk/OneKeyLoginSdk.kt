/*
 * Contract for a phone login SDK: init takes an optional key and secret, and the token callback
 * gets a code, a message, a log tag and a token or info, with CODE_* naming success, failure and
 * unsupported.
 */
package sdk

import android.content.Context

interface OneKeyLoginSdk {
    fun init(umengAutoPhoneLoginAppKey: String? = null, umengAutoPhoneLoginSecret: String? = null)
    fun getAutoPhoneLoginToken(
        context: Context,
        callback: (code: Int, msg: String?, logTag: String, tokenOrInfo: String?) -> Unit,
        customUi: ((Any) -> Unit)? = null
    )

    fun getSdkVersion(): String

    companion object {
        const val CODE_SUCCESS = 200
        const val CODE_FAILURE = 500
        const val CODE_UNSUPPORTED = 501
    }
}
