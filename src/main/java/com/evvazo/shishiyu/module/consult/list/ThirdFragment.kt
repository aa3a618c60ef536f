/*
 * Shows an interstitial when created, fetches a list of random headlines for a type, saves each
 * item as a row in a local SQLite table, and then shows the list in a RecyclerView. newsList is
 * shared state: loadNews clears and refills it, and only then calls initList, which hands the same
 * list to a new adapter. In the list, every fourth row tries to load a native ad into its ad
 * frame, if the ad gate allows it. Tapping a row opens the article page with the item's content id
 * and its position.
 */
package com.evvazo.shishiyu.module.consult.list

import android.content.ContentValues
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ListAdapter
import app.recycler.ItemClickListener
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.BaseViewHolder
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.common.util.AdGate
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeNetworkListener
import com.evvazo.shishiyu.R
import com.evvazo.shishiyu.data.bean.NewsList
import com.evvazo.shishiyu.data.net.ApiService
import com.evvazo.shishiyu.databinding.FragmentThirdBinding
import com.evvazo.shishiyu.module.base.MYBaseFragment
import com.evvazo.shishiyu.module.consult.ConversionWebPageFragment
import util.DimenUtil
import logging.Logger
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.welsalia.topon.module.nativee.NativeAdHelper as AdLoader
import org.koin.androidx.viewmodel.ext.android.viewModel
import database.CollectionDbHelper

class ThirdFragment : MYBaseFragment<FragmentThirdBinding, ThirdViewModel>() {
    override fun isLazyLoad(): Boolean {
        return false
    }

    override val viewModel: ThirdViewModel by viewModel()
    var newsList = mutableListOf<NewsList>()
    fun loadNews(typeId: Int) {
        lifecycleScope.launch {
            // If the request throws, the coroutine just ends: newsList, the database and the list
            // view stay as they were.
            val response = runCatching { ApiService.getService().getRandomHeadline(typeId) }.getOrElse { return@launch }
            // Clearing first means the list holds only the latest response, never items from an
            // earlier call.
            newsList.clear()
            newsList.addAll(response.data)
            val dbHelper = CollectionDbHelper(
                requireActivity(), "Collection.db", 1
            )
            val db = dbHelper.writableDatabase

            // Each item becomes one row. The picture URL is stored in the "url" column.
            for (i in 0 until newsList.size) {
                val values =
                    ContentValues().apply {
                        put("count_id", newsList[i].id)
                        put("type_id", newsList[i].typeId)
                        put("cont_id", newsList[i].contId)
                        put("title", newsList[i].title)
                        put("url", newsList[i].pictureUrl)
                    }
                // insert returns the new row id, or -1 if it fails. Either value is only logged.
                val newRowId = db.insert("my_collection", null, values)
                Logger.tag("插入数据").log(newRowId.toString())
            }
            db.close()
            // The adapter is built only after the fetch and the writes, so it gets the filled
            // list.
            initList()
        }
    }
    fun initList() {
        val rvNews = mViewBinding.rvNews
        val adapter: ListAdapter<NewsList, BaseViewHolder<ViewDataBinding>> = object : CommonAdapter<NewsList>(
            ListHelper.itemCallback(),
            1,
            18,
            onItemClickListener = ItemClickListener<NewsList> { _: View, _: View, t: NewsList, position: Int ->
                openArticle(t.contId, position)
            }
        ) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_news
            }

            override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {
                super.onBindViewHolder(holder, position)
                // 每隔4条插入一条原生广告
                if ((position + 1) % 4 == 0) {
                    // The frame is hidden before the ad request, so a recycled holder does not
                    // show an old ad until the new one loads.
                    holder.itemView.findViewById<LinearLayout>(R.id.adFrame1).visibility = View.GONE
                    if (AdGate.isEnabled("banner_ad_news")) {
                        // The width is the screen width minus 50dp in pixels. For example, if the
                        // screen is 1080px and 50dp is 150px, the width is 930.
                        var adWidth = DimenUtil.getScreenWidth(requireContext()) - DimenUtil.dp2px(requireContext(), 50).toInt()
                        val adContainer = holder.itemView.findViewById<ATNativeAdView>(R.id.adContainer1)
                        val adFrame = holder.itemView.findViewById<LinearLayout>(R.id.adFrame1)
                        adLoader?.loadNativeAd("YOUR_PLACEMENT_ID", adContainer, adWidth, null, null, object : ATNativeNetworkListener{
                            override fun onNativeAdLoaded() {
                                this@ThirdFragment.launch {
                                    delay(500)
                                    // The frame appears half a second after the ad loads.
                                    adFrame.visibility=View.VISIBLE
                                }
                            }

                            // On failure nothing changes, so the frame stays hidden.
                            override fun onNativeAdLoadFail(p0: AdError?) {
                            }

                        })
                    }
                } else {
                    // Rows without an ad always hide the frame, because holders are reused across
                    // positions.
                    holder.itemView.findViewById<LinearLayout>(R.id.adFrame1).visibility =
                        View.GONE
                }
            }
        }
        adapter.submitList(newsList)
        rvNews.adapter = adapter
    }
    /**
     * The loader is created on the first ad-row bind and is then reused for every later ad row.
     */
    private val adLoader: AdLoader? by lazy { AdLoader(requireActivity()) }

    fun openArticle(contId: Int, position: Int) { //跳转article
        ConversionWebPageFragment.open(this, contId, position)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The bindings are set before loadNews runs, so they are ready when initList later reads
        // mViewBinding.
        mViewBinding.page = this
        mViewBinding.viewModel = viewModel
        mViewBinding.lifecycleOwner = this

        showInterstitialAd("inter_ad_consult") {}
        loadNews(4)
    }
}
