package com.rainy.base

import androidx.lifecycle.ViewModel

/** ViewModel 基类 */
abstract class BaseViewModel : ViewModel()
