/*
 * Shows a URL in a WebView inside FragmentHostActivity. The URL and title are taken back out of
 * the host activity's intent, where start put them through PageStarter.
 */
package com.welsalia.common.module.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.welsalia.base.util.FragmentHostActivity
import com.welsalia.base.util.PageStarter

/** 网页页面：在 [FragmentHostActivity] 里以 WebView 打开 [EXTRA_URL]，页面标题为 [EXTRA_TITLE] */
class WebPageFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val intent = requireActivity().intent
        // The title is the host activity's title, and it is null when the extra is absent.
        requireActivity().title = intent.getStringExtra(EXTRA_TITLE)
        return WebView(requireContext()).apply {
            settings.javaScriptEnabled = true
            // With a WebViewClient set, links open inside this WebView instead of handing off to
            // another app.
            webViewClient = WebViewClient()
            // A missing url extra throws here.
            loadUrl(intent.getStringExtra(EXTRA_URL)!!)
        }
    }

    companion object {
        const val EXTRA_URL = "url"
        const val EXTRA_TITLE = "title"

        /** 从 Activity、Fragment 或其他 Context [from] 打开网页 */
        @JvmStatic
        fun start(from: Any, url: String, title: String) {
            // Both extras travel on the FragmentHostActivity intent, which is why onCreateView
            // reads requireActivity().intent.
            PageStarter.from(from).putExtra(EXTRA_URL, url).putExtra(EXTRA_TITLE, title).startFragment(WebPageFragment::class.java)
        }
    }
}
