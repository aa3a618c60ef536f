/*
 * Opens a configurable search ad page: when the ad flag is on and a URL template is configured,
 * the keyword is placed into the template and the page opens in WebPageFragment, with launch
 * failures only logged.
 */
package search.ad

import android.text.TextUtils

import com.welsalia.common.module.web.WebPageFragment
import com.welsalia.common.util.AdGate

import logging.Logger

object SearchAdHelper {
    private const val searchAdKey = "search_ad_demo"
    private const val searchPlaceholder = "{searchTxt}"

    /**
     * 是否启用搜索广告。
     */
    fun isSearchAdEnabled(): Boolean {
        return AdGate.isEnabled(searchAdKey)
    }

    /**
     * 跳转搜索广告（WebPageFragment），不存在则不处理。
     */
    fun openSearchAd(from: Any, keyword: String, title: String = "搜索") {
        if (!isSearchAdEnabled()) return
        val adUrl = AdGate.getValue(searchAdKey) ?: return
        if (adUrl.isEmpty()) return
        val url = buildSearchUrl(adUrl, keyword)
        Logger.info("append url:$url")
        if (TextUtils.isEmpty(url)) return
        runCatching {
            WebPageFragment.start(from, url, title)
        }.onFailure {
            Logger.error("start failed:$it")
        }
    }

    /**
     * 根据占位符生成最终的搜索广告链接。
     */
    private fun buildSearchUrl(url: String, keyword: String): String {
        // Every occurrence of the placeholder is replaced with the keyword as given, e.g.
        // "...?q={searchTxt}" with "shoes" gives "...?q=shoes"; a template without it is used as
        // is.
        return if (url.contains(searchPlaceholder)) {
            url.replace(searchPlaceholder, keyword)
        } else {
            url
        }
    }
}
