/*
 * Runs the recycler view models through ItemsAdapter in a RecyclerView that is really laid out.
 * TipsViewModel is a single-layout source over Tip triples that logs its insert, change and
 * payload hooks to events. KindsViewModel serves several layouts and records how many RecyclerItem
 * kinds it was given. show() attaches an adapter and lays the list out at 1000 by 2000 px, and
 * after each change to the data the tests call relayout() so that pending updates are bound before
 * row texts or events are read.
 */
package com.rainy.viewmodel

import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvazo.shishiyu.R
import com.evvazo.shishiyu.databinding.FragmentHomeTipsItemBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import recycler.ItemsAdapter
import recycler.ListItemsSource
import recycler.RecyclerItem

/**
 * Within a Tip, first is the text shown, second is the key used for identity by TipsViewModel, and
 * third selects the row kind in the multi-layout test.
 */
typealias Tip = Triple<String, String, Int>

class TipsViewModel : SingleRecyclerViewModel<Tip>() {
    val events = mutableListOf<String>()
    override fun getItemViewType() = 1
    override fun getLayoutId() = R.layout.fragment_home_tips_item
    override fun bindItem(item: Tip, array: SparseArray<Any>) { array.put(24, item) }
    // Identity uses only second, so replacing ("宜出行", "穿衣") with ("加外套", "穿衣") is a change to the
    // same item, not a remove and an insert.
    override fun areItemsTheSame(oldItem: Tip, newItem: Tip) = oldItem.second == newItem.second
    override fun areContentsTheSame(oldItem: Tip, newItem: Tip) = oldItem == newItem
    // The payload carries only the new first, which bindWithPayload logs below.
    override fun getChangePayload(bundle: Bundle, oldItem: Tip, newItem: Tip) = bundle.putString("tip", newItem.first)
    override fun onItemInserted(pos: Int, item: Tip) { events += "inserted $pos ${item.second}" }
    override fun onItemChanged(pos: Int, item: Tip) { events += "changed $pos ${item.second}" }
    override fun bindWithPayload(dataBinding: ViewDataBinding, bundle: Bundle, pos: Int, item: Tip, viewHolder: RecyclerView.ViewHolder) {
        events += "payload $pos ${bundle.getString("tip")}"
    }
}

class KindsViewModel : MultipleRecyclerViewModel<Tip>() {
    /**
     * Set by onItemsChanged to the number of kinds registered.
     */
    var kinds = 0
    override fun onItemsChanged(list: List<RecyclerItem<Tip>>) { kinds = list.size }
    override fun areItemsTheSame(oldItem: Tip, newItem: Tip) = oldItem == newItem
    override fun areContentsTheSame(oldItem: Tip, newItem: Tip) = oldItem == newItem
}

@RunWith(RobolectricTestRunner::class)
class RecyclerViewModelTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * setContentView attaches the list to the window before the first layout.
     */
    private fun show(adapter: RecyclerView.Adapter<*>) = RecyclerView(activity).apply {
        layoutManager = LinearLayoutManager(activity)
        this.adapter = adapter
        activity.setContentView(this)
        relayout()
    }

    private fun RecyclerView.relayout() {
        // Exact specs give the list a fixed 1000 by 2000 px, so every row in these tests fits and
        // is bound.
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1000, 2000)
    }

    /**
     * Reads tvTip from each child in child order, which with LinearLayoutManager follows adapter
     * order for the visible rows.
     */
    private fun RecyclerView.tips() = (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.tvTip).text.toString() }

    @Test
    fun singleSourceDiffsAndBindsItsItems() {
        val vm = TipsViewModel()
        val list = show(ItemsAdapter(vm, activity))
        // Diffing from an empty list logs "inserted 0" and "inserted 1" for the two items, in
        // order.
        vm.submitList(listOf(Tip("宜出行", "穿衣", 0), Tip("少外出", "紫外线", 0)))
        list.relayout()
        assertEquals(listOf("宜出行", "少外出"), list.tips())

        // The insert at 1 logs "inserted 1 感冒". The replace at 0 keeps key "穿衣" with new content,
        // so it logs "changed 0" and then a payload carrying the new text "加外套".
        vm.insertItem(1, Tip("注意", "感冒", 0))
        vm.replaceItem(0, Tip("加外套", "穿衣", 0))
        list.relayout()
        assertEquals(listOf("inserted 0 穿衣", "inserted 1 紫外线", "inserted 1 感冒", "changed 0 穿衣", "payload 0 加外套"), vm.events)
    }

    @Test
    fun itemsAddedBeforeAnyListWasSubmittedStartTheList() {
        val vm = TipsViewModel()
        vm.addItem(Tip("宜出行", "穿衣", 0))
        vm.insertItem(0, Tip("注意", "感冒", 0))
        assertEquals(listOf("感冒", "穿衣"), vm.dataLiveData.value?.map { it.second })
    }

    @Test
    fun multipleSourceBindsEachRowWithItsOwnKind() {
        val vm = KindsViewModel()
        // The cast fails if getSource returns any other source type.
        val source = vm.getSource() as ListItemsSource<Tip>
        val bound = mutableListOf<String>()
        // Each kind gets the shared layout, its own view type and a predicate for which items it
        // takes; its binder writes "type:first" and logs "type@pos".
        fun kind(type: Int, accepts: (Tip) -> Boolean) = RecyclerItem<Tip>(R.layout.fragment_home_tips_item, type, accepts) { b, pos, item, _ ->
            (b as FragmentHomeTipsItemBinding).tvTip.text = "$type:${item.first}"; bound += "$type@$pos"
        }
        // The predicates split on third: 0 goes to kind 1 and anything else to kind 2, and
        // registering both is expected to report 2 kinds.
        source.add(kind(1) { it.third == 0 }, kind(2) { it.third != 0 })
        assertEquals(2, vm.kinds)
        val list = show(ItemsAdapter(vm, activity, source))
        // Tip("a", "", 0) is expected at position 0 with kind 1, and Tip("b", "", 1) at position 1
        // with kind 2; here identity is full equality, so the shared empty key does not merge
        // them.
        vm.submitList(listOf(Tip("a", "", 0), Tip("b", "", 1)))
        list.relayout()
        assertEquals(listOf("1@0", "2@1"), bound)
        assertEquals(listOf("1:a", "2:b"), list.tips())
    }
}
