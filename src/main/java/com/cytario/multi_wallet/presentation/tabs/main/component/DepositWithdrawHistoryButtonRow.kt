/*
 * Lays out the wallet's three actions (history, withdraw and deposit) as equal-width buttons in
 * one row. Each click is forwarded unchanged to the matching callback from the caller.
 */
package com.cytario.multi_wallet.presentation.tabs.main.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

/**
 * Only the withdraw button takes a ViewState, so only it can reflect a loading or other state set
 * by the caller, and only it gets a loadingColor. History and deposit pass no state at all.
 */
@Composable
fun DepositWithdrawHistoryButtonRow(
    withdrawButtonViewState: ViewState,
    onWithdrawClick: () -> Unit,
    onDepositClick: () -> Unit,
    onHistoryClicked: () -> Unit,
) {
    // Each button has weight 1f, so the row's width minus two itemSpacing gaps is split into three
    // equal parts whatever the label lengths. Deposit is the one filled button, in primary with
    // onPrimary text; the other two are outlines with textPrimary labels.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Bit24Theme.currentProDimensions.itemSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // history
        Bit24ProNewButton(
            modifier = Modifier.weight(1f),
            size = ButtonSize.Medium,
            type = ButtonType.Outline(
                borderColor = Bit24Theme.currentColorSystem.buttonOutline,
                bgColor = Bit24Theme.currentColorSystem.buttonOutlineBackground
            ),
            textStyle = currentTypography().buttonLabel,
            text = R.string.history_,
            contentColor = Bit24Theme.currentColorSystem.textPrimary,
            onClick = onHistoryClicked,
        )
        // withdraw
        Bit24ProNewButton(
            modifier = Modifier.weight(1f),
            size = ButtonSize.Medium,
            type = ButtonType.Outline(
                borderColor = Bit24Theme.currentColorSystem.buttonOutline,
                bgColor = Bit24Theme.currentColorSystem.buttonOutlineBackground
            ),
            loadingColor = Bit24Theme.currentColorSystem.secondaryContent,
            textStyle = currentTypography().buttonLabel,
            text = R.string.withdraw,
            contentColor = Bit24Theme.currentColorSystem.textPrimary,
            state = withdrawButtonViewState,
            onClick = onWithdrawClick,
        )
        // deposit
        Bit24ProNewButton(
            modifier = Modifier.weight(1f),
            size = ButtonSize.Medium,
            type = ButtonType.Fill(Bit24Theme.currentColorSystem.primary),
            textStyle = currentTypography().buttonLabel,
            text = R.string.deposit,
            contentColor = Bit24Theme.currentColorSystem.onPrimary,
            onClick = onDepositClick,
        )
    }
}
