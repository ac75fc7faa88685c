/*
 * Draws the bottom action area of a gift dialog, in two overloads that extend ColumnScope. The
 * claim overload lays out a row of two equal-width buttons, decline and confirm, and then a bottom
 * spacer. It passes claimState only to the confirm button. The gift overload shows one centred
 * button. Its label and its action both depend on whether the gift has an amount.
 */
package com.cytario.gift_card.presentation.receive_gift_card.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.club.domain.giftcard.entity.Gift
import ir.myter.bit24.R

@Composable
fun ColumnScope.GiftDialogButtons(claimState: ViewState, onDecline: () -> Unit, onConfirm: () -> Unit) {
    // The row fills the column width, and spacedBy puts a fixed gap of itemSpacing between the two
    // buttons.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),

        ) {

        // Both buttons use weight(1f), so they share the row width left after the gap in equal
        // halves. The decline button gets no viewState, so claimState never affects it.
        Bit24ProNewButton(
            modifier = Modifier.weight(1f),
            size = ButtonSize.Medium,
            type = ButtonType.Outline(
                bgColor = Bit24Theme.currentColorSystem.surface,
                borderColor = Bit24Theme.currentColorSystem.border
            ),
            textRes = R.string.decline,
            textStyle = currentTypography.button,
            textColor = Bit24Theme.currentColorSystem.textPrimary,
            onClick = onDecline,

            )

        // Only this button receives claimState, so any state shown during a claim appears on the
        // confirm action alone.
        Bit24ProNewButton(
            modifier = Modifier.weight(1f),
            size = ButtonSize.Medium,
            type = ButtonType.Fill(Bit24Theme.currentColorSystem.primary),
            textRes = R.string.yes_cancel,
            viewState = claimState,
            textStyle = currentTypography.button,
            textColor = Bit24Theme.currentColorSystem.onPrimary,
            onClick = onConfirm,
            )

    }

    // The spacer sits outside the Row, in the caller's column, so it adds vertical space below the
    // buttons rather than between them.
    Spacer(modifier = Modifier.height(currentProDimensions.dialogBottomSpacing))

}

@Composable
fun ColumnScope.GiftDialogButtons(dialogData: Gift, onDecline: () -> Unit, onConfirm: () -> Unit) {
    // Label and action both test amount != null and must stay in step. With an amount, the label
    // is buy_and_sell_crypto and the click calls onConfirm. With a null amount, the label is
    // understood and the click calls onDecline.
    val buttonRes =
        if (dialogData.amount != null) R.string.buy_and_sell_crypto else R.string.understood
    // Keying remember on the gift and both callbacks rebuilds the lambda whenever any of them
    // changes, so a click never runs an outdated callback.
    val onConfirmClick = remember(dialogData, onDecline, onConfirm) {
        { if (dialogData.amount != null) onConfirm() else onDecline() }
    }

    // Align to CenterHorizontally works because the receiver is ColumnScope.
    Bit24ProNewButton(
        modifier = Modifier
            .align(Alignment.CenterHorizontally),
        size = ButtonSize.Medium,
        type = ButtonType.Fill(Bit24Theme.currentColorSystem.primary),
        textRes = buttonRes,
        textStyle = currentTypography.button,
        textColor = Bit24Theme.currentColorSystem.onPrimary,
        onClick = onConfirmClick,
        )
}
