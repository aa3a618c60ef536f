/*
 * Data binding adapters for click handling and background colour on any View.
 */
package v4

import android.graphics.Color
import android.view.View
import androidx.databinding.BindingAdapter

/** 点击与背景的绑定（圆角用 util.ViewBindingAdapters.bindRoundedCorners） */
object BackgroundBindingAdapter {

    @JvmStatic
    @BindingAdapter(value = ["onClick", "clickable"], requireAll = false)
    fun bindOnClick(view: View, listener: View.OnClickListener?, clickable: Boolean?) {
        // The listener is set first because setting one makes the view clickable, so an explicit
        // clickable=false given alongside still wins.
        view.setOnClickListener(listener)
        if (clickable != null) view.isClickable = clickable
    }

    @JvmStatic
    @BindingAdapter("backgroundColor")
    fun bindBackgroundColor(view: View, color: String) = view.setBackgroundColor(Color.parseColor(color))
}
