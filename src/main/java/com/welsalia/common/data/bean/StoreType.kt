package com.welsalia.common.data.bean

/**
 * 应用上架的商店（序号 ordinal 交给签名校验）
 */
enum class StoreType {
    ERMA,
    NJBKWL
}
