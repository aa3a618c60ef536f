/*
 * Shows a web article for a content id in a WebView, with a favourite button backed by a local
 * SQLite table and with interstitial and native ads around it. Callers go through the companion's
 * open(), which starts the fragment and then stores the id and list position in companion-level
 * fields. When the activity is created, the fragment wires its buttons and runs loadWebPage, which
 * reads the saved favourite flag, sets up the WebView and loads the URL built from that id.
 * toggleCollection re-reads the flag and writes the flipped value back to the same row.
 */
package com.evvazo.shishiyu.module.consult

import android.annotation.SuppressLint
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.welsalia.base.util.PageStarter
import com.welsalia.common.AhzyParamsProvider
import com.welsalia.common.module.base.AhzyViewModel
import com.welsalia.common.util.AdGate
import com.welsalia.topon.module.nativee.NativeAdHelper
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNativeNetworkListener
import app.util.shortToast
import com.evvazo.shishiyu.R
import com.evvazo.shishiyu.data.net.NetConstants
import com.evvazo.shishiyu.databinding.FragmentSearchWebPageBinding
import com.evvazo.shishiyu.module.base.MYBaseFragment
import com.evvazo.shishiyu.module.main.MainActivity
import database.CollectionDbHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.DimenUtil
import statusbar.StatusBarHelper
import kotlin.math.min

/**
 * Both the page content and the favourite row are keyed by the companion's contId, not by
 * per-instance arguments.
 */
