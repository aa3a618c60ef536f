/*
 * Data binding adapters that show a per-day price from a GoodInfo, clip a view to rounded corners,
 * and color each case-insensitive keyword match in a text.
 */
@file:JvmName("ViewBindingAdapters")

package util

import android.graphics.Color
import android.graphics.Outline
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.welsalia.common.data.bean.GoodInfo
import java.util.regex.Pattern
import kotlin.math.min
import kotlin.math.roundToInt

@BindingAdapter("dayPriceEx")
fun TextView.bindDayPrice(goodInfo: GoodInfo?) {
    // A null goodInfo clears the text, and a null dayNum divides by Int.MAX_VALUE; for example,
    // realPrice 30.0 over dayNum 7 shows 4.29.
    text = goodInfo?.run { "%.2f".format(realPrice / (dayNum ?: Int.MAX_VALUE)) }
}

@BindingAdapter("roundedCornersEx")
fun View.bindRoundedCorners(radius: Float) {
    clipToOutline = true
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // -1 means fully rounded (half of the shorter side)
            val r =
                if (radius == -1F) min(width, height) * 0.5F
                else DimenUtil.dp2px(context, radius.roundToInt())

            // The radius is worked out from the current size each time the outline is requested.
            outline.setRoundRect(0, 0, width, height, r)
        }
    }
}

@BindingAdapter("textHL_text", "textHL_keyword")
fun TextView.bindHighlightText(text: String?, keyword: String?) {
    text?.run {
        // Pattern.quote makes the keyword literal, so '.' matches only a dot.
        keyword?.let { Pattern.compile(Pattern.quote(it), Pattern.CASE_INSENSITIVE) }?.run {
            val matcher = this.matcher(text)
            SpannableString(text).apply {
                // For example, keyword 'ab' in 'Abcab' colors the ranges 0-2 and 3-5.
                while (matcher.find()) {
                    setSpan(
                        ForegroundColorSpan(Color.parseColor("#FF6997FF")),
                        matcher.start(),
                        matcher.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
    }.run {
        // When text or keyword is null, the chain yields null and the plain text is set instead.
        setText(this ?: text)
    }
}
