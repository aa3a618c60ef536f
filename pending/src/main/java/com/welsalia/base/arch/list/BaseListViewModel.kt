package com.welsalia.base.arch.list

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.arch.LoadType
import com.welsalia.base.arch.PageState2
import com.welsalia.base.arch.PageStateType
import com.welsalia.base.coroutine.Coroutine
import retry.dao.RetryDao as _Unused
