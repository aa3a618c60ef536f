/*
 * Builds a VideoDetailItemViewModel for Koin from three scope lookups: the Application, a
 * SavedStateHandle and a RingtoneHomeDataSource. They are passed to the constructor in that order.
 */
package com.evvazo.shishiyu.di

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.evvazo.shishiyu.data.source.RingtoneHomeDataSource
import com.evvazo.shishiyu.module.consult.VideoDetailItemViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class VideoDetailItemViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        val application: Application = scope.get(Application::class, null, null)
        // The SavedStateHandle is resolved like the other dependencies, with no qualifier, so the
        // scope must be able to provide one when this factory runs.
        val savedStateHandle: SavedStateHandle = scope.get(SavedStateHandle::class, null, null)
        val homeDataSource: RingtoneHomeDataSource = scope.get(RingtoneHomeDataSource::class, null, null)
        return VideoDetailItemViewModel(application, savedStateHandle, homeDataSource)
    }
}
