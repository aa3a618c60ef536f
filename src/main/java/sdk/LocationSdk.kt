/*
 * Two pass-throughs to AMapLocationClient's static privacy methods, handing on the context and
 * flags unchanged.
 */
package sdk

import android.content.Context
import com.amap.api.location.AMapLocationClient

/**
 * 定位 SDK（高德）的隐私合规设置，须在创建定位客户端之前完成
 */
object LocationSdk {

    /** 隐私政策是否包含定位、是否已向用户展示 */
    fun setup(context: Context, isContains: Boolean, isShow: Boolean) {
        AMapLocationClient.updatePrivacyShow(context, isContains, isShow)
    }

    /** 用户是否同意隐私政策 */
    fun configure(context: Context, isAgree: Boolean) {
        AMapLocationClient.updatePrivacyAgree(context, isAgree)
    }
}
