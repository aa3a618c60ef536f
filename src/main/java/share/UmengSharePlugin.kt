/*
 * Bridges the app's ISharePlugin contract to the Umeng social share SDK. init passes the WeChat
 * and QQ app keys and the FileProvider authorities to PlatformConfig's static setters, and the
 * share calls rely on those values. Each share method checks its arguments and builds an Umeng
 * media object, picking a thumbnail by its runtime type. It then wraps the caller's listener with
 * createCallback and either opens a four-platform panel or shares straight to one platform chosen
 * by toShareMedia. Callback platforms are mapped back through toSharePlatform, and release frees
 * the SDK instance held for an activity.
 */
package share

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import com.welsalia.common.plugin.ISharePlugin
import com.tencent.tauth.Tencent
import com.umeng.socialize.PlatformConfig
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.BaseMediaObject
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMVideo
import com.umeng.socialize.media.UMWeb
import com.umeng.socialize.media.UMusic
import logging.Logger
import java.io.File

/**
 * Has no fields, so every share call builds its own ShareAction and listener and no state carries
 * over between calls.
 */
class UmengSharePlugin : ISharePlugin {

    /**
     * The FileProvider authority is built from the package name, so a package "com.example.app"
     * yields "com.example.app.fileprovider". The manifest provider must use that exact string for
     * image files to be handed to WeChat or QQ.
     */
    override fun init(context: Context, wechatAppId: String, wechatAppSecret: String, qqAppId: String, qqAppSecret: String) {
        val packageName = context.packageName
        // The QQ permission flag is set before any platform keys are registered.
        Tencent.setIsPermissionGranted(true)
        PlatformConfig.setWeixin(wechatAppId, wechatAppSecret)
        // 微信图片文件获取，需要和 FileProvider 同步配置
        PlatformConfig.setWXFileProvider("${packageName}.fileprovider")
        // QQ空间
        PlatformConfig.setQQZone(qqAppId, qqAppSecret)
        // QQ图片文件获取，需要和 FileProvider 同步配置
        PlatformConfig.setQQFileProvider("${packageName}.fileprovider")

        UMShareAPI.setSmartEnable(true)
    }

    /**
     * Takes the same activity that was passed to the share calls, since UMShareAPI.get is keyed by
     * it.
     */
    override fun release(activity: Activity) {
        UMShareAPI.get(activity).release()
    }

    override fun shareH5(
        activity: Activity,
        url: String,
        title: String,
        desc: String,
        thumbImage: Any?,
        showPanel: Boolean,
        sharePlatform: ISharePlugin.SharePlatform?,
        shareListener: ISharePlugin.ShareListener?,
    ) {
        if (!url.startsWith("http")) {
            throw Throwable("url must start with http")
        }
        // A direct share has no chooser, so a platform is required. This guard is what keeps the
        // later sharePlatform!! from throwing.
        if (!showPanel && sharePlatform == null) {
            throw Throwable("sharePlatform must not null when showPanel is false")
        }

        val umWeb = UMWeb(url).apply {
            setTitle(title)
            setDescription(desc)
            // File, ByteArray, String, Bitmap and Int each go to the matching UMImage constructor,
            // and null falls back to the app icon resource id. Any other type matches no branch,
            // because this when has no else, so the thumbnail is simply left unset.
            when (thumbImage) {
                is File -> setThumb(UMImage(activity, thumbImage))
                is ByteArray -> setThumb(UMImage(activity, thumbImage))
                is String -> setThumb(UMImage(activity, thumbImage))
                is Bitmap -> setThumb(UMImage(activity, thumbImage))
                is Int -> setThumb(UMImage(activity, thumbImage))
                null -> setThumb(UMImage(activity, activity.applicationInfo.icon))
            }
        }

        val umShareListener = createCallback(shareListener)
        // When the panel is shown, sharePlatform is ignored even if it was given, and the user
        // picks the target.
        if (showPanel) {
            openSharePanel(activity, umWeb, title, umShareListener)
        } else {
            // Unlike the music, video and image paths, the direct web share attaches no text, even
            // though the panel path passes the title as text.
            ShareAction(activity)
                .withMedia(umWeb)
                .setPlatform(toShareMedia(sharePlatform!!))
                .setCallback(umShareListener)
                .share()
        }
    }

