/*
 * Shows a dialog for a gift that was just received, with a look chosen by the gift's code type.
 * Both dialog variants send dismissal to onDismissClicked and the positive action to
 * navigateToTrade, so the caller decides what closing and trading mean.
 */
package com.cytario.gift_card.presentation.receive_gift_card.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.component.Bit24ProText
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.cytario.core.ui.component.Bit24ProDialog
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.services.club.domain.giftcard.entity.Gift
import com.cytario.services.club.domain.giftcard.entity.GiftCodeType

import ir.myter.bit24.R

/**
 * This holds no state of its own. The dialog stays on screen for as long as the caller keeps
 * calling this, so the caller must stop calling it after onDismissClicked fires.
 */
@Composable
fun GiftReceivedDialog(
    receivedGift: Gift,
    navigateToTrade: () -> Unit,
    onDismissClicked: () -> Unit
) {
    when (receivedGift.codeType) {
        GiftCodeType.DUAL_INVESTMENT -> {
            // This is the plain platform Dialog with default properties, so a back press or an
            // outside tap calls onDismissRequest. Its whole body is GiftReceivedContent, which
            // gets the gift and both callbacks.
            Dialog(
                onDismissRequest = onDismissClicked,
                properties = DialogProperties(),
                content = {
                    GiftReceivedContent(
                        gift = receivedGift,
                        onClose = onDismissClicked,
                        onBuy = navigateToTrade
                    )
                }

            )
        }

        GiftCodeType.DUAL_INVESTMENT_PRO -> {
            // The pro variant builds its message in place. gift_card_received is formatted with
            // codeTypeTitle first and amount second, so the string's placeholders must follow that
            // order.
            Bit24ProDialog(
                content = {
                    Bit24ProText(
                        modifier = Modifier.padding(currentProDimensions().dialogHorizontalPadding),
                        text = stringResource(R.string.gift_card_received, receivedGift.codeTypeTitle, receivedGift.amount),
                    )
                },
                buttonContent = {
                    Column {
                        // GiftDialogButtons receives the whole gift as dialogData. Declining
                        // closes the dialog and confirming goes to trade.
                        GiftDialogButtons(
                            dialogData = receivedGift,
                            onDecline = onDismissClicked,
                            onConfirm = navigateToTrade
                        )
                    }
                },
                onDismiss = onDismissClicked
            )
        }

        // Nothing to show for this type; close right away.
        GiftCodeType.TRADE -> onDismissClicked()
    }
}
