/*
 * Every event the chat screen can raise is one sealed type, so handlers can match all cases
 * exhaustively; some events carry input values and the rest are plain signals.
 */
package com.cytario.ticket.presentation.chat

import android.net.Uri
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.lite.ticket.domain.entities.Message
import java.io.File

sealed interface ChatUiAction : UiAction {
    data object CloseTicket : ChatUiAction
    /**
     * Carries the picked image's Uri, plus an optional file and type that may each be null.
     */
    data class OnImageSelected(
        val uri: Uri,
        val file: File?,
        val imageType: String?,
    ) : ChatUiAction

    data class OnPreviewUploadedImage(val image: Any?) : ChatUiAction
    data object DismissImageView : ChatUiAction
    data class OnEnterMessage(val message: String) : ChatUiAction
    data object UpdateSendButtonState : ChatUiAction
    data class EditMessage(val message: Message) : ChatUiAction
    data object GetChatData : ChatUiAction
    data object GetSocketToken : ChatUiAction
    data object OnSendReply : ChatUiAction
    data object NavigateToProfile : ChatUiAction
    data object NavigateToAddNewTicket : ChatUiAction
    /**
     * Holds the rating as a plain Int; no range is checked here.
     */
    data class OnEnteredRate(val rate: Int) : ChatUiAction
    data class OnEnteredRateDescription(val description: String) : ChatUiAction
    data object OnSendRate : ChatUiAction
    data object OnDismissTicketRatingDialog : ChatUiAction
}
