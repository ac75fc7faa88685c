package com.cytario.multi_wallet.presentation.tabs.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ir.myter.bit24.R
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * Modal for a rejected authorization. `description` is passed through unchanged and may be null.
 * The edit action is separate from closing.
 */
@Composable
fun UserAuthorizationRejectedWarningDialog(
    description: String?,
    onEditAuthorizationClicked: () -> Unit,
    onDismissDialog: () -> Unit
) {
    Dialog(
        properties = DialogProperties(),
        onDismissRequest = onDismissDialog
    ) {
        AuthorizationRejectedContentLambda(
            description = description,
            onCloseClick = onDismissDialog,
            onEditClick = onEditAuthorizationClicked
        )
    }
}

/**
 * The rejected authorization's card (the source form of the compiled
 * AuthorizationRejectedContentLambda's kind 0): a null description falls back to the default
 * text, an empty one is shown as is; edit authorization info is separate from close.
 */
@Composable
private fun AuthorizationRejectedContentLambda(description: String?, onCloseClick: () -> Unit, onEditClick: () -> Unit) = AuthWarningCard(
    image = R.drawable.ic_user_not_verified,
    title = R.string.authorization_rejected,
    description = description ?: stringResource(R.string.authorization_rejected_description),
    button = R.string.edit_authorization_info,
    onClose = onCloseClick,
    onClick = onEditClick,
    warning = true,
)
