/*
 * Fetches a random batch of news for a type id and copies it into newsList. It then writes each
 * item as a row of the "my_collection" table in a local database, and only after that builds the
 * RecyclerView adapter over the list. onActivityCreated sets the binding variables, requests an
 * interstitial ad and starts the load with type 5. Every fourth row may request a native ad into
 * its own frame, which stays hidden until that ad loads. Clicking a row opens the web page
 * fragment with the item's contId and position.
 */
package com.evvazo.shishiyu.module.consult.list

import android.content.ContentValues
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ListAdapter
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
import com.evvazo.shishiyu.databinding.FragmentFourthBinding
import com.evvazo.shishiyu.module.base.MYBaseFragment
import com.evvazo.shishiyu.module.consult.ConversionWebPageFragment
import util.DimenUtil
import logging.Logger
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.welsalia.topon.module.nativee.NativeAdHelper as AdLoader
import org.koin.androidx.viewmodel.ext.android.viewModel
import database.CollectionDbHelper

class FourthFragment : MYBaseFragment<FragmentFourthBinding, FourthViewModel>() {
    override val viewModel by viewModel<FourthViewModel>()

    /**
     * Shared state: loadNews clears and refills it, then initList hands it to a new adapter.
     */
    var newsList: MutableList<NewsList> = ArrayList()

    fun loadNews(typeId: Int) {
        // Any exception from the request ends the coroutine without a message, so the list, the
        // database and the adapter stay as they were.
        lifecycleScope.launch {
            //请求新闻数据
            val news = runCatching { ApiService.getService().getRandomHeadline(typeId) }.getOrElse { return@launch }
            //向新闻列表中添加数据（重新加载时换成这次的）
            newsList.clear()
            newsList.addAll(news.data)
            //保存数据到数据库可收藏
            val dbHelper = CollectionDbHelper(this@FourthFragment.requireActivity(), "Collection.db", 1)
            val db = dbHelper.writableDatabase
            for (i in 0 until newsList.size) {
                val values = ContentValues().apply {
                    put("count_id", newsList[i].id)
                    put("type_id", newsList[i].typeId)
                    put("cont_id", newsList[i].contId)
                    put("title", newsList[i].title)
                    put("url", newsList[i].pictureUrl)

                }
                // insert returns the new row id, or -1 if the row could not be written, and that
                // value is what gets logged.
                val newId = db.insert("my_collection", null, values)
                Logger.tag("插入数据").log(newId.toString())
            }
            // Closed before initList runs, so the list is shown only after every row has been
            // written.
            db.close()
            initList()
        }
    }

    fun initList() {
        val rvNews: androidx.recyclerview.widget.RecyclerView = mViewBinding.rvNews
        val adapter: ListAdapter<NewsList, BaseViewHolder<ViewDataBinding>> = object : CommonAdapter<NewsList>(
            ListHelper.itemCallback(),
            1,
            18,
            onItemClickListener = { _, _, t, position ->
                goConversionWebPage(t.contId, position)
            }
        ) {
            override fun getLayoutId(viewType: Int): Int = R.layout.item_news

            override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {
                super.onBindViewHolder(holder, position)    //绑定基础数据
                // Worked example: positions 3, 7 and 11 give (position + 1) % 4 == 0, so the
                // fourth, eighth and twelfth rows are ad rows.
                when ((position + 1) % 4) {   //每隔4项显示一个广告位
                    0 -> {
                        // Hidden first because a recycled holder may still show a frame from an
                        // earlier ad row.
                        holder.itemView.findViewById<LinearLayout>(R.id.adFrame1).visibility = View.GONE
                        if (AdGate.isEnabled("banner_ad_news")) {
                            // Ad width in pixels is the screen width less 50dp.
                            val adWidth = DimenUtil.getScreenWidth(requireContext()) - DimenUtil.dp2px(requireContext(), 50).toInt()
                            val adContainer = holder.itemView.findViewById<ATNativeAdView>(R.id.adContainer1)
                            val adFrame = holder.itemView.findViewById<LinearLayout>(R.id.adFrame1)   //动态关闭广告位
                            adLoader?.loadNativeAd("YOUR_NATIVE_AD_PLACEMENT_ID", adContainer, adWidth, null, null, object :
                                ATNativeNetworkListener {
                                override fun onNativeAdLoaded() {
                                    // The frame becomes visible half a second after the load
                                    // callback.
                                    this@FourthFragment.launch {
                                        delay(500)
                                        adFrame.visibility = View.VISIBLE
                                    }
                                }

                                // On failure the frame stays hidden.
                                override fun onNativeAdLoadFail(error: AdError?) {
                                }
                            })
                        }
                    }

                    else -> {
                        // Every non-ad row hides the frame.
                        holder.itemView.findViewById<LinearLayout>(R.id.adFrame1).visibility = View.GONE
                    }
                }
            }
        }
        adapter.submitList(newsList)
        rvNews.adapter = adapter
    }

    fun goConversionWebPage(id: Int, position: Int) {
        ConversionWebPageFragment.open(this, id, position)
    }

    /**
     * Built on first use from the hosting activity, so it needs the fragment to be attached.
     */
    private val adLoader: AdLoader? by lazy { AdLoader(requireActivity()) }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        mViewBinding.run {
            page = this@FourthFragment
            viewModel = this@FourthFragment.viewModel
            lifecycleOwner = this@FourthFragment
        }

        showInterstitialAd("inter_ad_consult"){}

        // The list is filled asynchronously after the view is bound.
        loadNews(5)
    }
}
