package com.welsalia.common.data.bean

/** 登录用户 */
data class User(val id: Long?)
