/*
 * Contract for WeChat pay and user info: after init, both calls report a success flag, an optional
 * code and an optional throwable.
 */
package sdk

import android.content.Context
import com.welsalia.common.data.bean.WxPayBean
import com.welsalia.common.data.bean.WxTokenBean
import com.welsalia.common.data.bean.WxUserInfoBean

interface WechatPayApi {
    fun init(context: Context, appID: String, secret: String)
    fun pay(wxPayBean: WxPayBean, callback: (Boolean, Int?, Throwable?) -> Unit)
    fun fetchUserInfo(callback: (Boolean, Pair<WxTokenBean, WxUserInfoBean>?, Int?, Throwable?) -> Unit)
}
