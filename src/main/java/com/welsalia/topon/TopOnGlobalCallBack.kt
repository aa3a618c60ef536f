/*
 * One listener for all ad formats; each event carries an AdType so one implementation can tell
 * splash, interstitial, reward and banner apart.
 */
package com.welsalia.topon

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError

/**
 * 全局广告回调：各类广告的加载、失败、展示、点击、关闭
 */
interface TopOnGlobalCallBack {

    enum class AdType { SPLASH, INTERSTITIAL, REWARD, BANNER }

    fun onLoaded(type: AdType, info: ATAdInfo?)

    fun onFail(type: AdType, error: AdError?)

    fun onShow(type: AdType, info: ATAdInfo?)

    fun onClicked(type: AdType, info: ATAdInfo?)

    fun onClosed(type: AdType, info: ATAdInfo?)
}
