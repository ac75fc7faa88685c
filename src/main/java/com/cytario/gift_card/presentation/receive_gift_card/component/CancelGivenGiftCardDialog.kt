package com.cytario.gift_card.presentation.receive_gift_card.component

import androidx.compose.runtime.Composable
import com.cytario.core.ui.component.Bit24ProDialog
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.dual_investment.presentation.termsAndAprs.TermsAndAprsComposables
import com.cytario.services.club.domain.giftcard.entity.GiftHistoryType
import ir.myter.bit24.R

/**
 * Confirmation dialog for cancelling a given gift card. Closing the dialog and the dismiss action
 * both call onDismiss; the cancel button's loading or disabled look comes from
 * cancelButtonViewState.
 */
@Composable
fun CancelGivenGiftCardDialog(
    selectedGiftToCancel: GiftHistoryType.GivenGiftHistory,
    cancelButtonViewState: ViewState,
    onDismiss: () -> Unit,
    onCancelClicked: () -> Unit
) {
    val dimensions = currentProDimensions
    // The shown card details are always those of selectedGiftToCancel, so the caller must keep it
    // set while the dialog is on screen.
    Bit24ProDialog(
        onClosed = onDismiss,
        image = R.drawable.ic_info_,
        imageBackgroundColor = Bit24Theme.currentColorSystem.bgWarningA,
        horizontalPadding = dimensions.spacingLarge,
        titleImageSpacer = dimensions.sectionSpacing,
        content = {
            TermsAndAprsComposables(
                cardData = selectedGiftToCancel
            )
        },
        bottomActions = {
            CancelGiftDialogActions(
                viewState = cancelButtonViewState,
                onDismiss = onDismiss,
                onCancel = onCancelClicked
            )
        }
    )
}
