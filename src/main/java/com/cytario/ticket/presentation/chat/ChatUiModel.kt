package com.cytario.ticket.presentation.chat

import android.net.Uri
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.UiModel
import java.io.File

/**
 * One immutable snapshot of chat screen state; each change is made by copying it with new field
 * values.
 */
data class ChatUiModel(
    val ticketIsClosed: Boolean,
    val ticketId: String?,
    val title: String?,
    val selectedImage: Uri?,
    val imageFile: File?,
    val imageType: String?,
    val showImage: Boolean,
    val isToPreview: Boolean,
    val rate: Int?,
    val description: String,
    val selectedTicket: Any? = null,
    val showTicketRateDialog: Boolean,
    val selectedImageToView: Any?,
    val isRefreshing: Boolean,
    val message: String,
    val lastChatDate: String,
    val socketToken: String,
    val isTyping: Boolean,
    val sendButtonState: ViewState,
    val uploadImageViewState: ViewState,
    val setRateButtonViewState: ViewState,
    val closeTicketViewState: ViewState,
    val chats: SnapshotStateList<Any>,
) : UiModel
