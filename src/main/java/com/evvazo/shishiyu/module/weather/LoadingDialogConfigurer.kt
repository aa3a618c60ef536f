package com.evvazo.shishiyu.module.weather

import com.rainy.dialog.CommonBindDialog
import com.evvazo.shishiyu.R
import com.evvazo.shishiyu.databinding.DialogLoadingLayoutBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LoadingDialogConfigurer(private val fragment: WeatherFragment) : (CommonBindDialog<DialogLoadingLayoutBinding>) -> Unit {
    override fun invoke(bindDialog: CommonBindDialog<DialogLoadingLayoutBinding>) {
        with(bindDialog) {
            O(R.layout.dialog_loading_layout)
            C(1.0f)
            I(1.0f)
            N { binding, dialog ->
                binding.viewModel = true
                fragment.viewModel.locateCurrentRegion {
                    fragment.viewModel.launch {
                        binding.viewModel = false
                        delay(500)
                        val region = fragment.viewModel.currentRegion.value
                        if (region != null) {
                            fragment.updateRegion(region)
                            dialog?.cancel()
                        }
                    }
                }
            }
        }
    }
}
