/*
 * Keeps the home pager's selected content page across view recreation.
 */
package com.evvazo.shishiyu.module.home

import android.app.Application
import com.evvazo.shishiyu.module.base.MYBaseViewModel

class HomeViewModel(app: Application) : MYBaseViewModel(app) {

    /**
     * This is a content position, not a raw pager position.
     */
    var selectedPage = 1
}
