/*
 * Draws a full-width row with two equal-width medium buttons, withdraw and deposit, spaced by the
 * theme's medium spacing and centered vertically. The caller supplies each button's view state and
 * click callback, and the row only passes them through. Each button has a leading icon. Withdraw
 * is an outline on the background color, and deposit is filled with the brand color.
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
 * This has the same contract as the trade variant but without the trade button, so the callers
 * pick between the two rows by whether trade should appear.
 */
@Composable
fun WithdrawDepositButtonRow(
    withdrawButtonViewState: ViewState,
    depositButtonViewState: ViewState,
    onWithdrawClick: () -> Unit,
    onDepositClick: () -> Unit,
) {
    // With both children weighted at 1f, each takes half of the width that remains after one
    // medium gap.
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(currentProDimensions.spacingMedium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val colors = Bit24Theme.currentColorSystem
        // The icon, loading indicator and text use primary colors that read well on the outline
        // button's background.
        Bit24ProNewButton(
            Modifier.weight(1f),
            buttonSize = ButtonSize.Medium,
            buttonType = ButtonType.Outline(colors.bgBackground, colors.outlineTertiary),
            leadingIconRes = R.drawable.withdraw,
            textRes = R.string.withdraw,
            iconColor = colors.iconPrimary,
            loadingColor = colors.iconPrimary,
            textStyle = currentTypography.button2,
            textColor = colors.textPrimary,
            viewState = withdrawButtonViewState,
            onClick = onWithdrawClick
        )
        // The icon and text are white to contrast with the brand fill; no loadingColor is given,
        // so the button's default applies.
        Bit24ProNewButton(
            modifier = Modifier.weight(1f),
            buttonSize = ButtonSize.Medium,
            buttonType = ButtonType.Fill(colors.bgBrandPrimary),
            leadingIconRes = R.drawable.multi_wallet_deposit,
            textRes = R.string.deposit,
            iconColor = colors.iconWhitePrimaryText,
            viewState = depositButtonViewState,
            textStyle = currentTypography.button2,
            textColor = colors.textWhitePrimaryText,
            onClick = onDepositClick
        )

    }
}
