/*
 * Fetches a batch of headlines for a fixed type, stores each one as a row in a local SQLite table,
 * and then shows them in a recycler list. loadNewsList runs on the lifecycle coroutine scope and
 * refills the shared newsList. It writes that list to the database and only then calls initList,
 * which builds a fresh adapter over the same list. Every fourth row can host a native ad, and its
 * frame stays hidden until the ad reports that it has loaded.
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
import com.evvazo.shishiyu.databinding.FragmentFifthBinding
import com.evvazo.shishiyu.module.base.MYBaseFragment
import com.evvazo.shishiyu.module.consult.ConversionWebPageFragment
import util.DimenUtil
import logging.Logger
import com.welsalia.topon.module.nativee.NativeAdHelper as AdLoader
import database.CollectionDbHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class FifthFragment : MYBaseFragment<FragmentFifthBinding, FifthViewModel>() {

    override val viewModel by viewModel<FifthViewModel>()

    /**
     * Filled only by loadNewsList and handed directly to the adapter, so its contents are what the
     * list displays.
     */
    var newsList = mutableListOf<NewsList>()

    /**
     * Created on first use from a bound row, so the fragment must be attached to an activity at
     * that point.
     */
    private val adManager: AdLoader? by lazy { AdLoader(requireActivity()) }

    fun loadNewsList(typeID:Int){
        lifecycleScope.launch {
            // If the request throws, the coroutine ends here: the old list is kept, nothing is
            // written and the adapter is not rebuilt.
            val result = runCatching { ApiService.getService().getRandomHeadline(typeID) }.getOrElse { return@launch }
            newsList.clear()
            newsList.addAll(result.data)
            // A new helper and writable connection are opened on every load and closed after the
            // loop.
            val dbHelper: CollectionDbHelper = CollectionDbHelper(requireActivity(), "Collection.db", 1)
            val db = dbHelper.writableDatabase

            for (x in newsList.indices) {
                // 准备数据
                val values = ContentValues().apply {
                    put("count_id", newsList[x].id)
                    put("type_id", newsList[x].typeId)
                    put("cont_id", newsList[x].contId)
                    put("title", newsList[x].title)
                    put("url", newsList[x].pictureUrl)
                }
                //// 插入数据
                val newRowId = db.insert("my_collection", null, values)
                Logger.tag("插入数据").debug(newRowId.toString())
            }
            db.close()
            // Runs after the database is closed, so the list is shown only once every row has been
            // inserted.
            initList()
        }
    }

    fun initList() {
        val list = mViewBinding.rvNews
        val dataList = ListHelper.itemCallback<NewsList>()

        val adapter = object :
            CommonAdapter<NewsList>(dataList, 1, 18, onItemClickListener = { _, _, data, position ->
            openConsultWebPage(data.contId, position)
        }) {
            override fun getLayoutId(viewType: Int) = R.layout.item_news

            /**
             * 绑定完成后回调,ID等数据设置完成
             */
            override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {
                super.onBindViewHolder(holder, position)
                // Zero-based positions 3, 7 and 11 are the fourth, eighth and twelfth rows. The
                // frame is hidden first so it stays out of sight until an ad arrives.
                if (((position + 1) % 4 == 0)) { // 每第四条显示广告位
                    holder.itemView.findViewById<LinearLayout>(R.id.adFrame1).visibility = View.GONE
                    if (AdGate.isEnabled("banner_ad_news")) {
                        // Screen width less 50 dp; for example, a 1080 px screen at density 3
                        // gives 1080 − 150 = 930 px.
                        val adWidth =
                            DimenUtil.getScreenWidth(requireContext()) - (DimenUtil.dp2px(requireContext(), 50).toInt()) // 广告宽度
                        val nativeAdView = holder.itemView.findViewById<ATNativeAdView>(R.id.adContainer1)
                        val adFrame = holder.itemView.findViewById<LinearLayout>(R.id.adFrame1)
                        adManager?.loadNativeAd(
                            placementId = "PLACEMENT_ID_PLACEHOLDER",
                            nativeAdView = nativeAdView,
                            adWidth = adWidth,
                            localMap = null,
                            customMap = null,
                            callback = object : ATNativeNetworkListener {
                                override fun onNativeAdLoaded() {
                                    launch {
                                        // Waits half a second after the load callback before
                                        // revealing the frame.
                                        delay(500)
                                        // 渲染广告完成
                                        adFrame.visibility = View.VISIBLE
                                    }
                                }

                                override fun onNativeAdLoadFail(p0: AdError?) {
                                }
                            }
                        )
                    }
                } else {
                    // Non-ad rows hide the frame too, since a recycled view may come from an ad
                    // row where the frame was made visible.
                    holder.itemView.findViewById<LinearLayout>(R.id.adFrame1).visibility =
                        View.GONE
                }
            }
        }

        // 添加数据后刷新
        adapter.submitList(newsList)

        list.adapter = adapter
    }

    fun openConsultWebPage(id: Int, position: Int) {
        ConversionWebPageFragment.open(this, id, position)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewBinding.page = this
        mViewBinding.viewModel = viewModel
        mViewBinding.lifecycleOwner = this
        showInterstitialAd("inter_ad_consult"){

        }
        loadNewsList(6)
    }
}
