/*
 * Calls stopService on the view model's asset service manager each time it is invoked.
 */
package com.cytario.spot_trade.presentation

internal class SubmitOrderStopAssetService(private val viewModel: SpotTradeViewModel) {
    suspend operator fun invoke() {
        viewModel.assetServiceManager.stopService()
    }
}
