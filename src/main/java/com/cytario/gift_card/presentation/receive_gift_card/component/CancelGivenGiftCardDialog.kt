/*
 * Shows a confirmation dialog before cancelling a given gift card. The dialog shows a title, the
 * amount with its coin symbol and the card's creation date, then decline and confirm buttons.
 * Dismissing the dialog and declining both call onDismiss, and confirming calls onCancelClicked.
 * cancelButtonViewState is passed through as the buttons' state, so the caller controls how they
 * look while a cancel is in progress.
 */
package com.cytario.gift_card.presentation.receive_gift_card.component

import androidx.compose.runtime.Composable
import com.cytario.core.ui.component.Bit24ProDialog
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.club.domain.giftcard.entity.GiftHistoryType
import ir.myter.bit24.R

@Composable
fun CancelGivenGiftCardDialog(
    selectedGiftToCancel: GiftHistoryType.GivenGiftHistory,
    cancelButtonViewState: ViewState,
    onDismiss: () -> Unit,
    onCancelClicked: () -> Unit
) {
    // Read once here so that the content column and the button column share the same dimension
    // values.
    val dimensions = currentProDimensions
    Bit24ProDialog(
        onDismiss = onDismiss,
        content = {
            Column(
                modifier = Modifier.padding(horizontal = dimensions.spacingLarge, vertical = dimensions.sectionSpacing),
                verticalArrangement = Arrangement.spacedBy(dimensions.itemSpacing)
            ) {
                Bit24ProText(text = R.string.cancel, style = currentTypography.title)
                GiftHistoryInfoRow(
                    title = R.string.amountWithColon,
                    data = "${selectedGiftToCancel.cryptocurrency?.symbol.orEmpty()} ${selectedGiftToCancel.amount}"
                )
                GiftHistoryInfoRow(title = R.string.card_creation_date_colon, data = selectedGiftToCancel.createdAt)
            }
        },
        buttonContent = {
            Column(modifier = Modifier.padding(horizontal = dimensions.spacingLarge)) {
                // The cancel state goes into the parameter named claimState. onDecline reuses
                // onDismiss, so declining does exactly what dismissing the dialog does.
                GiftDialogButtons(
                    claimState = cancelButtonViewState,
                    onDecline = onDismiss,
                    onConfirm = onCancelClicked
                )
            }
        }
    )
}
