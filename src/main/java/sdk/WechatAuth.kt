/*
 * Contract for WeChat authorization: setConfig supplies the ids and secret, and authorize reports
 * through a success or a failure callback.
 */
package sdk

import android.content.Context

interface WechatAuth {
    /**
     * 设置微信相关配置项（appId、corpId、scopeIdSecret）
     */
    fun setConfig(wechatAppId: String, wechatCorpId: String, wechatScopeIdSecret: String)

    suspend fun authorize(
        context: Context,
        successCallback: () -> Unit,
        failCallback: (Throwable) -> Unit
    )
}
