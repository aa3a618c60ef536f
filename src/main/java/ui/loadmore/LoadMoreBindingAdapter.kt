/*
 * Data-binding adapters for a list footer: a LoadMoreState drives the spinner's visibility and the
 * footer text, and a scroll listener asks a TriggerListener for the next page once the list
 * reaches its bottom.
 */
package ui.loadmore

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.welsalia.base.R
import com.welsalia.base.arch.list.loadmore.LoadMoreState

object LoadMoreBindingAdapter {
    @JvmStatic
    @BindingAdapter("loadMoreProgress")
    fun setLoadMoreProgress(progressBar: ProgressBar, state: LoadMoreState) {
        when (state) {
            // Only the loading state shows the spinner; every other state hides it with GONE, so
            // it takes no space.
            LoadMoreState.STATE_LOADING -> progressBar.visibility = View.VISIBLE
            else -> progressBar.visibility = View.GONE
        }
    }

    @JvmStatic
    @BindingAdapter("loadMoreText")
    fun setLoadMoreText(textView: TextView, state: LoadMoreState) {
        when (state) {
            LoadMoreState.STATE_LOADING -> {
                textView.text = textView.resources.getString(R.string.list_loading)
            }
            LoadMoreState.STATE_FINISHED -> {
                textView.text = textView.resources.getString(R.string.list_load_finish)
            }
            LoadMoreState.STATE_ERROR -> {
                textView.text = textView.resources.getString(R.string.list_load_error)
            }
            LoadMoreState.STATE_NONE -> {
                textView.text = ""
            }
            LoadMoreState.STATE_END -> {
                textView.text = textView.resources.getString(R.string.list_no_more)
            }
            else -> textView.text = ""
        }
    }

    /** 列表滚到底时交给 [listener] 加载下一页 */
    @JvmStatic
    @BindingAdapter("onLoadMore")
    fun setOnLoadMore(recyclerView: RecyclerView, listener: TriggerListener) {
        // Each call registers another listener and none are removed, so binding the same
        // RecyclerView twice fires the trigger twice.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Fires on each downward scroll event while nothing remains below, so several
                // calls can arrive for a single reach of the bottom.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) listener.onTrigger()
            }
        })
    }
}
