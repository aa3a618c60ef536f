/*
 * Configures a full-screen loading dialog. Once bound, it marks the binding as busy and asks the
 * view model to locate the current region. When that finishes, it clears the flag and passes the
 * located region to the fragment before closing.
 */
package com.evvazo.shishiyu.module.weather

import com.rainy.dialog.CommonBindDialog
import com.evvazo.shishiyu.R
import com.evvazo.shishiyu.databinding.DialogLoadingLayoutBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LoadingDialogConfigurer(private val fragment: WeatherFragment) : (CommonBindDialog<DialogLoadingLayoutBinding>) -> Unit {
    override fun invoke(bindDialog: CommonBindDialog<DialogLoadingLayoutBinding>) {
        with(bindDialog) {
            setLayout(R.layout.dialog_loading_layout)
            setHeightRatio(1.0f)
            setWidthRatio(1.0f)
            setOnBind { binding, dialog ->
                binding.viewModel = true
                fragment.viewModel.locateCurrentRegion {
                    fragment.viewModel.launch {
                        binding.viewModel = false
                        // The cleared flag stays on screen for half a second before the region is
                        // read.
                        delay(500)
                        val region = fragment.viewModel.currentRegion.value
                        // If no region was found, the dialog is left open and the fragment is not
                        // updated.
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
