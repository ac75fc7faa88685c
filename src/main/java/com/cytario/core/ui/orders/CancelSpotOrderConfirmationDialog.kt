package com.cytario.core.ui.orders

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui2.Bit24ProContentRenderer
import app.ui2.ConfirmDialogContent
import com.cytario.core.ui.component.Bit24ProDialog
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import ir.myter.bit24.R

@Composable
fun cancelSpotOrderConfirmationDialog(
    modifier: Modifier = Modifier,
    title: String? = null,
    description: String,
    showIcon: Boolean = true,
    onDismissDialog: () -> Unit,
    viewState: ViewState,
    onCancel: () -> Unit = {},
) {
    val dimensions = currentProDimensions()
    // onDismissDialog handles both the decline button and dismissal from outside, so every way of
    // closing without confirming runs the same callback.
    Bit24ProDialog(
        modifier = modifier,
        content = {
            Bit24ProContentRenderer(
                modifier = modifier,
                primaryText = description,
                mode = title,
            )

        },
        horizontalPadding = dimensions.g0,
        verticalPadding = dimensions.g0,
        spacing = dimensions.F0,
        icon = R.drawable.ic_info_,
        iconColor = Bit24Theme.currentColorSystem().W,
        hasIcon = showIcon,
        titleSpacing = dimensions.F0,
        contentSpacing = dimensions.n0,
        backgroundColor = Bit24Theme.currentColorSystem().U,
        borderColor = Bit24Theme.currentColorSystem().p,
        buttons = {
            ConfirmDialogContent(
                onConfirm = onCancel,
                onDecline = onDismissDialog,
                viewState = viewState
            )
        },
        onDismiss = onDismissDialog,

    )
}
