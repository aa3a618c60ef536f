/*
 * Open view model that adds nothing to AhzyViewModel; it only passes the Application on.
 */
package com.evvazo.shishiyu.module.base

import android.app.Application
import com.welsalia.common.module.base.AhzyViewModel

open class MYBaseViewModel(app: Application) : AhzyViewModel(app)
