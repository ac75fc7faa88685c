/*
 * Shows a prompt asking the user to log in, built on the shared pro dialog: the message comes from
 * a string resource id, and the login button and dismissal are both handed to the caller's
 * callbacks.
 */
package com.cytario.reminder.presentation.component

import androidx.annotation.StringRes
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.component.Bit24ProDialog
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import ir.myter.bit24.R

@Composable
fun LoginDialog(
    modifier: Modifier = Modifier,
    @StringRes text :Int = R.string.pleaseLoginInOrderToAddReminder,
    onLoginClicked: () -> Unit,
    onDismissDialog: () -> Unit
) {

    // The composable holds no visibility state, so after either callback the caller decides
    // whether to stop showing it.
    Bit24ProDialog(
        modifier = modifier,
        content = { Text(text = stringResource(text)) },
        height = currentProDimensions().dialogHeight,
        onDismiss = onDismissDialog,
        buttonContent = {
            Bit24ProNewButton(
                text = R.string.loginSign,
                onClick = onLoginClicked
            )
        },
    )
}
