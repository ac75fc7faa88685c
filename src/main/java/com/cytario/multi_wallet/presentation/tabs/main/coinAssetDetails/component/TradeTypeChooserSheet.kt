/*
 * Shows a bottom sheet titled with the coin symbol that offers two trade kinds, and each choice is
 * reported to the caller as a TradeType. The sheet's action button calls onDismissSheet. Each row
 * is clickable only while its ViewState is Content.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.component.CommonBottomSheet
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import ir.myter.bit24.R

@Composable
fun TradeTypeChooserSheet(
    modifier: Modifier = Modifier,
    symbol: String,
    otcButtonViewState: ViewState,
    tradeButtonViewState: ViewState,
    onTypeClicked: (TradeType) -> Unit,
    onDismissSheet: () -> Unit
) {
    CommonBottomSheet(
        modifier = modifier,
        title = stringResource(R.string.trade_x_coin, symbol),
        onActionButtonClicked = onDismissSheet
    ) {
        Column(
            modifier = Modifier
        ) {
            // The OTC row maps to LiteTrade and the spot row maps to SpotTrade. Each row has its
            // own view state, so one can be disabled while the other still works.
            TradeTypeItem(
                state = otcButtonViewState,
                label = stringResource(R.string.otc_trade),
                onClick = { onTypeClicked(TradeType.LiteTrade) }
            )
            TradeTypeItem(
                state = tradeButtonViewState,
                label = stringResource(R.string.spot_trade),
                onClick = { onTypeClicked(TradeType.SpotTrade) }
            )
        }
    }
}

@Composable
fun TradeTypeItem(
    modifier: Modifier = Modifier,
    state: ViewState,
    label: String,
    onClick: () -> Unit
) {
    // Fills the sheet width on a square-cornered background, and any state other than
    // ViewState.Content disables the click.
    ClickableItem(
        modifier = Modifier.fillMaxWidth(),
        onClick = onClick,
        background = Bit24Theme.currentColorSystem.itemBackground,
        shape = RectangleShape,
        enabled = state is ViewState.Content
    ) {
        plainText(
            text = label
        )
    }
}
