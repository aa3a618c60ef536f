package com.welsalia.common.data.bean

// sdk 包各接口传递的数据（登录、支付、广告收益与行为上报、搜索广告配置）

/** QQ 登录得到的用户信息 */
class QqLoginInfoBean

/** 搜索广告配置 */
class SearchAdResp

/** 广告收益上报 */
class StoreAdvertisingAdIncome

/** 用户行为上报事件 */
class StoreAdvertisingEventOp

/** 微信支付参数 */
class WxPayBean

/** 微信授权凭证 */
class WxTokenBean

/** 微信用户信息 */
class WxUserInfoBean
