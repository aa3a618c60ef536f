/*
 * Shows a list of headlines fetched from the API and mixes native ad slots into the list. After
 * the activity is created, the fragment loads category 0. Each fetched item is also written as a
 * row in the local collection database. Only after those inserts does it build a new adapter over
 * the shared newsList and attach it to rvNews, so loadNews must fill newsList before initList
 * runs. On rows chosen by a remote flag, a native ad is requested, and its frame is shown only
 * once the ad has loaded.
 */
package com.evvazo.shishiyu.module.consult.list

import android.content.ContentValues
import android.os.Bundle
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
import com.evvazo.shishiyu.databinding.FragmentFirstBinding
import com.evvazo.shishiyu.module.base.MYBaseFragment
import com.evvazo.shishiyu.module.consult.ConversionWebPageFragment
import util.DimenUtil
import logging.Logger
import com.welsalia.topon.module.nativee.NativeAdHelper as AdLoader
import org.koin.androidx.viewmodel.ext.android.viewModel
import database.CollectionDbHelper
import app.recycler.ItemClickListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FirstFragment : MYBaseFragment<FragmentFirstBinding, FirstViewModel>() {

    override val viewModel: FirstViewModel by viewModel()

    override fun isLazyLoad(): Boolean = false

    var newsList: MutableList<NewsList> = mutableListOf()

    /**
     * The click handler passes the item's contId, not its id, along with the adapter position.
     */
    private fun openArticle(id: Int, position: Int) {
        ConversionWebPageFragment.open(this, id, position)
    }

    fun loadNews(typeId: Int) {
        lifecycleScope.launch {
            val apiService = ApiService.getService()
            // If the request throws, the coroutine ends quietly, and newsList and the list on
            // screen keep whatever the previous load left.
            val data = runCatching { apiService.getRandomHeadline(typeId) }.getOrElse { return@launch }

            // The list is cleared and refilled in place, so the adapter built in initList receives
            // this same list object.
            newsList.clear()
            newsList.addAll(data.data)

            // Each item in the response becomes one row of my_collection, written through one
            // writable database that is closed after the loop.
            val dbHelper = CollectionDbHelper(requireActivity(), "Collection.db", 1)
            val db = dbHelper.writableDatabase
            for (i in newsList.indices) {
                val values = ContentValues().apply {
                    put("count_id", newsList[i].id)
                    put("type_id", newsList[i].typeId)
                    put("cont_id", newsList[i].contId)
                    put("title", newsList[i].title)
                    put("url", newsList[i].pictureUrl)
                }

                // SQLiteDatabase.insert returns the new row id, or -1 on failure, and the result
                // is only logged.
                val newID = db.insert("my_collection", null, values)

                Logger.tag("插入数据").d(newID.toString())
            }
            db.close()


            // This runs only after every insert, and each call builds a new adapter.
            initList()
        }


    }

    fun loadInitialNews() {
        loadNews(0)
    }

    /**
     * Created on the first bound ad row and kept for the life of the fragment.
     */
    val nativeAdLoader: AdLoader? by lazy { AdLoader(requireActivity()) }
    fun initList() {
        val rvNews = mViewBinding.rvNews
        val adapter = object : CommonAdapter<NewsList>(
            ListHelper.itemCallback(),
            1,
            18,
            onItemClickListener = ItemClickListener<NewsList> { _, _, item, position ->
                openArticle(item.contId, position)
            }
        ) {
            override fun getLayoutId(viewType: Int): Int = R.layout.item_news

            override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {
                super.onBindViewHolder(holder, position)
                // every fourth item hosts a native ad slot
                if ((position + 1) % 4 == 0) {
                    // The frame is hidden before any request, so a recycled view does not show an
                    // old ad while the new one loads.
                    holder.itemView.findViewById<LinearLayout>(R.id.adFrame1).visibility = android.view.View.GONE
                    if (AdGate.isEnabled("banner_ad_settings")) {
                        // Ad width is the screen width minus 50dp; at 3x density on a 1080px
                        // screen that gives 1080 - 150 = 930px.
                        val w: Int =
                            DimenUtil.getScreenWidth(requireContext()) - DimenUtil.dp2px(requireContext(), 50).toInt()
                        val adFrame1 =
                            holder.itemView.findViewById<LinearLayout>(R.id.adFrame1)
                        val adContainer =
                            holder.itemView.findViewById<ATNativeAdView>(R.id.adContainer1)
                        nativeAdLoader?.loadNativeAd(
                            "YOUR_NATIVE_PLACEMENT_ID",
                            adContainer,
                            w,
                            null,
                            null,
                            object : ATNativeNetworkListener {
                                override fun onNativeAdLoaded() {

                                    launch {
                                        // The frame becomes visible 500 ms after the load
                                        // callback.
                                        delay(500)
                                        adFrame1.visibility = android.view.View.VISIBLE

                                    }
                                }

                                // On failure the frame stays GONE as set above.
                                override fun onNativeAdLoadFail(adError: AdError?) {

                                }
                            })
                    }

                } else {
                    val adFrame1 =
                        holder.itemView.findViewById<LinearLayout>(R.id.adFrame1)
                    // Rows without an ad hide the frame, so a view recycled from an ad row does
                    // not keep it visible.
                    adFrame1.visibility = android.view.View.GONE
                }
            }
        }
        adapter.submitList(newsList)
        Logger.tag("数据").d("~~~" + newsList.getOrNull(0).toString())
        rvNews.adapter = adapter
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewBinding.let {
            it.page = this
            it.viewModel = viewModel
            // Setting the lifecycle owner lets the layout's data-binding expressions observe and
            // refresh from this fragment's lifecycle.
            it.lifecycleOwner = this
        }
        loadInitialNews()
    }

}
