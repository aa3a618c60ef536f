/*
 * Binding adapters that let layout XML set a SettingItemView's title, colors, icon, divider and
 * image visibility, height, switch tints and change callback. Most setters pass the value to the
 * view's inner binding. Background and height act on its cl container, and the tint setters act on
 * the settingSwitch drawables.
 */
package app.ui.setting

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.CompoundButton
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.BindingAdapter
import util.DimenUtil

/**
 * JvmStatic turns each extension into a static method that takes the view as its first argument,
 * which generated binding code can call.
 */
object SettingBindingAdapters {

    @JvmStatic
    @BindingAdapter(value = ["title"])
    fun SettingItemView.setTitleRes(@StringRes title: Int) {
        // This adapter and setTitle both handle the title attribute. An Int argument is treated as
        // a string resource id and resolved here.
        this.binding.title = resources.getString(title)
    }


    @JvmStatic
    @BindingAdapter("title")
    fun SettingItemView.setTitle(title: String) {
        this.binding.title = title
    }

    @JvmStatic
    @BindingAdapter("title_color")
    fun SettingItemView.setTitleColor(@ColorInt title_color: Int) {
        binding.titleColor = title_color
    }


    @JvmStatic
    @BindingAdapter("icon")
    fun SettingItemView.setIcon(icon: Int) {
        binding.icon = icon
    }


    @JvmStatic
    @BindingAdapter("checked")
    fun SettingItemView.setChecked(checked: Boolean) {
        this.binding.checked = checked
    }


    @JvmStatic
    @BindingAdapter("background_color")
    fun SettingItemView.setBackgroundColor(@ColorInt background_color: Int) {
        this.binding.cl.setBackgroundColor(background_color)
    }


    @JvmStatic
    @BindingAdapter("background_res")
    fun SettingItemView.setBackgroundRes(background_res: Int) {
        this.binding.cl.setBackgroundResource(background_res)
    }


    @JvmStatic
    @BindingAdapter("gone_line")
    fun SettingItemView.setGoneLine(isGoneLine: Boolean) {
        this.binding.isGone = isGoneLine
    }


    @JvmStatic
    @BindingAdapter("line_color")
    fun SettingItemView.setLineColor(@ColorInt line_color: Int) {
        this.binding.lineColor = line_color
    }

    @JvmStatic
    @BindingAdapter("gone_image")
    fun SettingItemView.setGoneImage(isGone: Boolean) {
        binding.goneImage = isGone
    }

    @JvmStatic
    @BindingAdapter("height")
    fun SettingItemView.setHeight(value: Int) {
        //设置高度
        val params = binding.cl.layoutParams
        // The value goes through DimenUtil.dp2px, and toInt drops any fraction of the result.
        params.height = DimenUtil.dp2px(context, value).toInt()
        // Assigning the params back makes the view request a new layout. Changing the height field
        // alone would not take effect.
        binding.cl.layoutParams = params
    }


    @JvmStatic
    @BindingAdapter(value = ["thumb_color", "track_color"], requireAll = true)
    fun SettingItemView.setThumbAndTrackColor(
            @ColorInt thumb_color: Int = Color.parseColor("#FFFF6633"),
            @ColorInt track_color: Int = Color.parseColor("#FFf1f1f1")
    ) {


        // Entries are matched in order, and the empty array matches every state, so it must come
        // last. A checked switch gets thumb_color, and any other state gets track_color.
        val states = arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf()
        )
        val colors = intArrayOf(thumb_color, track_color)
        DrawableCompat.setTintList(binding.settingSwitch.thumbDrawable, ColorStateList(states, colors))

    }

    @JvmStatic
    @BindingAdapter(value = ["thumb_bg_color", "track_bg_color"], requireAll = true)
    fun SettingItemView.setThumbAndTrackBgColor(
            @ColorInt thumb_bg_color: Int = Color.parseColor("#4DFF6633"),
            @ColorInt track_bg_color: Int = Color.parseColor("#4d2f2f2f")
    ) {

        val colors = intArrayOf(thumb_bg_color, track_bg_color)
        val states = arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf()
        )
        // The track tint uses the same checked-first order: thumb_bg_color when checked,
        // track_bg_color otherwise.
        DrawableCompat.setTintList(binding.settingSwitch.trackDrawable, ColorStateList(states, colors))

    }


    @JvmStatic
    @BindingAdapter("onChange")
    fun SettingItemView.setOnChange(action: (Boolean) -> Unit) {

        // This replaces any earlier listener on the switch, so only the last bound action is kept.
        binding.settingSwitch.setOnCheckedChangeListener { button, isChecked ->
            //校验是否是被按压下
            invokeIfPressed(action, button, isChecked)
        }
    }

    private fun invokeIfPressed(action: (Boolean) -> Unit, button: CompoundButton, isChecked: Boolean) {
        // A checked change made while the switch is not pressed, such as a programmatic
        // setChecked, stops here, so action runs only for changes made during a press.
        if (!button.isPressed) {
            return
        }
        action(isChecked)

    }


}
