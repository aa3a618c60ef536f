// Stand-in for Umeng's share SDK (com.umeng.socialize: PlatformConfig, UMShareAPI, ShareAction, UMShareListener):
// a share goes to its platform at once and reports start, then the user's outcome (success unless a test sets
// another) to the listener; the share panel stays open until a platform is picked on it.
package com.umeng.socialize

import android.app.Activity
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.BaseMediaObject

object PlatformConfig {
    val keys = HashMap<String, String>()

    fun setWeixin(appId: String, appSecret: String) {
        keys["weixin"] = "$appId/$appSecret"
    }

    fun setWXFileProvider(authority: String) {
        keys["weixin.provider"] = authority
    }

    fun setQQZone(appId: String, appSecret: String) {
        keys["qq"] = "$appId/$appSecret"
    }

    fun setQQFileProvider(authority: String) {
        keys["qq.provider"] = authority
    }
}

class UMShareAPI private constructor() {
    fun release() {
        ShareAction.openPanel = null
    }

    companion object {
        var smartEnable = false
            private set

        @JvmStatic
        fun get(activity: Activity) = UMShareAPI()

        @JvmStatic
        fun setSmartEnable(enable: Boolean) {
            smartEnable = enable
        }
    }
}

interface UMShareListener {
    fun onStart(platform: SHARE_MEDIA)
    fun onResult(platform: SHARE_MEDIA)
    fun onError(platform: SHARE_MEDIA, throwable: Throwable)
    fun onCancel(platform: SHARE_MEDIA)
}

class ShareContent {
    var mText: String? = null
    var mMedia: BaseMediaObject? = null
}

class ShareAction(val activity: Activity) {
    val shareContent = ShareContent()
    var platform: SHARE_MEDIA? = null
        private set
    var displayList: List<SHARE_MEDIA> = emptyList()
        private set
    private var callback: UMShareListener? = null

    fun withText(text: String) = apply { shareContent.mText = text }

    fun withMedia(media: BaseMediaObject) = apply { shareContent.mMedia = media }

    fun setPlatform(platform: SHARE_MEDIA) = apply { this.platform = platform }

    fun setDisplayList(vararg platforms: SHARE_MEDIA) = apply { displayList = platforms.toList() }

    fun setCallback(listener: UMShareListener) = apply { callback = listener }

    /**
     * The real SDK hands the share to the platform's app and reports after the user comes back;
     * here every listener call happens before share returns.
     */
    fun share() {
        last = this
        val p = platform!!
        callback?.onStart(p)
        when (outcome) {
            Outcome.SUCCESS -> callback?.onResult(p)
            Outcome.CANCEL -> callback?.onCancel(p)
            Outcome.ERROR -> callback?.onError(p, IllegalStateException("share to $p failed"))
        }
    }

    /** 打开分享面板 */
    fun open() {
        // Only records this action as the open panel and draws nothing, where the real SDK shows a
        // share board of the display list.
        openPanel = this
    }

    /** 用户在面板上选了 [platform] */
    fun choose(platform: SHARE_MEDIA) {
        require(platform in displayList)
        openPanel = null
        setPlatform(platform).share()
    }

    /** 用户在分享平台上的结果 */
    enum class Outcome { SUCCESS, CANCEL, ERROR }

    companion object {
        var outcome = Outcome.SUCCESS
        var last: ShareAction? = null
        var openPanel: ShareAction? = null
    }
}
