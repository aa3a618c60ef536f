package sdk

import android.app.Activity
import android.content.Context

/**
 * pay is suspend, and the message inside its result may be null.
 */
interface PayClient {
    // 初始化，传入 appID 与 secret
    fun init(context: Context, appID: String, secret: String)

    // 发起支付。返回 Pair<isSuccess, Pair<code, message>>
    suspend fun pay(activity: Activity, orderInfo: String): Pair<Boolean, Pair<Int, String?>>
}
