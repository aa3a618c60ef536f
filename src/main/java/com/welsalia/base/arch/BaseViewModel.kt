/*
 * Lets a ViewModel launch coroutines directly on itself. The context is taken from viewModelScope,
 * so that work is cancelled when the ViewModel is cleared.
 */
package com.welsalia.base.arch

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/**
 * ViewModel 基类，协程跟随 [viewModelScope]。
 *
 * @property app 应用
 */
open class BaseViewModel(val app: Application) : AndroidViewModel(app), CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext
}
