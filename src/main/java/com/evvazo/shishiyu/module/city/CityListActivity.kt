/*
 * Shows the saved regions, each paired with its hourly forecast once loaded, in a list fed by the
 * view model's regions LiveData. Tapping a row hands the region to the view model, which adds it,
 * or removes it in edit mode. The page closes only after an add. The edit flag flows from the view
 * model's editMode LiveData into the adapter, which writes it into each row binding on every bind.
 */
package com.evvazo.shishiyu.module.city

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.BaseViewHolder
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.util.PageStarter
import com.welsalia.common.util.AdGate
import com.evvazo.shishiyu.R
import com.evvazo.shishiyu.data.bean.Region
import com.evvazo.shishiyu.databinding.ActivityCityListBinding
import com.evvazo.shishiyu.module.base.MYBaseActivity
import app.weather.forecast.Hour24
import org.koin.androidx.viewmodel.ext.android.viewModel

class CityListActivity : MYBaseActivity<ActivityCityListBinding, CityListViewModel>() {

    override fun isSwipeBackEnabled(): Boolean = false

    companion object {
        fun start(any: Any) {
            // CLEAR_TOP with SINGLE_TOP reuses an instance already in the task and drops the
            // activities above it, instead of stacking a second list page.
            PageStarter.from(any).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .startActivity(CityListActivity::class.java)
        }
    }

    override val viewModel: CityListViewModel by viewModel()

    override fun initView(savedInstanceState: Bundle?) {
        // The lifecycle owner lets LiveData read by the layout bindings refresh the views.
        mViewBinding.lifecycleOwner = this
        mViewBinding.page = this
        mViewBinding.viewModel = viewModel

        val recyclerView = mViewBinding.recyclerView
        val listAdapter = object : CommonAdapter<Pair<Region, Hour24?>>(
            ListHelper.itemCallback(),
            24,
            18,
            onItemClickListener = { _, _, item, _ ->
                selectAndFinish(item.first)
            },
        ) {
            private var editMode: Boolean = false

            fun setEditMode(value: Boolean) {
                editMode = value
                // A full rebind is needed because the flag changes every row while the submitted
                // list stays equal, so a diff would rebind nothing.
                notifyDataSetChanged()
            }

            fun isEditMode(): Boolean = editMode

            override fun getLayoutId(viewType: Int): Int = R.layout.activity_city_list_item

            override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {
                // 9 is the binding variable id of the edit flag in the item layout
                holder.getBinding().setVariable(9, editMode)
                super.onBindViewHolder(holder, position)
            }
        }

        viewModel.regions.observe(this) { listAdapter.submitList(it) }
        // Each toggle from the view model reaches the adapter here, so all visible rows switch
        // together.
        viewModel.editMode.observe(this) { isEdit -> listAdapter.setEditMode(isEdit) }
        recyclerView.adapter = listAdapter
    }

    fun selectAndFinish(region: Region) {
        if (viewModel.toggleRegion(region)) finish()
    }

    fun onAddClick(v: View) {
        if (AdGate.isEnabled())
            CityActivity.start(this@CityListActivity)
        else
            CityActivity.start(this@CityListActivity)
    }

}
