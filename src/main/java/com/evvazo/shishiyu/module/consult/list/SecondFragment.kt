/*
 * Fetches headlines of one type from the network, saves each one as a row in a local SQLite table,
 * and shows them in a RecyclerView where every fourth row can also carry a native ad.
 * onActivityCreated wires the data binding, shows an interstitial and calls loadNews(3). loadNews
 * runs in lifecycleScope, refills newsList, writes the rows and then calls initList, which builds
 * the adapter over that same list. Tapping a row passes the item's contId and position to
 * openArticle.
 */
package com.evvazo.shishiyu.module.consult.list

import android.content.ContentValues
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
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
import com.evvazo.shishiyu.databinding.FragmentSecondBinding
import com.evvazo.shishiyu.module.base.MYBaseFragment
import com.evvazo.shishiyu.module.consult.ConversionWebPageFragment
import app.recycler.ItemClickListener
import util.DimenUtil
import logging.Logger
import com.welsalia.topon.module.nativee.NativeAdHelper as AdLoader
import database.CollectionDbHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SecondFragment : MYBaseFragment<FragmentSecondBinding, SecondViewModel>() {

    override val viewModel: SecondViewModel by viewModel()

    /**
     * Built on first access, so requireActivity only runs once the first ad row is bound and the
     * fragment is attached.
     */
    private val adLoader: AdLoader? by lazy { AdLoader(requireActivity()) }

    // 新闻列表
    var newsList:MutableList<NewsList> = mutableListOf()

    // 加载新闻，更新到数据库中
    fun loadNews(type:Int)  {
        lifecycleScope.launch {
            val apiService: ApiService = ApiService.getService()
            // Any exception from the request ends the coroutine here, so the list, the table and
            // the adapter stay as they were.
            val response = runCatching { apiService.getRandomHeadline(type) }.getOrElse { return@launch }
            newsList.clear()
            newsList.addAll(response.data)
            // A new helper is opened on every call, and every fetched item is inserted again.
            // insert returns -1 for a row that fails, and that id is what gets logged.
            val db = CollectionDbHelper(requireActivity(),"Collection.db",1).writableDatabase
            for (i in 0 until newsList.size) {
                val values = ContentValues().apply {
                    put("count_id", newsList[i].id)
                    put("type_id", newsList[i].typeId)
                    put("cont_id", newsList[i].contId)
                    put("title", newsList[i].title)
                    put("url", newsList[i].pictureUrl)
                }
                val newRowId = db.insert("my_collection", null, values)
                Logger.tag("插入数据").log(newRowId.toString())
            }
            db.close()
            // Runs only after the list is filled, because the adapter is given newsList as it
            // stands.
            initList()
        }
    }

    // 初始化RV列表
    fun initList() {
        mViewBinding.rvNews.adapter = object :
            CommonAdapter<NewsList>(ListHelper.itemCallback(), 1, 18, onItemClickListener = ItemClickListener { _, _, item, position ->
                openArticle(item.contId, position)
            }) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_news
            }

            override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {
                super.onBindViewHolder(holder, position)

                // Matches positions 3, 7, 11 and so on, which are the fourth, eighth and twelfth
                // rows. The frame is hidden first so a recycled row shows nothing until a new ad
                // loads.
                if (((position + 1) % 4 == 0)){
                    // 加载广告
                    holder.itemView.findViewById<LinearLayout>(R.id.adFrame1).visibility = View.GONE
                    if (AdGate.isEnabled("banner_ad_news")) {
                        // Screen width minus 50dp in pixels. At 1080px and density 3, this is 1080
                        // - 150 = 930.
                        val contentWidth = DimenUtil.getScreenWidth(requireContext()) - DimenUtil.dp2px(requireContext(), 50).toInt()

                        // 根据id获取自定义广告View和外层布局
                        val nativeAdView = holder.itemView.findViewById<ATNativeAdView>(R.id.adContainer1)
                        val adFrame = holder.itemView.findViewById<LinearLayout>(R.id.adFrame1)

                        adLoader?.loadNativeAd("YOUR_NATIVE_PLACEMENT_ID", nativeAdView, contentWidth, null, null, object :
                            ATNativeNetworkListener {
                            override fun onNativeAdLoaded() {
                                // The frame is shown 500 ms after the ad loads. If loading fails,
                                // it stays hidden.
                                launch{
                                    delay(500)
                                    adFrame.visibility = View.VISIBLE
                                }
                            }

                            override fun onNativeAdLoadFail(adError: AdError?) {

                            }
                        })
                    }
                }
                else {
                    holder.itemView.findViewById<LinearLayout>(R.id.adFrame1).visibility = View.GONE
                }
            }
        }.apply {
            submitList(newsList)
        }
    }

    // 跳转文章
    fun openArticle(id: Int, position: Int) {
        ConversionWebPageFragment.open(this, id, position)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewBinding.page = this
        mViewBinding.lifecycleOwner = this
        mViewBinding.viewModel = viewModel
        showInterstitialAd("inter_ad_consult") {}
        loadNews(3)

    }
}
