// Stand-in for the TopOn (AnyThink) ad SDK's core types (com.anythink.core.api), which no registry serves:
// the error and ad info its listeners report, and the ad-source status listener.
package com.anythink.core.api

/** 广告请求失败的原因 */
class AdError(val code: String, val desc: String) {
    val fullErrorInfo: String get() = "code:$code, desc:$desc"
}

/** 一次填充或展示的广告信息 */
class ATAdInfo(val placementId: String) {
    override fun toString() = "ATAdInfo(placementId=$placementId)"
}

/** 广告源竞价、请求的状态 */
interface ATAdSourceStatusListener {
    fun onAdSourceBiddingAttempt(p0: ATAdInfo?)
    fun onAdSourceBiddingFilled(p0: ATAdInfo?)
    fun onAdSourceBiddingFail(p0: ATAdInfo?, p1: AdError?)
    fun onAdSourceAttempt(p0: ATAdInfo?)
    fun onAdSourceLoadFilled(p0: ATAdInfo?)
    fun onAdSourceLoadFail(p0: ATAdInfo?, p1: AdError?)
}
