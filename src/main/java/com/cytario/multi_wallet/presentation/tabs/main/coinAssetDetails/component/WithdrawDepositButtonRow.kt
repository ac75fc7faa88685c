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
 * Two-button version of the trade row, without trade and with a left icon on each button. Both
 * buttons take their view state from the caller.
 */
@Composable
fun WithdrawDepositButtonRow(
    withdrawButtonViewState: ViewState,
    depositButtonViewState: ViewState,
    onWithdrawClick: () -> Unit,
    onDepositClick: () -> Unit,
) {
    // Both buttons have weight 1f, so each takes half of the width left after the gap.
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(currentProDimensions.X),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val colors = Bit24Theme.currentColorSystem
        // Withdraw uses the outline style; its icon size and loading color come from the same
        // palette entry.
        Bit24ProNewButton(
            Modifier.weight(1f),
            buttonSize = ButtonSize.Medium,
            buttonType = ButtonType.Outline(colors.S0, colors.G),
            leftIcon = R.drawable.withdraw,
            title = R.string.withdraw,
            iconSize = colors.p,
            loadingColor = colors.p,
            textStyle = currentTypography.i,
            textColor = colors.a,
            viewState = withdrawButtonViewState,
            onClick = onWithdrawClick
        )
        // Deposit is filled and takes its icon size from a different palette entry than withdraw.
        Bit24ProNewButton(
            modifier = Modifier.weight(1f),
            buttonSize = ButtonSize.Medium,
            buttonType = ButtonType.Fill(colors.L0),
            leftIcon = R.drawable.multi_wallet_deposit,
            title = R.string.deposit,
            iconSize = colors.D,
            viewState = depositButtonViewState,
            textStyle = currentTypography.i,
            textColor = colors.o,
            onClick = onDepositClick
        )

    }
}
