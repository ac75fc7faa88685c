/*
 * Turns a SpotHistoryViewModel into a (SpotHistoryUiAction) -> Unit value. UI code invokes it, and
 * each action goes unchanged to onAction.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails

import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.spot.SpotHistoryUiAction
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.spot.SpotHistoryViewModel

class SpotHistoryActionCallback(
    private val viewModel: SpotHistoryViewModel
) : (SpotHistoryUiAction) -> Unit {
    override fun invoke(p1: SpotHistoryUiAction) {
        viewModel.onAction(p1)
    }
}
