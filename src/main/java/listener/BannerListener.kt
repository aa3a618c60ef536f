/*
 * Banner ad callbacks whose methods all have empty default bodies, so an implementer overrides
 * only the events it cares about.
 */
package listener

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError

/**
 * 横幅广告的回调，按需覆写
 */
interface BannerListener {
    fun onBannerLoaded() {}
    fun onBannerFailed(error: AdError?) {}
    fun onBannerClicked(info: ATAdInfo?) {}
    fun onBannerShow(info: ATAdInfo?) {}
    fun onBannerClose(info: ATAdInfo?) {}
    fun onBannerAutoRefreshed(info: ATAdInfo?) {}
    fun onBannerAutoRefreshFail(error: AdError?) {}
}
