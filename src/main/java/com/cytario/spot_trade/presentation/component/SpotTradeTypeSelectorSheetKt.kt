/*
 * Wraps the shared bottom sheet, titled with the order-type prompt, around SpotTradeSheetContent,
 * which receives the available categories and the selected one. Type clicks and dismissal are
 * forwarded unchanged to the caller, so this composable holds no selection state of its own.
 */
package com.cytario.spot_trade.presentation.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.component.Bit24ProCommonBottomSheet
import com.cytario.services.pro.trade.domain.entity.SpotTradeCategoryType
import ir.myter.bit24.R

@Composable
fun SpotTradeTypeSelectorSheet(
    availableTypes: List<SpotTradeCategoryType>,
    selectedType: SpotTradeCategoryType,
    onTypeClicked: (SpotTradeCategoryType) -> Unit,
    onDismiss: () -> Unit
) {
    Bit24ProCommonBottomSheet(
        title = stringResource(R.string.choose_order_type),
        onDismiss = onDismiss,
        content = {
            SpotTradeSheetContent(
                availableTypes = availableTypes,
                selectedType = selectedType,
                onTypeClicked = onTypeClicked
            )
        }
    )
}
