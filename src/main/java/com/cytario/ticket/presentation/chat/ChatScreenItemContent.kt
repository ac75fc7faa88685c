/*
 * Draws one message and the spacing after it for a lazy list row, as an object of the composable
 * item-content function type. A tap on its image sends OnPreviewUploadedImage.
 */
package com.cytario.ticket.presentation.chat

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cytario.auth.presentation.forget_password.screen.confirm_otp.spacerHeightEnd
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.services.lite.ticket.domain.entities.Message
import com.cytario.ticket.presentation.chat.component.ChatBoxItem

class ChatScreenItemContent(
    private val items: List<Message>,
    private val sendAction: (ChatUiAction) -> Unit,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be a valid position in items; the list is read as given at each call.
        val item = items[index]
        ChatBoxItem(modifier = null, item = item) {
            sendAction(ChatUiAction.OnPreviewUploadedImage(it))
        }
        spacerHeightEnd(modifier = Modifier, dimens =  currentProDimensions().itemSpacing)
    }
}
