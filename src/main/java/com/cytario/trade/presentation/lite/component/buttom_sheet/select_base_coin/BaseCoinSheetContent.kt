/*
 * Supplies composable content for the base-coin bottom sheet and for each row in its coin list.
 */
package com.cytario.trade.presentation.lite.component.buttom_sheet.select_base_coin

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

import com.cytario.core.domain.model.BaseCoin
import com.cytario.services.lite.otc.domain.entity.OTCOrderType
import com.cytario.trade.presentation.lite.component.list_item.MarketListItem

/**
 * The SnackbarHostState argument is ignored, and nothing is drawn while the model is null.
 */
fun BaseCoinSheetContent(
    viewModel: SelectBaseCoinBottomSheetViewModel,
    orderType: OTCOrderType
): @Composable ((SelectBaseCoinBottomSheetUiModel?, SnackbarHostState) -> Unit) = { model: SelectBaseCoinBottomSheetUiModel?,
                                                                                        _: SnackbarHostState ->

    model?.let {
        // Actions raised by the sheet go straight to viewModel.sendAction.
        SelectBaseCoinBottomSheet(
            uiModel = model,
            orderType = orderType,
            actionHandler = viewModel::sendAction
        )
    }
}

/**
 * The row index is ignored. Each BaseCoin is drawn as a MarketListItem with null as its first
 * argument, and a tap passes that coin to onCoinSelected.
 */
fun SelectBaseCoinListContent(
    onCoinSelected: (BaseCoin) -> Unit,
    orderType: OTCOrderType?
): @Composable (Int, BaseCoin) -> Unit = { _: Int, item: BaseCoin ->
    MarketListItem(
        null,
        coin = item,
        orderType = orderType,
        actionHandler = { onCoinSelected(item) }
    )
}
