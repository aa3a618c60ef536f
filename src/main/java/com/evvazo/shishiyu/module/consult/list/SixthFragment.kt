/*
 * Shows a list of news headlines for type 8 and saves each fetched item as a row in the local
 * Collection.db table before the list is built. onActivityCreated binds the page and view model,
 * requests an interstitial ad, and then calls fetchNewsList. fetchNewsList refills the shared
 * newsList and then calls initList, which builds an adapter over that same list. Every fourth row
 * may load a native ad into its own container, and all other rows keep their ad frame hidden.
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
import com.evvazo.shishiyu.databinding.FragmentSixthBinding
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

class SixthFragment : MYBaseFragment<FragmentSixthBinding, SixthViewModel>() {

    override val viewModel by viewModel<SixthViewModel>()
    /**
     * Created on first access, which happens inside onBindViewHolder, so the fragment must still
     * be attached to an activity when rows bind, because requireActivity throws otherwise.
     */
    val nativeAdLoader: AdLoader? by lazy { AdLoader(requireActivity()) }


    /**
     * fetchNewsList replaces the contents of this one instance, and initList hands the same
     * instance to the adapter.
     */
    var newsList: MutableList<NewsList> = mutableListOf()

    fun fetchNewsList(typeId: Int) {
        lifecycleScope.launch {
            // If the request fails, the coroutine ends quietly and both newsList and the visible
            // list stay as they were.
            val data = runCatching { ApiService.getService().getRandomHeadline(typeId) }.getOrElse { return@launch }
            // Clearing first means the list holds only the latest response and not an accumulation
            // of earlier ones.
            newsList.clear()
            newsList.addAll(data.data)
            var dbHelper = CollectionDbHelper(requireActivity(), "Collection.db", 1)
            var db = dbHelper.writableDatabase
            // For an empty response the range is 0..-1, so no rows are inserted.
            for (item in 0..newsList.size-1) {
                val values = ContentValues().apply {
                    // 定义要插入的数据
                    put("count_id", newsList[item].id)
                    put("type_id", newsList[item].typeId)
                    put("cont_id", newsList[item].contId)
                    put("title", newsList[item].title)
                    put("url", newsList[item].pictureUrl)
                }
                // 插入新行并获取新行的主键值
                val newRowId = db.insert("my_collection", null, values)
                Logger.tag("插入数据").log(newRowId.toString())
            }
            db.close()
            // This runs after the database is closed and builds a fresh adapter on every fetch.
            initList()
        }
    }

    fun initList() {
        mViewBinding.rvNews?.run {
            adapter = with(ListHelper) {
                object :CommonAdapter<NewsList>(
                    itemCallback(),
                    1,
                    18,
                    onItemClickListener = ItemClickListener { itemView, view, item, position ->
                        openWebPage(item.contId, position)
                    },
                ) {
                    override fun getLayoutId(viewType: Int): Int {
                        return R.layout.item_news
                    }

                    override fun onBindViewHolder(
                        holder: BaseViewHolder<ViewDataBinding>,
                        position: Int
                    ) {
                        super.onBindViewHolder(holder, position)
                        // 每第4项显示一条信息流广告
                        if ((position+1)%4==0){
                            // The frame stays hidden until an ad actually loads, so an empty ad
                            // slot never appears.
                            holder.itemView.findViewById<LinearLayout>(R.id.adFrame1).visibility = View.GONE
                            if (AdGate.isEnabled("banner_ad_news")){
                                val screenWidth = DimenUtil.getScreenWidth(requireContext())
                                // The ad width is the screen width minus 50dp. On a 1080px screen
                                // at density 3, that is 1080 - 150 = 930px.
                                val padding = DimenUtil.dp2px(requireContext(),50).toInt()
                                val adContainer = holder.itemView.findViewById<ATNativeAdView>(R.id.adContainer1)
                                val adframe = holder.itemView.findViewById<LinearLayout>(R.id.adFrame1)
                                nativeAdLoader?.loadNativeAd(
                                    "b670885f58325b",
                                    adContainer,
                                    screenWidth - padding,
                                    null,
                                    null,
                                    object : ATNativeNetworkListener {
                                        override fun onNativeAdLoaded() {
                                            //核心调用，显示广告
                                            this@SixthFragment.launch {
                                                // The frame is shown half a second after the ad
                                                // loads.
                                                delay(500)
                                                adframe.visibility = View.VISIBLE
                                            }
                                        }
                                        // On failure the frame stays hidden, as set above.
                                        override fun onNativeAdLoadFail(p0: AdError?) {

                                        }
                                    }
                                )
                            }
                        } else {
                            // Rows are recycled, so a row that once held an ad must hide the frame
                            // again.
                            val adframe = holder.itemView.findViewById<LinearLayout>(R.id.adFrame1)
                            adframe.visibility = View.GONE
                        }
                    }
                }.apply {
                    submitList(newsList)
                }
            }
        }
    }

    fun openWebPage(id: Int, position: Int) {
        ConversionWebPageFragment.open(this@SixthFragment, id, position)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        mViewBinding.page = this
        mViewBinding.viewModel = viewModel
        mViewBinding.lifecycleOwner = this

        // Nothing runs after the interstitial, because the callback is empty.
        showInterstitialAd("inter_ad_consult") {

        }

        fetchNewsList(8)
    }
}
