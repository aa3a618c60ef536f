/*
 * Static data-binding adapters that turn layout attributes into view visibility, relative compound
 * drawables, elevation shadows, text color and image resources. With requireAll = false, a layout
 * may set any subset of the listed attributes, and the unset ones arrive as null.
 */
package binding

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import util.DimenUtil
import util.bindRoundedCorners

/**
 * 常用绑定
 */
object CommonBindingAdapters {

    /** [visible] 为 false 时隐藏：[keepSpace] 为 true 时 INVISIBLE，否则 GONE；[gone]/[invisible] 为 true 时直接隐藏 */
    @JvmStatic
    @BindingAdapter(value = ["visible", "gone", "invisible", "keepSpace"], requireAll = false)
    fun bindVisibility(view: View, visible: Boolean?, gone: Boolean?, invisible: Boolean?, keepSpace: Boolean?) {
        // Checked in order, so gone = true wins even with visible = true. visible = false with
        // keepSpace = true gives INVISIBLE, and all nulls give VISIBLE.
        view.visibility = when {
            gone == true -> View.GONE
            invisible == true -> View.INVISIBLE
            visible == false -> if (keepSpace == true) View.INVISIBLE else View.GONE
            else -> View.VISIBLE
        }
    }

    /** 文字四周的图标，参数按属性名排序：下、尾、首、上 */
    @JvmStatic
    @BindingAdapter(value = ["drawableBottom", "drawableEnd", "drawableStart", "drawableTop"], requireAll = false)
    fun bindDrawables(view: TextView, bottom: Drawable?, end: Drawable?, start: Drawable?, top: Drawable?) =
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom)

    /** [show] 时以 [elevation]（dp，默认 4）投下阴影，[color] 为阴影颜色，[radius] 为圆角（dp） */
    @JvmStatic
    @BindingAdapter(value = ["shadow", "shadowElevation", "shadowColor", "shadowRadius"], requireAll = false)
    fun bindShadow(view: View, show: Boolean, elevation: Int?, color: String?, radius: Float?) {
        // With show false the elevation is reset to 0. With show true and no shadowElevation, 4 dp
        // is converted to pixels by DimenUtil.
        view.elevation = if (show) DimenUtil.dp2px(view.context, elevation ?: 4) else 0f
        // The spot shadow color can only be set from API 28, so on older devices the color is
        // ignored. Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        if (color != null && Build.VERSION.SDK_INT >= 28) view.outlineSpotShadowColor = Color.parseColor(color)
        if (radius != null) view.bindRoundedCorners(radius)
    }

    /**
     * The string goes through Color.parseColor, so a form like "#RRGGBB" is expected and an
     * unparsable value throws.
     */
    @JvmStatic
    @BindingAdapter("textColor")
    fun bindTextColor(view: TextView, color: String) = view.setTextColor(Color.parseColor(color))

    /**
     * resId is handed straight to ImageView.setImageResource as a drawable resource id.
     */
    @JvmStatic
    @BindingAdapter("imageRes")
    fun setImageResource(view: ImageView, resId: Int) = view.setImageResource(resId)
}
