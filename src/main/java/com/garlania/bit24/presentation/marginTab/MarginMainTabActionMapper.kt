/*
 * Turns view callbacks into MarginMainTabUiAction values and passes each one to the view model's
 * sendAction. UI code can then hold plain lambdas instead of the view model. Counts arrive as text
 * and are not parsed here.
 */
package com.garlania.bit24.presentation.marginTab

import com.garlania.bit24.presentation.marginTab.model.MarginTab

internal class MarginMainTabActionMapper(
    private val viewModel: MarginMainTabViewModel
) {

    val onOrderTypeTabClicked: (MarginTab) -> Unit = { marginTab ->
        viewModel.sendAction(
            MarginMainTabUiAction.OnOrderTypeTabClicked(
                tab = marginTab
            )
        )
    }

    val onOpenOrdersCountReceived: (String) -> Unit = {
        viewModel.sendAction(
            MarginMainTabUiAction.OnOpenOrdersCountReceived(
                count = it
            )
        )
    }

    /**
     * Unlike the open orders callback, this one accepts a null count, which the view model turns
     * into 0.
     */
    val onPositionsCountReceived: (String?) -> Unit = {
        viewModel.sendAction(
            MarginMainTabUiAction.OnPositionsCountReceived(
                count = it
            )
        )
    }
}
