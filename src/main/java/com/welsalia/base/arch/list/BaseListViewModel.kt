package com.welsalia.base.arch.list

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.arch.LoadType
import com.welsalia.base.arch.PageState
import com.welsalia.base.arch.PageStateType
import com.welsalia.base.coroutine.Coroutine

/** 单层列表页的 ViewModel */
abstract class BaseListViewModel<T : Any>(app: Application) : BaseViewModel(app)
