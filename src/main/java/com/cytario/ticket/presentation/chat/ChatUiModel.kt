package com.cytario.ticket.presentation.chat

import android.net.Uri
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.lite.ticket.domain.entities.Message
import java.io.File

/**
 * One snapshot of chat screen state; each change is made by copying it with new field values (the
 * chats list is shared and changed in place). The defaults are the state before the chat loads.
 */
data class ChatUiModel(
    val isTicketClosed: Boolean = false,
    val ticketId: String? = null,
    val title: String? = null,
    val selectedImage: Uri? = null,
    val imageFile: File? = null,
    val imageType: String? = null,
    val showImage: Boolean = false,
    val isToPreview: Boolean = false,
    val rate: Int? = null,
    val description: String = "",
    val selectedTicket: Any? = null,
    val showTicketRateDialog: Boolean = false,
    val selectedImageToView: Any? = null,
    val isRefreshing: Boolean = false,
    val message: String = "",
    val lastChatDate: String = "",
    val socketToken: String = "",
    val isTyping: Boolean = false,
    val sendButtonState: ViewState = ViewState.Disabled,
    val uploadImageViewState: ViewState = ViewState.Content,
    val rateDialogViewState: ViewState = ViewState.Disabled,
    val closeTicketViewState: ViewState = ViewState.Content,
    val chats: SnapshotStateList<Message> = SnapshotStateList(),
) : UiModel
