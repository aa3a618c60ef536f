/*
 * Callback the onLoadMore binding calls when a list scrolls down to its end.
 */
package ui.loadmore

interface TriggerListener {
    fun onTrigger()
}
