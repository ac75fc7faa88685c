/*
 * Shows a warning dialog for trading with a bonus. Its text is built from the bonus amount and
 * unit and from the available balance and unit. The message part receives both onConfirm and
 * onDismiss, and either callback may be null.
 */
package com.cytario.margin.presentation.component

import androidx.compose.foundation.contextmenu.b_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.cytario.core.ui.component.Bit24ProDialog
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import ir.myter.bit24.R
import app.customerclub.ui.ComposeSwitchLambda
import app.customerclub.ui.ContentLambda

@Composable
fun BonusTradeWarningDialog(
    bonusAmount: String,
    bonusUnit: String,
    availableBalance: String,
    availableBalanceUnit: String,
    onConfirm: (() -> Unit)?,
    onDismiss: (() -> Unit)?,
) {
    Bit24ProDialog(
        text = ComposeSwitchLambda(0, bonusAmount, bonusUnit, availableBalance, availableBalanceUnit),
        iconSize = currentProDimensions().dialogIconSize,
        iconRes = R.drawable.info_white_bg,
        onDismissClick = remember(onDismiss) {
            // Keyed on onDismiss, this handler is rebuilt only when a different onDismiss is
            // passed and is otherwise reused across recompositions.
            b_2(
                3,
                onDismiss,
            )
        },
        warningContainerColor = Bit24Theme.currentColorSystem().warningContainer,
        message = ContentLambda(onConfirm, onDismiss, 0),
        confirmTextColor = Bit24Theme.currentColorSystem().confirmText,
    )
}
