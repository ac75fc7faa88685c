/*
 * Wraps the password-entry content in a titled modal container with a close action. The title
 * depends on isActivating. The sheet stores none of its values. Password, field view type and
 * button state all come from the caller, and every event is passed back through the callbacks.
 */
package com.cytario.security.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.cytario.bot.presentation.component.ModalContentLambda
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ModalContentWrapper
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

@Composable
fun SecurityAuthenticationSheet(
    password: String,
    passwordViewType: InfoType?,
    passButtonViewState: ViewState,
    isActivating: Boolean,
    onEnteredPassword: (String) -> Unit,
    onKeyboardDoneClicked: () -> Unit,
    onConfirmClicked: () -> Unit,
    closeSheet: () -> Unit,
) {
    // When isActivating is true the title is passwordActivating, otherwise passwordDeactivating.
    // Closing the modal calls closeSheet.
    ModalContentWrapper(
        title = stringResource(if (isActivating) R.string.passwordActivating else R.string.passwordDeactivating),
        titleStyle = currentTypography.title4,
        close = closeSheet,
    ) {
        // isActivating is also passed here, so the title and the content follow the same flag. The
        // caller must hold password and pass each value from onEnteredPassword back in.
        ModalContentLambda(
            isActivating = isActivating,
            passwordKeyboardDoneClicked = onKeyboardDoneClicked,
            password = password,
            passwordViewType = passwordViewType,
            onEnteredPassword = onEnteredPassword,
            onConfirmClicked = onConfirmClicked,
            passButtonViewState = passButtonViewState)
    }
}
