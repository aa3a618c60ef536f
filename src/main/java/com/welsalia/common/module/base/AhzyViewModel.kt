/*
 * Base ViewModel that can opt into EventBus: it registers at construction when registerEventBus
 * returns true and unregisters in onCleared.
 */
package com.welsalia.common.module.base

import android.app.Application
import com.welsalia.base.arch.BaseViewModel
import org.greenrobot.eventbus.EventBus

/**
 * 应用层 ViewModel 基类：[registerEventBus] 为 true 时在存续期间注册到 EventBus
 */
open class AhzyViewModel(app: Application) : BaseViewModel(app) {

    /**
     * This runs before any subclass fields are set, so an override must not read them.
     */
    init {
        if (registerEventBus()) EventBus.getDefault().register(this)
    }

    open fun registerEventBus(): Boolean = false

    override fun onCleared() {
        super.onCleared()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }
}
