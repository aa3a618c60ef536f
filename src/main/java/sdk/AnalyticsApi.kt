/*
 * Contract for an analytics uploader that is set up with an application and a base URL; it uploads
 * ad income and typed user actions, returns stored event ops by type and removes tracks by id.
 */
package sdk

import android.app.Application
import com.welsalia.common.data.bean.StoreAdvertisingAdIncome
import com.welsalia.common.data.bean.StoreAdvertisingEventOp

interface AnalyticsApi {
    fun init(application: Application, baseUrl: String)

    // 设置上传时间间隔（milliseconds）
    fun setUploadGap(gapMillis: Long)

    suspend fun uploadAdIncome(storeAdvertisingAdIncome: StoreAdvertisingAdIncome)

    /**
     * 上报用户行为。
     * @param type 行为类型（AnalyticsApi.EVENT_*）
     * @param extra 额外信息（map）
     * @param callback 回调，参数为 Boolean 与 Long
     */
    suspend fun storeAdvertisingUserActionUpload(
        type: String,
        extra: Map<String, Any>? = null,
        callback: (Boolean, Long) -> Unit,
    )

    // 事件类型常量
    companion object {
        // Values for the type argument of storeAdvertisingUserActionUpload.
        const val EVENT_ACTIVATION = "ACTIVATION" // 激活
        const val EVENT_REGISTER = "REGISTER" // 注册
        const val EVENT_PAY = "PAY" // 支付
        const val EVENT_AD_UP = "AD_UP"
        const val EVENT_AD_LTV = "AD_LTV"
        const val EVENT_PAY_LTV = "PAY_LTV"
        const val EVENT_TOTAL_LTV = "TOTAL_LTV"

        // Keys for the extra map; the LOGIN_* values go under KEY_LOGIN_TYPE.
        const val KEY_LOGIN_TYPE = "loginType" // 登录类型：QQ/WECHAT/PHONE
        const val KEY_PAY_AMOUNT = "payAmount" // 支付金额
        const val KEY_NUM = "num" // 数量
        const val LOGIN_QQ = "QQ"
        const val LOGIN_WECHAT = "WECHAT"
        const val LOGIN_PHONE = "PHONE"
        const val KEY_DEVICE_NUM = "DEVICE_NUM"
    }

    fun getEventsByType(cvType: String): List<StoreAdvertisingEventOp>

    /**
     * The id is nullable, so the contract leaves the null case to implementations.
     */
    suspend fun removeTrack(trackId: Long?)
}
