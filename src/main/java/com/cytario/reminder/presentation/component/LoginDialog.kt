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

/**
 * Reusable sign-in prompt. The text defaults to the reminder message, and callers may pass any
 * other string resource. The button only reports the tap through onLoginClicked, and dismissal
 * goes through onDismissDialog.
 */
@Composable
fun LoginDialog(
    modifier: Modifier = Modifier,
    @StringRes text :Int = R.string.pleaseLoginInOrderToAddReminder,
    onLoginClicked: () -> Unit,
    onDismissDialog: () -> Unit
) {

    Bit24ProDialog(
        modifier = modifier,
        title = { Text(text = stringResource(text)) },
        icon = R.drawable.ic_profile_unselected,
        iconTint = Bit24Theme.currentColorSystem().iconTint,
        dialogWidth = currentProDimensions().paddingMedium,
        dialogHeight = currentProDimensions().dialogHeight,
        onDismissDialog = onDismissDialog,
        confirmButton = {
            Bit24ProNewButton(
                text = R.string.loginSign,
                onClick = onLoginClicked
            )
        },
        ableToConfirm =true,
        iconSize = currentProDimensions().iconSize,
        cornerRadius = currentProDimensions().cornerRadius,
        confirmButtonColor = Bit24Theme.currentColorSystem().primary,
    )



}
