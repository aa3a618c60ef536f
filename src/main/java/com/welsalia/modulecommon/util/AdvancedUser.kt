package com.welsalia.modulecommon.util

/**
 * 是否高级（付费免广告）用户：应用里没有开通的途径，用户都是普通用户
 */
fun isAdvancedUser(): Boolean = false
