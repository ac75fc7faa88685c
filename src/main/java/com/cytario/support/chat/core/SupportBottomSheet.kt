/*
 * Shows the support bottom sheet: an optional message from the chat settings, a row to send a
 * ticket and a row to start an online chat. By default the view model comes from Hilt, and its
 * state is collected with lifecycle awareness. The chat type is chosen when the online chat row is
 * tapped.
 */
package com.cytario.support.chat.core

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.support.chat.core.enum_.OnlineChatType
import ir.myter.bit24.R
import com.cytario.core.ui.component.Bit24ProClickableItem

@Composable
fun SupportBottomSheet(
    modifier: Modifier = Modifier,
    onSendTicketClicked: () -> Unit,
    onOnlineChatClicked: (OnlineChatType) -> Unit,
    onDismiss: () -> Unit,
    viewModel: ChatSettingsViewModel = hiltViewModel()
) {
    // The rows show from the start; the message and the chat choice follow the settings once they
    // arrive.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val uiModel = uiState.value.uiModel
    Column(modifier = modifier.fillMaxWidth()) {
        // A null or blank message hides the text completely instead of leaving an empty padded
        // block.
        if (!uiModel?.message.isNullOrBlank()) {
            Bit24ProText(modifier = Modifier.padding(16.dp), text = uiModel?.message.orEmpty())
        }
        chatSettingsClickableItem(
            labelRes = R.string.sendTicket,
            iconRes = R.drawable.ticket_placeholder,
            onClick = onSendTicketClicked
        )
        // Only an explicit true enables the in-app chat; otherwise the chat opens in Crisp.
        chatSettingsClickableItem(
            labelRes = R.string.onlineChat,
            iconRes = R.drawable.support,
            onClick = {
                onOnlineChatClicked(if (uiModel?.isApplicationEnabled == true) OnlineChatType.BIT24 else OnlineChatType.CRISP)
            }
        )
    }
}

@Composable
fun chatSettingsClickableItem(
    labelRes: Int,
    iconRes: Int,
    onClick: () -> Unit
) {
    // ChatSettingsItemContent is a BoxScope extension, so it can be called only inside this item's
    // content lambda.
    Bit24ProClickableItem(
        modifier = Modifier.fillMaxWidth(),
        shape = RectangleShape,
        onClick = onClick
    ) {
        ChatSettingsItemContent(
            labelRes = labelRes,
            iconRes = iconRes
        )
    }
}
