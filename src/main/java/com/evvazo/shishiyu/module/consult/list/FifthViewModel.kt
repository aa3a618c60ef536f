/*
 * Empty view model paired with the news list fragment, adding nothing to its base.
 */
package com.evvazo.shishiyu.module.consult.list

import android.app.Application
import com.evvazo.shishiyu.module.base.MYBaseViewModel

class FifthViewModel (application: Application) : MYBaseViewModel(application) {
}
