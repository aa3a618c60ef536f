/*
 * View model for the mine page; getStoreName resolves a store name for StoreType.NJBKWL through
 * the base class's storeName.
 */
package com.evvazo.shishiyu.module.mine

import android.app.Application

import com.welsalia.common.data.bean.StoreType
import com.welsalia.common.module.mine.AhzyMineViewModel

/**
 * 我的
 */
class MineViewModel(app: Application) : AhzyMineViewModel(app) {

    var switchOn: Boolean = false

    fun getStoreName() : String = storeName(StoreType.NJBKWL)
}
