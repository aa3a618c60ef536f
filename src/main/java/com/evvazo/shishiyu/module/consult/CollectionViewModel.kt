package com.evvazo.shishiyu.module.consult

import android.app.Application
import com.evvazo.shishiyu.module.base.MYBaseViewModel

//收藏
class CollectionViewModel(application: Application) :
    MYBaseViewModel(application) {

}
