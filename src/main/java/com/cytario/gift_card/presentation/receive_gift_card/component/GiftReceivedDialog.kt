package com.cytario.gift_card.presentation.receive_gift_card.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.cytario.core.ui.component.Bit24ProDialog
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.services.club.domain.giftcard.entity.Gift
import com.cytario.services.club.domain.giftcard.entity.GiftCodeType

import ir.myter.bit24.R

/**
 * Shows the confirmation for a received gift, with a layout chosen by its code type. Both dialogs
 * route dismissal through onDismissClicked, so the caller owns hiding them.
 */
@Composable
fun GiftReceivedDialog(
    receivedGift: Gift,
    navigateToTrade: () -> Unit,
    onDismissClicked: () -> Unit
) {
    // The when covers every GiftCodeType, so a new type must be handled here.
    when (receivedGift.codeType) {
        GiftCodeType.DUAL_INVESTMENT -> {
            // The plain Dialog takes default properties, so back press and outside taps both call
            // onDismissClicked.
            Dialog(
                onDismissRequest = onDismissClicked,
                properties = DialogProperties(),
                content = {
                    GiftReceivedContent(
                        receivedGift = receivedGift,
                        onDismissClicked = onDismissClicked,
                        navigateToTrade = navigateToTrade
                    )
                }

            )
        }

        // The pro variant splits message and buttons into separate slots instead of one content
        // block.
        GiftCodeType.DUAL_INVESTMENT_PRO -> {
            Bit24ProDialog(
                icon = R.drawable.ic_tick,
                verticalPadding = currentProDimensions().dialogVerticalPadding,
                horizontalPadding = currentProDimensions().dialogHorizontalPadding,
                content = {
                    GiftReceivedMessage(
                        receivedGift = receivedGift
                    )
                },
                confirmButton = {
                    GiftDialogButtons(
                        receivedGift = receivedGift,
                        navigateToTrade = navigateToTrade,
                        onDismissClicked = onDismissClicked
                    )
                },
                onDismissRequest = onDismissClicked
            )
        }

        // Nothing to show for this type; close right away.
        GiftCodeType.TRADE -> onDismissClicked()
    }
}
