/*
 * Lays out the label-and-value rows of a coin's balance details. AssetBalanceDetails builds each
 * row through AssetDetailLabelRow, which places caller content before a fixed secondary-colored
 * label. The flags decide which rows appear and whether amounts are shown or replaced by "***".
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

/**
 * Row order is content, spacer, label, and SpaceEvenly spreads the free width evenly around and
 * between these three children.
 */
@Composable
fun AssetDetailLabelRow(
    modifier: Modifier = Modifier,
    label: String,
    content: @Composable RowScope.() -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        content()
        Spacer(modifier = Modifier.width(currentProDimensions.labelSpacing))
        plainText(
            text = label,
            style = currentTypography.body,
            color = Bit24Theme.currentColorSystem.textSecondary
        )
    }
}

/**
 * showChartButton gates the masking of every amount here, while showChart only gates the change
 * percent, which is never masked.
 */
@Composable
fun AssetBalanceDetails(
    showChartButton: Boolean,
    availableAsset: String,
    symbol: String,
    lockedAsset: String,
    currentPrice: String,
    showChart: Boolean,
    isAvailable: Boolean,
    currentPriceChangePercent: String
) {
    // With availableAsset "1.2", symbol "BTC" and showChartButton true this reads "1.2 BTC"; with
    // false it reads "*** BTC", and the symbol stays visible.
    AssetDetailLabelRow(
        label = stringResource(R.string.available_asset),
        content = {
            // Amounts are masked while balances are hidden
            plainText(
                text = "${availableAsset.takeIf { showChartButton } ?: "***"} $symbol",
                style = currentTypography.body
            )
        }
    )

    Spacer(modifier = Modifier.height(currentProDimensions.detailRowSpacing))
    AssetDetailLabelRow(
        label = stringResource(R.string.locked_asset),
        content = {
            plainText(
                text = "${lockedAsset.takeIf { showChartButton } ?: "***"} $symbol",
                style = currentTypography.body
            )
        }
    )
    // The price row exists only when isAvailable is false, which matches the IRT line in
    // CoinAssetMainData.
    if (!isAvailable) {
        Spacer(modifier = Modifier.height(currentProDimensions.detailRowSpacing))
        AssetDetailLabelRow(
            label = stringResource(R.string.current_price),
            content = {
                plainText(
                    text = currentPrice.takeIf { showChartButton } ?: "***",
                    style = currentTypography.body
                )
                if (showChart) {
                    // The percent follows the price inside the same content slot, so both come
                    // before the label.
                    plainText(
                        text = currentPriceChangePercent,
                        style = currentTypography.body
                    )
                }
            }
        )
    }
}
