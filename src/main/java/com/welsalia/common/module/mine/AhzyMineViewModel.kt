package com.welsalia.common.module.mine

import android.app.Application
import com.welsalia.common.data.bean.StoreType
import com.welsalia.common.module.base.AhzyViewModel

/**
 * “我的”页 ViewModel 基类
 */
open class AhzyMineViewModel(app: Application) : AhzyViewModel(app) {

    /** 商店 [storeType] 的名称 */
    fun storeName(storeType: StoreType): String = storeType.name
}
