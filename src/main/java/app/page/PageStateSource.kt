/*
 * Deprecated interface for any source that reports its current PageState.
 */
package app.page

import com.welsalia.topon.module.common.PageState

@Deprecated("please use AdHelper2")
interface PageStateSource {
    fun getPageState(): PageState
}
