package com.welsalia.base.arch

/**
 * 页面状态：[type] 决定显示内容、加载、空或错误页，[message]/[error] 为提示信息
 */
data class PageState(
    val type: PageStateType,
    val message: String? = null,
    val error: Throwable? = null
)