    override fun shareMusic(
        activity: Activity,
        musicUrl: String,
        musicJumpUrl: String,
        title: String?,
        desc: String?,
        thumbImage: Any?,
        showPanel: Boolean,
        sharePlatform: ISharePlugin.SharePlatform?,
        shareListener: ISharePlugin.ShareListener?,
    ) {
        if (!showPanel && sharePlatform == null) {
            throw Throwable("shareMedia must not null when showPanel is false")
        }
        // Title and description may be null here and are passed through as they are. The musicUrl
        // is the media and musicJumpUrl is stored as its target URL.
        val umMusic = UMusic(musicUrl).apply {
            setTitle(title)
            setDescription(desc)
            setmTargetUrl(musicJumpUrl)
            when (thumbImage) {
                is File -> setThumb(UMImage(activity, thumbImage))
                is ByteArray -> setThumb(UMImage(activity, thumbImage))
                is String -> setThumb(UMImage(activity, thumbImage))
                is Bitmap -> setThumb(UMImage(activity, thumbImage))
                is Int -> setThumb(UMImage(activity, thumbImage))
                null -> setThumb(UMImage(activity, activity.applicationInfo.icon))
            }
        }
        val umShareListener = createCallback(shareListener)

        if (showPanel) {
            openSharePanel(activity, umMusic, title, umShareListener)
        } else {
            // The title is added as share text only when it is non-null, and it is added before
            // the media.
            ShareAction(activity)
                .apply {
                    if (title != null) {
                        withText(title)
                    }
                }.withMedia(umMusic)
                .setPlatform(toShareMedia(sharePlatform!!))
                .setCallback(umShareListener)
                .share()
        }
    }

    override fun shareVideo(
        activity: Activity,
        videoUrl: String,
        title: String?,
        desc: String?,
        thumbImage: Any?,
        showPanel: Boolean,
        sharePlatform: ISharePlugin.SharePlatform?,
        shareListener: ISharePlugin.ShareListener?,
    ) {
        if (!showPanel && sharePlatform == null) {
            throw Throwable("shareMedia must not null when showPanel is false")
        }
        // Follows the same build, thumbnail and dispatch steps as shareMusic, with UMVideo as the
        // media.
        val umVideo = UMVideo(videoUrl).apply {
            setTitle(title)
            setDescription(desc)
            when (thumbImage) {
                is File -> setThumb(UMImage(activity, thumbImage))
                is ByteArray -> setThumb(UMImage(activity, thumbImage))
                is String -> setThumb(UMImage(activity, thumbImage))
                is Bitmap -> setThumb(UMImage(activity, thumbImage))
                is Int -> setThumb(UMImage(activity, thumbImage))
                null -> setThumb(UMImage(activity, activity.applicationInfo.icon))
            }
        }
        val umShareListener = createCallback(shareListener)

        if (showPanel) {
            openSharePanel(activity, umVideo, title, umShareListener)
        } else {
            ShareAction(activity)
                .apply {
                    if (title != null) {
                        withText(title)
                    }
                }.withMedia(umVideo)
                .setPlatform(toShareMedia(sharePlatform!!))
                .setCallback(umShareListener)
                .share()
        }
    }

