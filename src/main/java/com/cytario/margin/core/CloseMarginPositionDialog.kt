package com.cytario.margin.core

import androidx.compose.runtime.Composable
import app.ui2.ConfirmDialogContent
import com.cytario.core.ui.component.Bit24ProDialog
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.gift_card.presentation.create_gift_card.component.CreateGiftCardContent
import ir.myter.bit24.R

/**
 * Stateless: the caller decides visibility and passes the close button state, so loading or
 * disabled states come from outside.
 */
@Composable
fun showCloseMarginPositionDialog(
    closeButtonViewState: ViewState,
    title: String,
    description: String,
    onConfirmCloseClicked: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Dismiss is passed both to the dialog and to the footer, so the cancel button and an outside
    // dismissal take the same path.
    Bit24ProDialog(
        onDismiss = onDismiss,
        content = CreateGiftCardContent(title, description, 7),
        footer = ConfirmDialogContent(onDismiss, closeButtonViewState, onConfirmCloseClicked, 1),
        headerIcon = R.drawable.ic_info_,
        showHeaderIcon = true,
        headerContainerColor = Bit24Theme.currentColorSystem.infoBackground,
        headerContentColor = Bit24Theme.currentColorSystem.infoContent,
        containerDefaultPadding = currentProDimensions.dialogPadding,
        contentPadding = currentProDimensions.dialogPadding,
        containerBorderColor = Bit24Theme.currentColorSystem.dialogBorder,
        containerCornerShape = currentProDimensions.dialogCornerSize,
        headerStartPadding = currentProDimensions.dialogHorizontalPadding,
        headerEndPadding = currentProDimensions.dialogHorizontalPadding,
    )
}
