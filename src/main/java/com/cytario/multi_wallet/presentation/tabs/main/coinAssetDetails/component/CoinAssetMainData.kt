/*
 * Renders the top of a coin asset screen: the icon, the masked total amount, an optional IRT
 * estimate, the balance rows from AssetBalanceDetails and a button row. All state arrives as
 * parameters and all clicks leave through the three callbacks, so the composable holds no state of
 * its own. The isAvailable flag switches between two layouts. When it is true, the IRT line and
 * the price row are hidden and only withdraw and deposit buttons show. When it is false, those
 * extra lines appear and a trade button is added.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

@Composable
fun CoinAssetMainData(
    modifier: Modifier = Modifier,
    symbol: String,
    value: String,
    isAvailable: Boolean,
    valueInIrt: String,
    model: String?,
    withdrawButtonViewState: ViewState,
    depositButtonViewState: ViewState,
    showChartButton: Boolean,
    showChart: Boolean,
    availableAsset: String,
    lockedAsset: String,
    currentPrice: String,
    currentPriceChangePercent: String,
    onDepositClicked: () -> Unit,
    onWithdrawClicked: () -> Unit,
    onTradeClicked: () -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = currentProDimensions.screenHorizontalPadding)
    ) {

        // model is nullable and goes straight to the image loader; the icon is centered with align
        // because the column keeps its default start alignment.
        Bit24ProAsyncImage(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .size(currentProDimensions.coinIconSize),
            model = model
        )

        // Ltr text direction on the headline below keeps the "amount symbol" order fixed even
        // under a right-to-left layout, and maxLines = 1 keeps long amounts on one line.
        Spacer(modifier = Modifier.height(currentProDimensions.iconTextSpacing))

        // Amounts are masked while balances are hidden
        plainText(
            modifier = Modifier.fillMaxWidth(),
            text = "${value.takeIf { showChartButton } ?: "***"} $symbol",
            style = currentTypography.headline.copy(textDirection = TextDirection.Ltr),
            textAlign = TextAlign.Center,
            maxLines = 1
        )

        // For example, valueInIrt "2,500,000" shows as "≈ 2,500,000 IRT", or as "≈ *** IRT" when
        // showChartButton is false.
        if (!isAvailable) {
            plainText(
                modifier = Modifier.fillMaxWidth(),
                text = "≈ ${valueInIrt.takeIf { showChartButton } ?: "***"} IRT",
                style = currentTypography.body.copy(textDirection = TextDirection.Ltr),
                color = Bit24Theme.currentColorSystem.textSecondary,
                textAlign = TextAlign.Center,
                maxLines = 1
            )
        }

        Spacer(modifier = Modifier.height(currentProDimensions.detailsTopSpacing))

        // The same masking flag and isAvailable are passed on, so the detail rows hide and show in
        // step with the header above.
        AssetBalanceDetails(
            showChartButton = showChartButton,
            availableAsset = availableAsset,
            symbol = symbol,
            lockedAsset = lockedAsset,
            currentPrice = currentPrice,
            showChart = showChart,
            isAvailable = isAvailable,
            currentPriceChangePercent = currentPriceChangePercent
        )
        Spacer(modifier = Modifier.height(currentProDimensions.buttonsTopSpacing))

        // Both branches get the same view states and withdraw and deposit callbacks;
        // onTradeClicked is used only in the else branch.
        if (isAvailable) {
            WithdrawDepositButtonRow(
                withdrawButtonViewState = withdrawButtonViewState,
                depositButtonViewState = depositButtonViewState,
                onWithdrawClick = onWithdrawClicked,
                onDepositClick = onDepositClicked
            )
        } else {

            TradeWithdrawDepositButtonRow(
                withdrawButtonViewState = withdrawButtonViewState,
                depositButtonViewState = depositButtonViewState,
                onWithdrawClick = onWithdrawClicked,
                onDepositClick = onDepositClicked,
                onTradeClicked = onTradeClicked
            )
        }
    }
}
