/*
 * Puts the shared secret-entry content in a bottom sheet titled with the card-password string. The
 * entered text and its InfoType come from the caller, and each change is reported back through
 * onEnteredPassword. The confirm button calls onSubmitPassword and takes submitPasswordViewState
 * as its state. The sheet's action button calls onDismissSheet.
 */
package com.cytario.gift_card.presentation.receive_gift_card.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.component.CommonBottomSheet
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.gift_card.presentation.create_gift_card.component.ConfirmSecretSheetContent
import ir.myter.bit24.R

@Composable
internal fun GiftCardPasswordSheet(
    password: String,
    type: InfoType?,
    submitPasswordViewState: ViewState,
    onSubmitPassword: () -> Unit,
    onEnteredPassword: (String) -> Unit,
    onDismissSheet: () -> Unit,
) {
    CommonBottomSheet(
        title = stringResource(R.string.bit_card_password),
        onActionButtonClicked = onDismissSheet,
    ) {
        // This sheet keeps no state of its own. The text shown is whatever password the caller
        // passes back after handling onEnteredPassword.
        ConfirmSecretSheetContent(
            secret = password,
            type = type,
            onSecretChanged = onEnteredPassword,
            buttonViewState = submitPasswordViewState,
            onConfirmClicked = onSubmitPassword,
        )
    }
}
