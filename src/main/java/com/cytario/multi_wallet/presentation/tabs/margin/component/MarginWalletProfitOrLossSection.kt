/*
 * Builds the margin wallet's profit-or-loss area. MarginWalletProfitOrLossSection gathers amounts,
 * each in IRT and USDT, plus transfer and history callbacks, and hands them to one
 * MarginWalletAnimatedContent. AnimatedContent drives that content with walletDataState.
 * ProfitOrLossItem is a separate reusable row: caller content on the leading side, an optional
 * info tooltip, and a label at the trailing end.
 */
package com.cytario.multi_wallet.presentation.tabs.margin.component

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.Bit24ProInfoTooltip
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.multi_wallet.presentation.tabs.overview.component.AssetBase
import com.cytario.services.pro.assets.domain.entity.assetDataStore.WalletDataState

/**
 * The amounts arrive as ready-made strings and are renamed on the way: the trade bonus ones become
 * bonus values, locked amounts become total collateral, and realized PnL becomes total profit.
 */
@Composable
public fun MarginWalletProfitOrLossSection(
    modifier: Modifier = Modifier,
    walletDataState: WalletDataState,
    isBalanceVisible: Boolean,
    selectedAssetBase: AssetBase,
    availableTradeBonusIRTAsset: String,
    availableTradeBonusUSDTAsset: String,
    availableIRTAsset: String,
    availableUSDTAsset: String,
    realizedPnlInIrt: String,
    realizedPnlInUsdt: String,
    lockedInIRT: String,
    lockedInUSDT: String,
    onTransferClicked: () -> Unit,
    onHistoryClicked: () -> Unit,
) {
    // The content (its rows by the wallet data state: a shimmer while loading, nothing while not
    // updated) is MarginWalletAnimatedContent's; switching between states animates.
    AnimatedContent(
        targetState = walletDataState,
        content = MarginWalletAnimatedContent(
            modifier = modifier,
            assetType = selectedAssetBase,
            irtBonusValue = availableTradeBonusIRTAsset,
            usdtBonusValue = availableTradeBonusUSDTAsset,
            transferAction = onTransferClicked,
            onHistoryClick = onHistoryClicked,
            isBalanceVisible = isBalanceVisible,
            availableAssetIrt = availableIRTAsset,
            availableAssetUsdt = availableUSDTAsset,
            totalCollateralIrt = lockedInIRT,
            totalCollateralUsdt = lockedInUSDT,
            totalProfitIrt = realizedPnlInIrt,
            totalProfitUsdt = realizedPnlInUsdt,
        ),
    )
}

/**
 * contend draws the row's leading part; balloonValue is a string resource id for the tooltip text,
 * and text is the trailing label.
 */
@Composable
fun ProfitOrLossItem(
    modifier: Modifier = Modifier,
    text: String,
    @StringRes balloonValue: Int? = null,
    contend: @Composable RowScope.(modifier: Modifier) -> Unit,
) {
    Row(modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // Content runs with the Row's scope as receiver and gets a weight(1f) modifier. Whatever
        // it applies that modifier to fills the leftover width, so the tooltip and label stay at
        // the end. If it ignores the modifier, nothing claims that width.
        contend(this, Modifier.weight(1f))
        // The info icon (its balloon tells the row's words) and its trailing spacer appear
        // together only when a text is given, so the label never gets a gap without an icon.
        if (balloonValue != null) {
            // The balloon shows the resolved resource string in the same label style as the row's
            // text.
            Bit24ProInfoTooltip {
                StyledText(text = stringResource(balloonValue), style = currentTypography.labelStyle)
            }

            // Keeps iconTextSpacing between the info icon and the label that follows.
            Spacer(
                modifier = Modifier.size(currentProDimensions.iconTextSpacing),
            )
        }

        // The label is always drawn, last in the row, in the theme's label colour, whether or not
        // a tooltip precedes it.
        Bit24ProText(
            text = text,
            style = currentTypography.labelStyle,
            color = Bit24Theme.currentColorSystem.labelColor,
        )
    }
}
