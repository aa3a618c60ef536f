/*
 * Process-wide holder for one TopOnGlobalCallBack, reached through instance. Setting a new
 * callback replaces the old one, and null clears it.
 */
package callback

import com.welsalia.topon.TopOnGlobalCallBack

/**
 * 持有全局广告回调：设置后，广告助手把各事件报给它
 */
class TopOnCallbackHolder private constructor() {

    private var callBack: TopOnGlobalCallBack? = null

    fun setGlobalCallBack(callBack: TopOnGlobalCallBack?) {
        this.callBack = callBack
    }

    fun globalCallBack(): TopOnGlobalCallBack? = callBack

    companion object {
        @JvmStatic
        val instance = TopOnCallbackHolder()
    }
}
