/*
 * Draws a full-width row of three equal-width medium buttons for trade, withdraw and deposit,
 * spaced by the theme's medium spacing and centered vertically. The row holds no state of its own.
 * The caller passes in the view states for withdraw and deposit and one click callback per button,
 * and the row hands each straight to its button. Trade and withdraw are outline buttons on the
 * background color, while deposit is filled with the brand color and uses white text.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

/**
 * Trade gets only a click callback and no view state, so its button keeps Bit24ProNewButton's own
 * default viewState.
 */
@Composable
fun TradeWithdrawDepositButtonRow(
    withdrawButtonViewState: ViewState,
    depositButtonViewState: ViewState,
    onWithdrawClick: () -> Unit,
    onDepositClick: () -> Unit,
    onTradeClicked : () -> Unit,
) {
    // Every child uses weight(1f), so the width left after the two medium gaps is split equally
    // into thirds.
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(currentProDimensions.spacingMedium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The color system is read once inside the row, so all three buttons share the same theme
        // colors.
        val colors = Bit24Theme.currentColorSystem
        Bit24ProNewButton(
            Modifier.weight(1f),
            buttonSize = ButtonSize.Medium,
            buttonType = ButtonType.Outline(colors.bgBackground, colors.outlineTertiary),
            textRes = R.string.trade,
            textStyle = currentTypography.button2,
            textColor = colors.textPrimary,
            onClick = onTradeClicked
        )
        // Only this button sets loadingColor, using the primary icon color; deposit passes none
        // and falls back to the button's default.
        Bit24ProNewButton(
            Modifier.weight(1f),
            buttonSize = ButtonSize.Medium,
            buttonType = ButtonType.Outline(colors.bgBackground, colors.outlineTertiary),
            textRes = R.string.withdraw,
            loadingColor = colors.iconPrimary,
            textStyle = currentTypography.button2,
            textColor = colors.textPrimary,
            viewState = withdrawButtonViewState,
            onClick = onWithdrawClick
        )
        // Deposit is the only filled button, so its text switches to the white-on-brand color
        // instead of textPrimary.
        Bit24ProNewButton(
            modifier = Modifier.weight(1f),
            buttonSize = ButtonSize.Medium,
            buttonType = ButtonType.Fill(colors.bgBrandPrimary),
            textRes = R.string.deposit,
            viewState = depositButtonViewState,
            textStyle = currentTypography.button2,
            textColor = colors.textWhitePrimaryText,
            onClick = onDepositClick
        )

    }
}
