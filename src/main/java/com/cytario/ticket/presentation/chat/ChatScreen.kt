package com.cytario.ticket.presentation.chat

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.navigation.LocalNavResumedState
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.security.presentation.pages.google_code.GoogleCodeComposeLambda
import com.cytario.ticket.presentation.chat.component.ChatMessageField
import kotlin.random.Random
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

@Composable
fun ChatScreen(model: ChatViewModel = hiltViewModel()) {
    val context = LocalContext.current
    val listState = rememberLazyListState()
    val uiState = model.uiState.collectAsStateWithLifecycle()

    // Scroll to the newest message whenever the view model signals a refresh
    LaunchedEffect(Unit) {
        // collectLatest drops an unfinished scroll when a newer refresh arrives, so only the
        // latest list is scrolled to.
        model.refreshEvents.collectLatest {
            // Skips the scroll while the model or its chat list is still null.
            listState.scrollToItem(uiState.value.uiModel?.chats?.lastIndex ?: return@collectLatest)
        }
    }

    // The launcher's result is always wrapped as an image preview action; the random id separates
    // repeated picks of the same file.
    val getGalleryContentLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetContent(),
        onResult = {
            model.sendAction(
                ChatUiAction.UpdateImagePreview(
                    image = Image(
                        id = Random.nextLong(),
                        name = it.getFileNameFromUri(context).toString(),
                        uri = it,
                    )
                )
            )
        }
    )

    // The Compose-level state, listState and launcher are passed down so the content composable
    // holds no view model.
    ChatScreenContent(uiState, model.singleEventFlow, model::sendAction, navigator = LocalNavResumedState.current, listState, getGalleryContentLauncher)

}

@Composable
fun ChatScreenContent(
    uiState: State<StickyState<ChatUiModel>>,
    singleEventFlow: Flow<Any>,
    sendAction: (ChatUiAction) -> Unit,
    navigator: NavHostController?,
    listState: LazyListState,
    galleryLauncher: ManagedActivityResultLauncher<String, Uri?>
) {
    // A Box lets the message field overlay the bottom of the shared screen instead of taking its
    // own layout slot.
    Box (modifier = Modifier.fillMaxSize()){
        CommonScreen(
            navigator = navigator,
            uiState = uiState,
            singleEventFlow = singleEventFlow,
            sendAction = sendAction,
            body = ChatListContentLambda(sendAction),
            originalScreenKeyboardState = ChatDialogsLambda(sendAction),
            listState = listState,
            googleCodeCompose = GoogleCodeComposeLambda(navigator, sendAction)
        )

        val uiModel = uiState.value.uiModel
        // The input field is hidden until the model has loaded and for the whole time the ticket
        // is closed.
        if (uiModel != null && !uiModel.isTicketClosed) {
            ChatMessageField(
                modifier = Modifier.align(Alignment.BottomCenter),
                message = uiModel.message,
                selectedImage = uiModel.selectedImage,
                isLoading = uiState.value is StickyState.Success,
                onEvent = ChatUiActionDispatcher(sendAction, 2),
                sendButtonState = uiModel.sendButtonState,
                onAddAttachmentClick = {
                    galleryLauncher.launch("image/jpeg")
                },
                onAddAttachmentByCamera = ChatActionDispatcher(6, sendAction),
                onAddAttachmentByGallery = ChatActionDispatcher(7, sendAction),
            )
        }
    }
}
