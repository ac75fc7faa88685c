/*
 * Lets the OTC history screen pass a plain (OTCHistoryUiAction) -> Unit callback. Calling it
 * forwards the action directly to OTCHistoryViewModel.onAction.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails

import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.otc.OTCHistoryUiAction
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.otc.OTCHistoryViewModel

class OtcHistoryActionCallback(
    private val viewModel: OTCHistoryViewModel
) : (OTCHistoryUiAction) -> Unit {
    override fun invoke(p1: OTCHistoryUiAction) {
        viewModel.onAction(p1)
    }
}
