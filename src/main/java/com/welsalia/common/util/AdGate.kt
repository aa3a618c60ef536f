/*
 * Process-wide table of ad switches, filled by update and read by the ad wrappers and the splash
 * screen. update replaces the whole map, so any key left out of the latest config turns off.
 * Auditing overrides every key.
 */
package com.welsalia.common.util

/**
 * 广告开关。
 *
 * 各广告位（inter_ad_home、banner_ad_news、search_ad_demo…）的开关与取值来自启动时拉取的应用配置（[update]）；
 * 配置未下发的广告位不出广告。审核期间广告整体关闭。
 */
object AdGate {

    private val switches = HashMap<String, String>()
    private var auditing = false
    private var homeEnabled = false

    /**
     * 写入应用配置
     * @param switches 广告位 → 取值："1"/"true" 为开，"0"/"false"/空为关，其余（如搜索广告的链接）视为开
     * @param auditing 是否审核中
     * @param homeEnabled 是否开启首页（视频）
     */
    @JvmStatic
    fun update(switches: Map<String, String>, auditing: Boolean, homeEnabled: Boolean) {
        // Clearing first makes sure stale keys from an earlier config do not survive.
        this.switches.clear()
        this.switches.putAll(switches)
        this.auditing = auditing
        this.homeEnabled = homeEnabled
    }

    /** 是否审核中 */
    @JvmStatic
    fun isAuditing(): Boolean = auditing

    /** 是否开启首页（视频） */
    @JvmStatic
    fun isHomeEnabled(): Boolean = homeEnabled

    /** 广告是否整体关闭 */
    @JvmStatic
    fun isAdsDisabled(): Boolean = auditing

    /** 广告位 [key] 是否出广告；[key] 为空时只看广告是否整体开启 */
    @JvmStatic
    @JvmOverloads
    fun isEnabled(key: String = ""): Boolean {
        if (isAdsDisabled()) return false
        if (key.isEmpty()) return true
        val value = switches[key]
        // "1" and a link count as on; "0", "FALSE" and "" count as off; a missing key gives null
        // and counts as off.
        return !value.isNullOrEmpty() && value != "0" && !value.equals("false", true)
    }

    /** 广告位 [key] 下发的取值 */
    @JvmStatic
    fun getValue(key: String): String? = switches[key]
}
