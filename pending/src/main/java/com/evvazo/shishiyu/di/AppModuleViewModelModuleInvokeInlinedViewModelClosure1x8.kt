package com.evvazo.shishiyu.di

import android.app.Application
import androidx.lifecycle.ViewModel
import com.evvazo.shishiyu.module.consult.list.ThirdViewModel
import org.koin.core.scope.Scope
import parameters.SyncConfig

class AppModuleViewModelModuleInvokeInlinedViewModelClosure1x8 : Function2<Scope, SyncConfig, ViewModel> {
    override fun invoke(p1: Scope, p2: SyncConfig): ViewModel {
        val application: Application = p1.get(Application::class, null, null)
        return ThirdViewModel(application)
    }
}
