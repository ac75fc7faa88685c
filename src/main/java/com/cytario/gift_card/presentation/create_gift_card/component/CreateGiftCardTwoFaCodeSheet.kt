/*
 * Puts ConfirmSecretSheetContent inside a bottom sheet for entering the two-factor code during
 * gift card creation. All state comes from the caller: the code, the info type and the submit
 * button state. Edits go back through onEnteredCode, and submission goes through
 * onSubmitCodeClicked.
 */
package com.cytario.gift_card.presentation.create_gift_card.component

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.cytario.core.ui.component.CommonBottomSheet
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState

import ir.myter.bit24.R

@Composable
fun CreateGiftCardTwoFaCodeSheet(
    code: String,
    infoType: InfoType,
    submitButtonViewState: ViewState,
    onEnteredCode: (String) -> Unit,
    onSubmitCodeClicked: () -> Unit,
    onBackClicked: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The close button slot holds a back arrow. Pressing it calls onDismiss before onBackClicked,
    // so the caller hides this sheet before handling the back step.
    CommonBottomSheet(
        title = stringResource(id = R.string.gift_card_two_fa_code_title),
        onDismiss = onDismiss,
        closeButtonDialogContent = {
            IconButton(
                onClick = {
                    onDismiss()
                    onBackClicked()
                },
            ) {
                // With a null contentDescription, screen readers get no label for the back arrow.
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
    ) {
        // The parameters take different names here: infoType becomes typeOfInfo, and onEnteredCode
        // becomes onEnterCode.
        ConfirmSecretSheetContent(
            code = code,
            typeOfInfo = infoType,
            onEnterCode = onEnteredCode,
            onSubmitCode = onSubmitCodeClicked,
            submitButtonViewState = submitButtonViewState,
        )
    }
}
