package com.welsalia.base.net.convert

import retrofit2.Converter

/** 网络数据转换工厂的基类：子类按需覆盖请求体与响应体的转换 */
open class NetConverter : Converter.Factory()
