package com.evvazo.shishiyu.module.base

import android.app.Application
import com.welsalia.common.module.base.AhzyListViewModel

//单层列表页
abstract class MYBaseListViewModel<T : Any>(app: Application) : AhzyListViewModel<T>(app)
