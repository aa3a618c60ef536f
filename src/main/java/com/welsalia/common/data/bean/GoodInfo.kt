package com.welsalia.common.data.bean

/** 商品：实付价格与天数（按天折算价格用） */
data class GoodInfo(val realPrice: Double, val dayNum: Int?)
