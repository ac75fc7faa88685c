/*
 * Connects the sheet UI to its view model. When the UI model is non-null it renders Content with
 * the order type and passes the view model's sendAction for user actions. A null model renders
 * nothing.
 */
package com.cytario.trade.presentation.lite.component.buttom_sheet.help

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

import com.cytario.services.lite.otc.domain.entity.OTCOrderType

class HelpSheetContent(
    val orderType: OTCOrderType,
    val viewModel: HelpBottomSheetViewModel,
) {

    @Composable
    operator fun invoke(
        uiModel: HelpBottomSheetUiModel?,
        snackbarHostState: SnackbarHostState,
    ) {
        with(uiModel) {
            if (this != null) {
                Content(
                    state = this,
                    buySell = orderType,
                    sendAction = viewModel::sendAction,
                )
            }
        }
    }
}
