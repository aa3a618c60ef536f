/*
 * Checks UmengSharePlugin against ShareAction, whose static fields hold the last action, the open
 * panel and the outcome to report. Each share method builds one kind of media and either targets
 * the SDK platform mapped from SharePlatform or opens a panel. It then reports start followed by
 * success, cancel or error to the ShareListener. outcome is shared, so the After hook sets it back
 * to SUCCESS.
 */
package share

import android.app.Activity
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMVideo
import com.umeng.socialize.media.UMWeb
import com.umeng.socialize.media.UMusic
import com.welsalia.common.plugin.ISharePlugin
import com.welsalia.common.plugin.ISharePlugin.SharePlatform
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UmengSharePluginTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val plugin: ISharePlugin = UmengSharePlugin().apply { init(activity, "wx", "wxs", "qq", "qqs") }
    private val events = mutableListOf<String>()
    private val listener = object : ISharePlugin.ShareListener {
        override fun onStart(sharePlatform: SharePlatform) { events += "start $sharePlatform" }
        override fun onSuccess(sharePlatform: SharePlatform) { events += "success $sharePlatform" }
        override fun onCancel(sharePlatform: SharePlatform) { events += "cancel $sharePlatform" }
        override fun onError(sharePlatform: SharePlatform, throwable: Throwable) { events += "error $sharePlatform" }
    }

    @After
    fun reset() {
        ShareAction.outcome = ShareAction.Outcome.SUCCESS
    }

    @Test
    fun sharesEachKindToEachPlatformAndReportsItsOutcome() {
        // Pairs each share method with the media class it must build: image, web page, video and
        // music.
        val kinds = listOf<Pair<Class<*>, (SharePlatform) -> Unit>>(
            UMImage::class.java to { p -> plugin.shareImage(activity, "https://cdn.example/a.png", "看天气", showPanel = false, sharePlatform = p, shareListener = listener) },
            UMWeb::class.java to { p -> plugin.shareH5(activity, "https://news.example/1", "新闻", "摘要", showPanel = false, sharePlatform = p, shareListener = listener) },
            UMVideo::class.java to { p -> plugin.shareVideo(activity, "https://cdn.example/v.mp4", "视频", showPanel = false, sharePlatform = p, shareListener = listener) },
            UMusic::class.java to { p -> plugin.shareMusic(activity, "https://cdn.example/m.mp3", "https://news.example/m", "歌", showPanel = false, sharePlatform = p, shareListener = listener) },
        )
        // The expected SDK platform for each SharePlatform in declaration order, so this list must
        // follow the enum's order.
        val media = listOf(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
        SharePlatform.values().forEachIndexed { i, platform ->
            for ((type, share) in kinds) {
                events.clear()
                share(platform)
                // last holds the action from the share just made, so each pass checks its own
                // action.
                val action = ShareAction.last!!
                assertEquals(media[i], action.platform)
                assertEquals(type, action.shareContent.mMedia!!.javaClass)
                // With showPanel false and outcome SUCCESS, each share reports start and then
                // success for the chosen platform only.
                assertEquals(listOf("start $platform", "success $platform"), events)
            }
        }
        // 标题作为分享的文字
        assertEquals("歌", ShareAction.last!!.shareContent.mText)
    }

    @Test
    fun reportsCancelAndErrorAndSharesWhereTheUserPicksOnThePanel() {
        ShareAction.outcome = ShareAction.Outcome.CANCEL
        // Each share reports the outcome set just before it, so the three calls give cancel, error
        // and success in turn.
        plugin.shareH5(activity, "https://news.example/1", "新闻", "摘要", showPanel = false, sharePlatform = SharePlatform.Qq, shareListener = listener)
        ShareAction.outcome = ShareAction.Outcome.ERROR
        plugin.shareVideo(activity, "https://cdn.example/v.mp4", showPanel = false, sharePlatform = SharePlatform.WeChat, shareListener = listener)
        ShareAction.outcome = ShareAction.Outcome.SUCCESS
        // With no platform and the default panel setting, a panel opens; start is reported only
        // once a platform is chosen on it.
        plugin.shareImage(activity, "https://cdn.example/a.png", shareListener = listener)
        val panel = ShareAction.openPanel!!
        // The panel lists WEIXIN, QQ, WEIXIN_CIRCLE and QZONE, an order unlike the enum order used
        // above.
        assertEquals(listOf(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QZONE), panel.displayList)
        panel.choose(SHARE_MEDIA.WEIXIN_CIRCLE)
        assertEquals(listOf("start Qq", "cancel Qq", "start WeChat", "error WeChat", "start WeChatCircle", "success WeChatCircle"), events)
        // 网页须为 http 地址
        assertTrue(runCatching { plugin.shareH5(activity, "news/1", "新闻", "摘要", shareListener = listener) }.isFailure)
    }
}
