/*
 * Multi-layout source built with add calls; each add appends item kinds and re-runs onItemsChanged
 * on the whole list.
 */
package recycler

/** 多布局列表：由加入的各种 [RecyclerItem] 决定每项的视图类型与布局；种类变化时回调 [onItemsChanged] */
class ListItemsSource<T>(private val onItemsChanged: List<RecyclerItem<T>>.() -> Unit) : ItemsSource<T> {

    private val items = ArrayList<RecyclerItem<T>>()

    fun add(vararg item: RecyclerItem<T>): ListItemsSource<T> {
        items += item
        items.onItemsChanged()
        return this
    }

    /**
     * The first added kind whose accepts returns true wins; an item with no match throws
     * NoSuchElementException.
     */
    override fun getItemViewType(item: T) = items.first { it.accepts(item) }.viewType

    /**
     * The first kind with this view type wins, and an unknown type throws.
     */
    override fun getLayoutId(viewType: Int) = items.first { it.viewType == viewType }.layoutId
}
