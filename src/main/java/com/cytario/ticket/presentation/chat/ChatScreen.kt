/*
 * Connects the chat view model to a stateless screen. ChatScreen gathers the view model, the UI
 * state, the list position and a gallery picker, and passes them all to ChatScreenContent.
 * ChatScreenContent hands the current ChatUiModel to CommonScreen's top bar, list and bottom bar
 * slots. Every tap or edit becomes a ChatUiAction sent through sendAction. The lazy list state is
 * shared between the refresh-driven scroll and the list CommonScreen shows.
 */
package com.cytario.ticket.presentation.chat

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Alignment
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.renderImage
import com.cytario.core.ui.theme.Bit24Theme
import ir.myter.bit24.R
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.ZoomableImagePreviewDialog
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.ticket.presentation.chat.component.ChatBoxItem
import com.cytario.ticket.presentation.chat.component.ChatMessageField
import com.cytario.ticket.presentation.chat.component.ChatTitleRow
import com.cytario.ticket.presentation.main.component.TicketRateDialog
import com.cytario.util.common.copyUriToTempFile
import com.cytario.util.common.getDisplayName
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Keeps the parts that need Android context or remembered state here, so ChatScreenContent gets
 * them as plain parameters.
 */
@Composable
fun ChatScreen(model: ChatViewModel = hiltViewModel()) {
    // Captured at composition; the picker's result callback uses it to copy the content and read
    // its display name.
    val context = LocalContext.current
    // Remembered across recompositions and handed to CommonScreen, so scrolling here moves the
    // list that is on screen.
    val listState = rememberLazyListState()
    // The State object, not its value, is passed down, so the collector below reads the newest
    // model each time an event arrives instead of a snapshot from when it started.
    val uiState = model.uiState.collectAsStateWithLifecycle()

    // Scroll to the newest message whenever the view model signals a refresh
    LaunchedEffect(Unit) {
        // Keyed on Unit, the effect starts once and is not restarted by state changes;
        // collectLatest drops an unfinished scroll when a newer event comes in.
        model.refreshEvents.collectLatest {
            // Skips the scroll while the model or its chat list is still null or empty.
            val last = uiState.value.uiModel?.chats?.lastIndex ?: return@collectLatest
            // With three messages lastIndex is 2, so the list jumps to the third message row; the
            // typing row is a later item and is not targeted.
            if (last >= 0) listState.scrollToItem(last)
        }
    }

    // The picked image is copied to a temp file, which the reply is sent with; content that cannot
    // be copied is dropped. A cancelled pick sends nothing.
    val getGalleryContentLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetContent(),
        onResult = { uri ->
            uri ?: return@rememberLauncherForActivityResult
            val file = copyUriToTempFile(context, uri) {} ?: return@rememberLauncherForActivityResult
            model.sendAction(ChatUiAction.OnImageSelected(uri, file, getDisplayName(context, uri)))
        }
    )

    // The navigator comes from a composition local and may be null, which the nullable parameter
    // allows.
    ChatScreenContent(uiState, model.looseStateFlow, { action: ChatUiAction -> model.sendAction(action) }, LocalNavController.current, listState, getGalleryContentLauncher)
}

/**
 * Takes no view model, only state, an event flow and callbacks, so all behaviour follows from what
 * the caller supplies.
 */
