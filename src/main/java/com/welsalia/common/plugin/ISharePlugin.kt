/*
 * Declares the contract for a share plugin that sends images, videos, web pages and music to QQ,
 * QZone, WeChat or WeChat Moments. init takes the app IDs and secrets for both WeChat and QQ. Each
 * share method takes an activity, an optional target platform, a showPanel flag that defaults to
 * true and an optional listener. release also takes an activity.
 */
package com.welsalia.common.plugin

import android.app.Activity
import android.content.Context

interface ISharePlugin {

    /**
     * Each listener callback reports one of these values.
     */
    enum class SharePlatform {
        Qq, QZone, WeChat, WeChatCircle
    }

    /**
     * Each callback is passed the platform, so one listener can serve shares to several platforms;
     * onError also carries the cause.
     */
    interface ShareListener {
        fun onStart(sharePlatform: SharePlatform)
        fun onSuccess(sharePlatform: SharePlatform)
        fun onCancel(sharePlatform: SharePlatform)
        fun onError(sharePlatform: SharePlatform, throwable: Throwable)
    }

    fun init(
        context: Context,
        weChatAppId: String,
        weChatAppSecret: String,
        qqAppId: String,
        qqAppSecret: String
    )


    /**
     * @param image 可以为图片路径或byte
     * @param showPanel 默认展开panel
     */
    fun shareImage(
        activity: Activity,
        image: Any,
        title: String? = null,
        thumbImage: Any? = null,
        showPanel: Boolean = true,
        sharePlatform: SharePlatform? = null,
        shareListener: ShareListener? = null
    )

    /**
     * @param showPanel 默认展开panel
     */
    fun shareVideo(
        activity: Activity,
        videoUrl: String,
        title: String? = null,
        desc: String? = null,
        thumbImage: Any? = null,
        showPanel: Boolean = true,
        sharePlatform: SharePlatform? = null,
        shareListener: ShareListener? = null
    )


    /**
     * @param showPanel 默认展开panel
     */
    fun shareH5(
        activity: Activity,
        url: String,
        title: String,
        desc: String,
        thumbImage: Any? = null,
        showPanel: Boolean = true,
        sharePlatform: SharePlatform? = null,
        shareListener: ShareListener? = null
    )

    /**
     * @param showPanel 默认展开panel
     */
    fun shareMusic(
        activity: Activity,
        musicUrl: String,
        musicJumpUrl: String,
        title: String? = null,
        desc: String? = null,
        thumbImage: Any? = null,
        showPanel: Boolean = true,
        sharePlatform: SharePlatform? = null,
        shareListener: ShareListener? = null
    )

    /**
     * Takes the activity that the share methods were called with.
     */
    fun release(activity: Activity)

}
