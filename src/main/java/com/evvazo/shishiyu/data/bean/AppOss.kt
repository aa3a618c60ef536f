package com.evvazo.shishiyu.data.bean

/**
 * 应用配置（app_oss 接口下发）
 * @property auditing 是否审核中（审核期间不出广告）
 * @property homeEnabled 是否开启首页（视频）选项卡
 * @property adSwitches 各广告位的开关与取值
 */
data class AppOss(
    val auditing: Boolean = false,
    val homeEnabled: Boolean = false,
    val adSwitches: Map<String, String> = emptyMap()
)
