/*
 * Shows the lottery tab content only once a model exists, passing the view model's sendAction
 * alongside the given onAction.
 */
package com.cytario.club.presentation.tab.lottery

import androidx.compose.runtime.Composable
import com.cytario.core.ui.viewmodel.UiAction

@Composable
fun LotteryTabStateContent(model: LotteryTabUiModel?, onAction: (UiAction) -> Unit, viewModel: LotteryTabViewModel) {

    model?.let {
        LotteryTabContent(
            uiModel = model,
            onAction = onAction,
            sendAction = viewModel::sendAction
        )
    }
}
