/*
 * Shows the user's saved news items as a clickable list. When the host activity is created, the
 * fragment sets a translucent, light-mode status bar, binds itself to the layout and calls
 * initList. initList reads the rows flagged is_collection = 1 from the local my_collection table,
 * turns each one into a NewsList and hands the list to a CommonAdapter. Tapping a row opens
 * ConversionWebPageFragment with that item's cont_id and its position in the list.
 */
package com.evvazo.shishiyu.module.consult

import android.annotation.SuppressLint
import android.os.Bundle
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.util.PageStarter
import com.evvazo.shishiyu.R
import com.evvazo.shishiyu.data.bean.NewsList
import com.evvazo.shishiyu.databinding.FragmentCollectionBinding
import com.evvazo.shishiyu.module.base.MYBaseFragment
import com.evvazo.shishiyu.module.main.MainActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import database.CollectionDbHelper
import statusbar.StatusBarHelper

class CollectionFragment : MYBaseFragment<FragmentCollectionBinding, ConsultViewModel>() {

    override val viewModel by viewModel<ConsultViewModel>()

    /**
     * Rebuilds the adapter from the table on every call, so the list shows the table as it is at
     * that moment. The query runs synchronously on the calling thread, and grouping by cont_id
     * turns repeated rows for one cont_id into a single entry.
     */
    @SuppressLint("Range")
    fun initList() {
        val newsList = mutableListOf<NewsList>()

        // 查询已收藏的条目，按 cont_id 分组
        val db = CollectionDbHelper(requireActivity(), "Collection.db", 1)
        val cursor = db.readableDatabase.query(
            "my_collection",
            null,
            " is_collection = ?",
            arrayOf("1"),
            "cont_id",
            null, null
        )

        // moveToFirst returns false when no row matched, so the loop is skipped and the adapter
        // gets an empty list.
        if (cursor.moveToFirst()) {
            do {
                val id = cursor.getString(cursor.getColumnIndex("count_id"))
                val typeId = cursor.getInt(cursor.getColumnIndex("type_id"))
                val contId = cursor.getInt(cursor.getColumnIndex("cont_id"))
                val title = cursor.getString(cursor.getColumnIndex("title"))
                val pictureUrl = cursor.getString(cursor.getColumnIndex("url"))

                val newsData =
                    NewsList(id, typeId, contId, title, pictureUrl)
                newsList.add(newsData)
            } while (cursor.moveToNext())
        }
        // Closing here is possible because every value has already been copied into plain NewsList
        // objects, so the adapter never reads from the cursor.
        cursor.close()
        db.close()

        // 将数据传递给适配器
        mViewBinding.rvNews.adapter = object :
            CommonAdapter<NewsList>(ListHelper.itemCallback(), 1, 18, onItemClickListener = { _, _, t, position ->
                openConversion(t.contId, position)
            }) {
            override fun getLayoutId(viewType: Int): Int = R.layout.item_news
        }.apply { submitList(newsList) }
    }


    override fun isLazyLoad(): Boolean {
        return false
    }

    companion object {
        fun start(any: Any) {
            PageStarter.from(any).startFragment(CollectionFragment::class.java)
        }
    }

    override fun openMain() {
        MainActivity.start(this@CollectionFragment)
    }


    fun finishActivity(){
        activity?.finish()
    }

    fun openConversion(id: Int, position: Int) {
        ConversionWebPageFragment.open(this, id, position);
    }

    /**
     * initList runs last because it writes to mViewBinding.rvNews, which is only used after the
     * binding has been set up.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StatusBarHelper.setTranslucentStatus(requireActivity())
        StatusBarHelper.setLightMode(activity)
        mViewBinding.page = this
        mViewBinding.lifecycleOwner = this
        initList()
    }
}