@Composable
fun ChatScreenContent(
    uiState: State<UiState<ChatUiModel>>,
    singleEventFlow: Flow<LooseState<ChatUiModel>>,
    sendAction: (ChatUiAction) -> Unit,
    navigator: NavHostController?,
    listState: LazyListState,
    galleryLauncher: ManagedActivityResultLauncher<String, Uri?>
) {
    // Each slot gets the current model, which can be null before data loads; pull-to-refresh asks
    // for the chat data again.
    CommonScreen(
        navController = navigator,
        uiState = uiState,
        events = singleEventFlow,
        onAction = sendAction,
        listState = listState,
        onRefresh = { sendAction(ChatUiAction.GetChatData) },
        topBar = { uiModel ->
            ChatTitleRow(
                title = uiModel?.title.orEmpty(),
                isLoading = uiState.value is StickyState.Loading,
                closeTicketButtonViewState = uiModel?.closeTicketViewState ?: ViewState.Content,
                lastChatDate = uiModel?.lastChatDate.orEmpty(),
                closed = uiModel?.isTicketClosed == true,
                onCloseTicketClicked = { sendAction(ChatUiAction.CloseTicket) },
                onBackClicked = { sendAction(ChatUiAction.NavigateToProfile) },
            )
        },
        listContent = { uiModel, _ ->
            val chats = uiModel?.chats ?: return@CommonScreen
            // Rows have no keys, so identity is by position.
            items(count = chats.size) { index ->
                ChatBoxItem(modifier = Modifier, message = chats[index]) {
                    // A message's remote image is preferred; its local image is previewed only
                    // when the remote one is null.
                    sendAction(ChatUiAction.OnPreviewUploadedImage(it.image ?: it.localImage))
                }
                // The gap sits inside the same lazy item, so each message carries its own spacing
                // below it.
                Spacer(Modifier.height(currentProDimensions.itemSpacing))
            }
            // The support's typing, after the last message while the ticket socket says so.
            if (uiModel.isTyping) item {
                // Shares the screen's horizontal padding and icon size, so the indicator lines up
                // with the message rows.
                Row(Modifier.padding(horizontal = currentProDimensions.horizontalPadding), verticalAlignment = Alignment.CenterVertically) {
                    renderImage(modifier = Modifier.size(currentProDimensions.iconSize), drawable = R.drawable.twenty_four)
                    Spacer(Modifier.width(currentProDimensions.itemSpacing))
                    Bit24ProText(text = R.string.isTyping, color = Bit24Theme.currentColorSystem.hintText)
                }
            }
        },
        bottomBar = { uiModel ->
            if (uiModel != null && !uiModel.isTicketClosed) {
                // Shown only once a model exists and the ticket is open. Picking an image starts
                // the gallery filtered to image MIME types, and the result comes back through the
                // launcher set up in ChatScreen.
                ChatMessageField(
                    modifier = Modifier,
                    message = uiModel.message,
                    imageUri = uiModel.selectedImage,
                    isOnline = true,
                    enteredMessage = { sendAction(ChatUiAction.OnEnterMessage(it)) },
                    replyViewState = uiModel.sendButtonState,
                    onSelectImage = { galleryLauncher.launch("image/*") },
                    onClearImage = { sendAction(ChatUiAction.DismissImageView) },
                    onSendMessage = { sendAction(ChatUiAction.OnSendReply) },
                )
            }
            // The rating and image dialogs; both can be open at once.
            if (uiModel?.showTicketRateDialog == true) {
                // The rate and description come from the model and every edit goes out as an
                // action, so the dialog shows only what the model sends back.
                TicketRateDialog(
                    ticket = null,
                    rate = uiModel.rate,
                    description = uiModel.description,
                    setRateButtonViewState = uiModel.rateDialogViewState,
                    onSelectedRate = { sendAction(ChatUiAction.OnEnteredRate(it)) },
                    onEnteredDescription = { sendAction(ChatUiAction.OnEnteredRateDescription(it)) },
                    onSubmitRate = { sendAction(ChatUiAction.OnSendRate) },
                    onDismissDialog = { sendAction(ChatUiAction.OnDismissTicketRatingDialog) },
                )
            }
            if (uiModel?.showImage == true) {
                // Closing it sends DismissImageView, the same action as the message field's
                // clear-image button.
                ZoomableImagePreviewDialog(model = uiModel.selectedImageToView, onDismissRequest = { sendAction(ChatUiAction.DismissImageView) })
            }
        },
    )
}
