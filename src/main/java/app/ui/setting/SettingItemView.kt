/*
 * A FrameLayout that inflates view_setting_item into itself at construction; callers set the
 * binding's variables to change what the row shows.
 */
package app.ui.setting

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.evvazo.shishiyu.databinding.ViewSettingItemBinding

/** 设置项：图标、标题、开关、箭头与分隔线，由 [binding] 的变量控制（见 [SettingBindingAdapters]） */
class SettingItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val binding: ViewSettingItemBinding = ViewSettingItemBinding.inflate(LayoutInflater.from(context), this, true)
}
