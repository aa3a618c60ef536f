package com.evvazo.shishiyu.module.consult

import android.app.Application
import com.evvazo.shishiyu.module.base.MYBaseViewModel

//资讯
class ConsultViewModel(app: Application) : MYBaseViewModel(app){
}
