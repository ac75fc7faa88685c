package com.cytario.support.chat.core

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProClickableItem

/**
 * Sheet whose view model fetches chat settings on creation; user actions from the screen go back
 * to that view model.
 */
@Composable
fun SupportBottomSheet(
    modifier: Modifier = Modifier,
    onSendTicketClicked: () -> Unit,
    onOnlineChatClicked: (ChatSettingsUiAction) -> Unit,
    onDismiss: () -> Unit,
    viewModel: ChatSettingsViewModel = hiltViewModel()
) {
    // Loading content is empty, so nothing is drawn until the settings state arrives.
    CommonScreen(
        topBar = null,
        uiState = viewModel.uiState.collectAsStateWithLifecycle(),
        event = viewModel.event,
        onAction = {
            viewModel.sendAction(it)
        },
        isScrollableContent = false,
        loadingContent = {},
        componentContent = { onRetryClick ->
            sheetContent(
                modifier = modifier,
                onDismiss = onDismiss ,
                onSendTicketClicked = onSendTicketClicked,
                onOnlineChatClicked = onOnlineChatClicked ,
            )
        }
    )
}

/**
 * Full-width, square-cornered row that runs onClick when tapped.
 */
@Composable
fun chatSettingsClickableItem(
    labelRes: Int,
    iconRes: Int,
    onClick: () -> Unit
) {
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
