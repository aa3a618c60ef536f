package com.welsalia.base.arch.list

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.arch.LoadType
import com.welsalia.base.arch.PageState
import com.welsalia.base.arch.PageStateType
import com.welsalia.base.coroutine.Coroutine
import kotlinx.coroutines.CoroutineStart

/**
 * 单层列表页的 ViewModel：[load] 按 [LoadType] 取第一页或下一页，数据放进 [items]，页面状态放进 [pageState]
 */
abstract class BaseListViewModel<T : Any>(app: Application) : BaseViewModel(app) {

    val items = MutableLiveData<List<T>>(emptyList())
    val pageState = MutableLiveData(PageState(PageStateType.NORMAL))
    private var page = 0

    /** 取第 [page] 页（从 1 起） */
    abstract suspend fun loadPage(page: Int): List<T>

    fun load(type: LoadType) {
        val next = if (type == LoadType.LOAD_MORE) page + 1 else 1
        if (type == LoadType.INIT) pageState.value = PageState(PageStateType.LOADING)
        Coroutine(this, startOption = CoroutineStart.LAZY) { loadPage(next) }
            .onSuccess(onMain = true) { list ->
                page = next
                val all = if (next == 1) list else items.value.orEmpty() + list
                items.value = all
                pageState.value = PageState(if (all.isEmpty()) PageStateType.EMPTY else PageStateType.NORMAL)
            }
            .onError(onMain = true) { pageState.value = PageState(PageStateType.ERROR, error = it) }
            .start()
    }
}