    override fun shareImage(
        activity: Activity,
        image: Any,
        title: String?,
        thumbImage: Any?,
        showPanel: Boolean,
        sharePlatform: ISharePlugin.SharePlatform?,
        shareListener: ISharePlugin.ShareListener?,
    ) {
        if (!showPanel && sharePlatform == null) {
            throw Throwable("shareMedia must not null when showPanel is false")
        }
        // Unlike the thumbnail, an unsupported main image type throws. It does so before any
        // listener is created, so no callback fires for that failure.
        val umImage = when (image) {
            is File -> UMImage(activity, image)
            is ByteArray -> UMImage(activity, image)
            is String -> UMImage(activity, image)
            is Bitmap -> UMImage(activity, image)
            is Int -> UMImage(activity, image)
            else -> throw Throwable("image class not support")
        }.apply {
            // Even a shared image gets its own thumbnail, and it defaults to the app icon when
            // thumbImage is null.
            when (thumbImage) {
                is File -> setThumb(UMImage(activity, thumbImage))
                is ByteArray -> setThumb(UMImage(activity, thumbImage))
                is String -> setThumb(UMImage(activity, thumbImage))
                is Bitmap -> setThumb(UMImage(activity, thumbImage))
                is Int -> setThumb(UMImage(activity, thumbImage))
                null -> setThumb(UMImage(activity, activity.applicationInfo.icon))
            }
        }

        val umShareListener = createCallback(shareListener)

        if (showPanel) {
            openSharePanel(activity, umImage, title, umShareListener)
        } else {
            ShareAction(activity)
                .apply {
                    if (title != null) {
                        withText(title)
                    }
                }.withMedia(umImage)
                .setPlatform(toShareMedia(sharePlatform!!))
                .setCallback(umShareListener)
                .share()
        }
    }

    /**
     * This when is exhaustive with no else, so a new SharePlatform entry will not compile until it
     * is mapped here.
     */
    private fun toShareMedia(sharePlatform: ISharePlugin.SharePlatform) = when (sharePlatform) {
        ISharePlugin.SharePlatform.Qq -> SHARE_MEDIA.QQ
        ISharePlugin.SharePlatform.QZone -> SHARE_MEDIA.QZONE
        ISharePlugin.SharePlatform.WeChat -> SHARE_MEDIA.WEIXIN
        ISharePlugin.SharePlatform.WeChatCircle -> SHARE_MEDIA.WEIXIN_CIRCLE
    }

    /**
     * Any SHARE_MEDIA value outside the four supported ones throws. Because it is called from the
     * SDK callbacks, that Throwable is raised inside the callback rather than reaching the share
     * caller.
     */
    private fun toSharePlatform(shareMedia: SHARE_MEDIA) = when (shareMedia) {
        SHARE_MEDIA.QQ -> ISharePlugin.SharePlatform.Qq
        SHARE_MEDIA.QZONE -> ISharePlugin.SharePlatform.QZone
        SHARE_MEDIA.WEIXIN -> ISharePlugin.SharePlatform.WeChat
        SHARE_MEDIA.WEIXIN_CIRCLE -> ISharePlugin.SharePlatform.WeChatCircle
        else -> throw Throwable("${shareMedia.getName()} not support")
    }

    /**
     * Every event is logged first and only then forwarded, so logging still happens when
     * shareListener is null. Umeng's onResult is reported to the caller as onSuccess.
     */
    private fun createCallback(shareListener: ISharePlugin.ShareListener?) : UMShareListener {
        return object : UMShareListener {
            override fun onStart(platform: SHARE_MEDIA) {
                Logger.log("onStart, platform: $platform")
                shareListener?.onStart(toSharePlatform(platform))
            }

            override fun onResult(platform: SHARE_MEDIA) {
                Logger.log("onResult, platform: $platform")
                shareListener?.onSuccess(toSharePlatform(platform))
            }

            /**
             * The SDK's throwable is forwarded unchanged, together with the mapped platform.
             */
            override fun onError(platform: SHARE_MEDIA, throwable: Throwable) {
                Logger.logError("onError, platform: $platform, throwable: $throwable")
                shareListener?.onError(toSharePlatform(platform), throwable)
            }

            override fun onCancel(platform: SHARE_MEDIA) {
                Logger.log("onCancel, platform: $platform")
                shareListener?.onCancel(toSharePlatform(platform))
            }
        }
    }

    /**
     * The media is written directly into shareContent.mMedia, so one method can take any
     * BaseMediaObject subtype. The panel lists WeChat, QQ, WeChat circle and QZone in that order,
     * which are the four values toSharePlatform can map back.
     */
    private fun openSharePanel(activity: Activity, media: BaseMediaObject, text: String?, umShareListener: UMShareListener) {
        ShareAction(activity)
            .apply {
                if (text != null) {
                    withText(text)
                }
                shareContent.mMedia = media
            }
            .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QZONE)
            .setCallback(umShareListener)
            .open()
    }

}
