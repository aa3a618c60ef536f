package com.welsalia.topon.module.common

/**
 * 页面状态（广告助手据此判断页面能否展示广告），由 app.page.PageStateSource 提供
 */
enum class PageState
