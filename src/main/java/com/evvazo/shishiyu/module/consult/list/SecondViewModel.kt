/*
 * ViewModel for the list screen, holding only a fixed category string.
 */
package com.evvazo.shishiyu.module.consult.list

import android.app.Application
import com.evvazo.shishiyu.module.base.MYBaseViewModel

class SecondViewModel(application: Application) : MYBaseViewModel(application){
        val category = "音乐"
    }
