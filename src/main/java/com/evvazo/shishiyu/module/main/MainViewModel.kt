/*
 * Holds the main screen's action listener and receives AppEvent posts on the main thread through
 * EventBus. The listener interface declares no methods yet.
 */
package com.evvazo.shishiyu.module.main

import android.app.Application
import com.welsalia.common.module.base.AhzyViewModel
import event.AppEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainViewModel(application: Application) : AhzyViewModel(application) {

    interface MainActionListener

    private var actionListener: MainActionListener? = null

    fun setActionListener(action: MainActionListener) {
        actionListener = action
    }

    /**
     * ThreadMode.MAIN delivers each AppEvent on the main thread, whichever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AppEvent) {

    }

    /**
     * This override returns true to request EventBus registration, which onEvent needs in order to
     * receive events.
     */
    override fun registerEventBus(): Boolean {
        return true
    }
}
