package com.evvazo.shishiyu.data.net

/** 后台接口的统一响应：code 为 200 时 data 为结果，否则 msg 为原因 */
open class ApiResponse<T> {
    var code: Int = 0
    var msg: String? = null
    var data: T? = null
}
