/*
 * Shows the chat screen's modal dialogs from a nullable ChatUiModel. A null model shows nothing.
 * The rating dialog and the image preview are checked separately, so both can show at once. Each
 * dialog callback is a dispatcher wrapped around onAction and built inside remember.
 */
package com.cytario.ticket.presentation.chat

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.cytario.core.ui.component.ZoomableImagePreviewDialog
import com.cytario.ticket.presentation.main.component.TicketRateDialog

class ChatDialogsLambda(val onAction: (ChatUiAction) -> Unit) :
    @Composable (ChatUiModel?, SnackbarHostState) -> Unit {
    @Composable
    override fun invoke(
        p1: ChatUiModel?,
        p2: SnackbarHostState
    ) {
        val chatModel = p1
        if (chatModel != null) {
            if (chatModel.showTicketRateDialog) {
                TicketRateDialog(
                    rate = chatModel.rate,
                    description = chatModel.description,
                    viewState = chatModel.setRateButtonViewState,
                    onDescriptionChange = remember(onAction) { ChatUiActionDispatcher(onAction, 1) },
                    onDropdownItemSelected = remember(onAction) { ChatUiActionDispatcher(onAction, 0) },
                    onDismiss = remember(onAction) { ChatActionDispatcher(4, onAction) },
                    onSubmit = remember(onAction) { ChatActionDispatcher(3, onAction) }
                )
            }
            if (chatModel.showImage) {
                ZoomableImagePreviewDialog(
                    imageUrl = chatModel.selectedImageToView,
                    onDismiss = remember(onAction) { ChatActionDispatcher(5, onAction) })
            }
        }
    }
}
