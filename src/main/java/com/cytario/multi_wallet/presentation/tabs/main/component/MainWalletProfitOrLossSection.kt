/*
 * Shows a wallet's available and locked amounts as two titled rows stacked in one column.
 * ProfitOrLossSection passes the same showAmount flag and selected asset base to both rows. Each
 * row also gets its own pair of IRT and USDT strings and a row kind that tells them apart.
 * TitledRow lays out the supplied content followed by its title.
 */
package com.cytario.multi_wallet.presentation.tabs.main.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.wallet.profitloss.ProfitLossDetailRowContent
import app.wallet.profitloss.ProfitLossDetailRowKind
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.multi_wallet.presentation.tabs.overview.component.AssetBase
import ir.myter.bit24.R

@Composable
fun ProfitOrLossSection(
    modifier: Modifier = Modifier,
    showAmount: Boolean,
    selectedAssetBase: AssetBase,
    availableIRTAsset: String,
    availableUSDTAsset: String,
    lockedInIRT: String,
    lockedInUSDT: String
) {
    // The column takes its size from the caller's modifier and keeps the two rows apart by the
    // theme's section spacing.
    Column(
        modifier = modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(currentProDimensions.sectionSpacing),
        horizontalAlignment = Alignment.Start
    ) {
        TitledRow(title = stringResource(R.string.available_asset)) {
            // Both currency strings are passed along with the asset base, and how they are
            // displayed is left to ProfitLossDetailRowContent.
            ProfitLossDetailRowContent(
                kind = ProfitLossDetailRowKind.Available,
                showAmount = showAmount,
                asset = selectedAssetBase,
                irtAmount = availableIRTAsset,
                usdtAmount = availableUSDTAsset
            )
        }
        // This row has the same shape as the available row, and only its title, kind and the two
        // locked amount strings differ.
        TitledRow(title = stringResource(R.string.locked_asset)) {
            ProfitLossDetailRowContent(
                kind = ProfitLossDetailRowKind.Locked,
                showAmount = showAmount,
                asset = selectedAssetBase,
                irtAmount = lockedInIRT,
                usdtAmount = lockedInUSDT
            )
        }
    }
}

@Composable
fun TitledRow(
    modifier: Modifier = Modifier,
    title: String,
    content: @Composable RowScope.() -> Unit
) {
    // The content comes first, then the title after titleSpacing, with both centred vertically in
    // the row.
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        content()
        Spacer(Modifier.width(currentProDimensions.titleSpacing))
        plainText(
            text = title,
            style = currentTypography.title,
            color = Bit24Theme.colors.titleText
        )
    }
}
