package com.welsalia.common.module.base

import android.app.Application
import com.welsalia.base.arch.list.BaseListViewModel

/** 应用层单层列表页 ViewModel 基类 */
abstract class AhzyListViewModel<T : Any>(app: Application) : BaseListViewModel<T>(app)
