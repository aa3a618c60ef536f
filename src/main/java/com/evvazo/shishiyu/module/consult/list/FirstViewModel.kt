/*
 * Empty view model for this list screen, adding nothing to MYBaseViewModel.
 */
package com.evvazo.shishiyu.module.consult.list

import android.app.Application
import com.evvazo.shishiyu.module.base.MYBaseViewModel

class FirstViewModel(app: Application) : MYBaseViewModel(app) {

}