class ConversionWebPageFragment :
    MYBaseFragment<FragmentSearchWebPageBinding, AhzyViewModel>() {

    /**
     * Nothing in this class assigns it, so onReceivedTitle always takes the branch that sets the
     * top bar title from the page.
     */
    private var pageTitle: String? = null

    override val viewModel by viewModel<AhzyViewModel>()

    /**
     * Mirrors the is_collection column: 1 shows the "on" icon and 0 the "off" icon; it is
     * refreshed from the database before each display or toggle.
     */
    private var collectionState = 0
    private var nativeAdHelper: NativeAdHelper? = null

    /**
     * loadWebPage overwrites this before loading, and the title fallback reads its first
     * characters.
     */
    private var url: String? = "http://cdn.newsfeed.example/news_common/contId.html"

    // 获取收藏状态
    fun getCollectionState(): Int = collectionState

    // 设置收藏状态
    fun setCollectionState(value: Int) {
        this.collectionState = value
    }

    /**
     * These fields live on the companion, so they are shared by every instance and the most recent
     * open() call decides which article any instance shows.
     */
    companion object WebPageCompanion {
        /**
         * The id and position are stored after the start request; the fragment reads contId only
         * later, in onActivityCreated.
         */
        fun open(any: Any, conId: Int, position: Int) {
            PageStarter.from(any).startFragment(ConversionWebPageFragment::class.java)
            setContIdValue(conId)  // 内部调用companion方法
            setPositionValue(position)
        }

        private var contId: Int = 0
        private var position: Int = 0

        fun setContIdValue(conId: Int) {
            contId = conId
        }

        fun setPositionValue(position: Int) {
            this.position = position
        }

        fun getContIdValue(): Int = contId

        fun getPositionValue(): Int = position
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadWebPage() {
        // 检查是否已收藏
        val dbHelper = CollectionDbHelper(requireActivity(), "Collection.db", 1)
        val db = dbHelper.writableDatabase
        // Only the first matching row is used; if none exists, collectionState and the icon keep
        // their previous values.
        val cursor = db.query(
            "my_collection", arrayOf("is_collection"), " cont_id = ? ",
            arrayOf(contId.toString()), null, null, null
        )
        if (cursor.moveToFirst()) {
            collectionState = cursor.getInt(0)
            // A value of 1 shows the filled icon, 0 the empty one, and any other stored value
            // leaves the icon unchanged.
            if (collectionState == 1) {
                mViewBinding.btnCollection
                    .setImageResource(R.mipmap.ic_callection_on)
            }
            if (collectionState == 0) {
                mViewBinding.btnCollection
                    .setImageResource(R.mipmap.ic_callection_off)
            }
        }
        // The cursor and database are closed before the WebView setup, so no handle stays open
        // while the page loads.
        cursor.close()
        db.close()
        // Remote debugging is turned on only when the application implements AhzyParamsProvider
        // and reports debug; otherwise it is off.
        WebView.setWebContentsDebuggingEnabled(
            (requireActivity().application as? AhzyParamsProvider)?.isDebug() == true
        )
        // Any failure while reading the theme colour is swallowed, leaving the progress bar's own
        // colour; the hex value is the fallback when colorPrimary is missing.
        runCatching {
            val typedArray =
                requireContext().obtainStyledAttributes(intArrayOf(android.R.attr.colorPrimary))
            typedArray.getColor(0, Color.parseColor("#2483D9"))
                .let { mViewBinding.webProgress.setColor(it) }
            typedArray.recycle()
        }
        mViewBinding.webview.apply {
            with(settings) {
                javaScriptEnabled = true
                allowFileAccess = true
                domStorageEnabled = true
                databaseEnabled = true
                allowFileAccessFromFileURLs = true
            }
            webViewClient = object : WebViewClient() {
                override fun onLoadResource(view: WebView?, url: String?) {
                    super.onLoadResource(view, url)
                    Logger.debug("onLoadResource, view: $view, url: $url")
                }

                // Together with onPageStarted this shows the progress bar for the span of each
                // page load.
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    mViewBinding.webProgress.hide()
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    mViewBinding.webProgress.show()
                }
            }

            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    mViewBinding.webProgress.setWebProgress(newProgress)
                }

                override fun onReceivedTitle(view: WebView?, title: String?) {
                    super.onReceivedTitle(view, title)
                    // With no title, up to the first 10 characters of the URL are shown: a
                    // 50-character URL gives its first 10, while a 3-character one is shown whole.
                    if (pageTitle == null) {
                        if (title.isNullOrEmpty()) {
                            topBar?.setTitle(
                                this@ConversionWebPageFragment.url!!.substring(
                                    0,
                                    min(10, this@ConversionWebPageFragment.url!!.length)
                                )
                            )
                        } else topBar?.setTitle(title)
                    }
                }

                override fun onJsAlert(
                    view: WebView?,
                    url: String?,
                    message: String?,
                    result: JsResult?
                ): Boolean {
                    // The alert is confirmed straight away and true is returned, so WebView shows
                    // no dialog of its own.
                    result?.confirm()
                    return true
                }

                override fun onJsConfirm(
                    view: WebView?,
                    url: String?,
                    message: String?,
                    result: JsResult?
                ): Boolean {
                    // Cancelling makes every JavaScript confirm() return false without asking the
                    // user.
                    result?.cancel()
                    return true
                }

                override fun onGeolocationPermissionsShowPrompt(
                    origin: String?,
                    callback: GeolocationPermissions.Callback?
                ) {
                    // Location access is denied, and retain=false means the denial is not
                    // remembered, so the page may ask again.
                    callback?.invoke(origin, false, false)
                    super.onGeolocationPermissionsShowPrompt(origin, callback)
                }
            }
        }
        // The address is built from contId, e.g. 42 gives ".../news_common/42.html", and then
        // passed through NetConstants.url.
        url = NetConstants.url("http://cdn.newsfeed.example/news_common/$contId.html")
        Logger.tag("URL--->").debug(url.toString())
        // A null url falls back to an empty string, so loadUrl never receives null.
        mViewBinding.webview.loadUrl(url ?: "")
    }

    private fun toggleCollection() {
        val dbHelper = CollectionDbHelper(requireActivity(), "Collection.db", 1)
        val db = dbHelper.writableDatabase
        val values = ContentValues()
        val cursor = db.query(
            "my_collection", arrayOf("is_collection"), " cont_id = ? ",
            arrayOf(contId.toString()), null, null, null
        )
        // Re-reading here keeps the toggle correct even if the row changed after the page was
        // loaded.
        if (cursor.moveToFirst()) {
            collectionState = cursor.getInt(0)
        }
        cursor.close()
        // A 0 becomes 1 and any other value becomes 0; update only changes an existing row, so
        // with no row for contId nothing is written although the icon and toast still change.
        if (collectionState == 0) {
            mViewBinding.btnCollection.setImageResource(R.mipmap.ic_callection_on)
            shortToast("收藏成功！")
            values.put("is_collection", 1)
            // 修改指定列
            val whereClause = " cont_id = ?"
            val whereArgs = arrayOf(contId.toString())

            db.update("my_collection", values, whereClause, whereArgs)
        } else {
            mViewBinding.btnCollection.setImageResource(R.mipmap.ic_callection_off)
            shortToast("取消收藏")
            values.put("is_collection", 0)

            // 修改指定列
            val whereClause = "cont_id=?"
            val whereArgs = arrayOf(contId.toString())

            db.update("my_collection", values, whereClause, whereArgs)
        }
        db.close()
    }

    fun finishActivity() {
        activity?.finish()
    }

    private fun loadNativeAd() {
        // Returns early when detached, since requireActivity and requireContext below would throw.
        if (activity == null) {
            return
        }
        if (AdGate.isEnabled("banner_ad_settings")) {
            // The helper is created once and reused on later calls.
            if (nativeAdHelper == null) {
                nativeAdHelper = NativeAdHelper(requireActivity())
            }
            val width = DimenUtil.getScreenWidth(requireContext())
            // The ad is requested at full screen width into adContainer.
            nativeAdHelper!!.loadNativeAd(
                "YOUR_TOPON_PLACEMENT_ID",
                mViewBinding.adContainer,
                width,
                null,
                null,
                object : ATNativeNetworkListener {
                    override fun onNativeAdLoaded() {
                        // 延迟显示广告区域
                        launch {
                            // The ad frame becomes visible 500 ms after the ad loads.
                            delay(500)
                            mViewBinding.adFrame.visibility = View.VISIBLE
                        }
                    }

                    // A failed load is ignored, so the ad frame stays in whatever visibility the
                    // layout gives it.
                    override fun onNativeAdLoadFail(adError: AdError?) {}
                })
        }
    }

    /**
     * Order: buttons are wired first, then the page loads, then the interstitial is shown and the
     * native ad requested.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StatusBarHelper.setTranslucentStatus(requireActivity())
        StatusBarHelper.setLightMode(activity)
        mViewBinding.lifecycleOwner = viewLifecycleOwner
        mViewBinding.apply {
            btnCollection.setOnClickListener {
                toggleCollection()
            }
            // Back navigates to MainActivity and also triggers the consult interstitial.
            btnBack.setOnClickListener {
                MainActivity.start(this@ConversionWebPageFragment)
                showInterstitialAd("inter_ad_consult") {}
            }
        }
        loadWebPage()
        showInterstitialAd("inter_ad_consult") {}
        loadNativeAd()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Child views are removed before destroy so the WebView is torn down empty.
        mViewBinding.webview.removeAllViews()
        mViewBinding.webview.destroy()
    }

    override fun onPause() {
        super.onPause()
        // Pausing the WebView with the fragment stops its page processing while hidden; onResume
        // restarts it.
        mViewBinding.webview.onPause()
    }

    override fun onResume() {
        super.onResume()
        mViewBinding.webview.onResume()
    }

    /**
     * Uses the same navigation as the back button, without the interstitial.
     */
    override fun openMain() {
        MainActivity.start(this@ConversionWebPageFragment)
    }

}
