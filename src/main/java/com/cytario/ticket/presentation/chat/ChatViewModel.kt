package com.cytario.ticket.presentation.chat

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.lite.ticket.domain.entities.Message
import com.cytario.services.lite.ticket.domain.requests.TicketRateRequest
import com.cytario.services.lite.ticket.domain.types.MessageType
import com.cytario.services.lite.ticket.domain.types.TicketSocketEvents
import com.cytario.services.lite.ticket.domain.usecase.chat.GetTicketDataUseCase
import com.cytario.services.lite.ticket.domain.usecase.chat.GetTicketSocketTokenUseCase
import com.cytario.services.lite.ticket.domain.usecase.chat.SendTicketReplyUseCase
import com.cytario.services.lite.ticket.domain.usecase.main.CloseTicketUseCase
import com.cytario.services.lite.ticket.domain.usecase.main.RateTicketUseCase
import com.cytario.services.lite.ticket.domain.usecase.socket.TicketSocketUseCase
import com.cytario.util.common.ext.intOrDefault
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ChatViewModel @Inject constructor(
    private val rateTicketUseCase: RateTicketUseCase,
    private val closeTicketUseCase: CloseTicketUseCase,
    private val getTicketDataUseCase: GetTicketDataUseCase,
    private val sendTicketReplyUseCase: SendTicketReplyUseCase,
    private val getTicketSocketTokenUseCase: GetTicketSocketTokenUseCase,
    private val ticketSocketUseCase: TicketSocketUseCase,
    savedStateHandle: SavedStateHandle
) : BaseViewModel<ChatUiModel, UiState<ChatUiModel>, ChatUiAction>(
    initialState = StickyState.Success(
        uiModel = ChatUiModel()
    ),
) {

    val ticketId: String = savedStateHandle.toRoute<NavRoutes.Profile.ChatScreenNavigationRoute>().ticketId

    private val refreshEventsMutable = MutableSharedFlow<Boolean>()
    val refreshEvents: SharedFlow<Boolean> = refreshEventsMutable.asSharedFlow()

    init {
        val isTicketClosed = savedStateHandle.toRoute<NavRoutes.Profile.ChatScreenNavigationRoute>().isTicketClosed
        updateModel(
            uiState().uiModel?.copy(isTicketClosed = isTicketClosed, ticketId = ticketId)
        )

        // The socket token request is joined before connecting, so the connection opens only after
        // the token use case has finished.
        viewModelScope.launch {
            val token = dispatch(ChatUiAction.GetSocketToken)
            token.join()
            // Collection runs in its own child coroutine because connect() is collected
            // indefinitely; launching it separately lets GetChatData be dispatched right after
            // instead of waiting for the socket stream to end.
            viewModelScope.launch {
                ticketSocketUseCase.socketRepository.connect().collect { socketEvent ->
                    when (socketEvent) {
                        is TicketSocketEvents.Message -> {
                            when (socketEvent.messageType) {
                                is MessageType.Edited -> {
                                    // The smart cast is lost because messageType is read from
                                    // another object's property, so the explicit cast is needed.
                                    dispatch(ChatUiAction.EditMessage((socketEvent.messageType as MessageType.Edited).message))
                                }

                                is MessageType.New -> {
                                    val data = (socketEvent.messageType as MessageType.New).message
                                    // Only messages for this ticket are added to the list, but a
                                    // refresh event is emitted for every new socket message.
                                    if (data.parentId == ticketId) {
                                        // The chats list is mutated in place rather than replaced
                                        // through copy, so no new model is pushed; the refresh
                                        // event below is what tells the screen to redraw.
                                        uiState().uiModel?.chats?.add(data)
                                    }
                                    viewModelScope.launch {
                                        refreshEventsMutable.emit(true)
                                    }
                                }
                            }
                        }
                        is TicketSocketEvents.Typing -> {
                            val isTyping = socketEvent.isTyping

                            // The typing flag from the socket is shown through isRefreshing.
                            updateModel(
                                uiState().uiModel?.copy(isRefreshing = isTyping)
                            )
                        }
                        TicketSocketEvents.Unknown -> {}
                    }
                }
            }
            // Chat data is loaded after the socket collector starts, so messages arriving during
            // the load are not missed; the load then clears and replaces the list.
            dispatch(ChatUiAction.GetChatData)
        }

    }

    override fun onCleared() {
        // The socket opened in init is disconnected when the view model is cleared.
        ticketSocketUseCase.socketRepository.disconnect()
    }

    override fun reduceState(action: ChatUiAction) {
        when (action) {

            ChatUiAction.GetSocketToken -> {
                runUseCase(
                    getTicketSocketTokenUseCase.getSocketToken(),
                    actionSent = action,
                    callReducer = { },
                    updateReducer = { }
                )
            }

            ChatUiAction.DismissImageView -> {
                val model = uiState().uiModel?.copy(
                    selectedImage = null,
                    imageFile = null,
                    showImage = false,
                    selectedImageToView = null,
                )
                updateModel(model)
                // Clearing the image can change whether the send button is enabled, so its state
                // is recalculated.
                dispatch(ChatUiAction.UpdateSendButtonState)
            }

            // The rate dialog is disabled while closing and is shown only when closing succeeds;
            // on error the dialog stays hidden. Retrying resends the same close action.
            ChatUiAction.CloseTicket -> {
                runUseCase(
                    closeTicketUseCase.closeTicket(ticketId),
                    onStart = {
                        updateModel(uiState().uiModel?.copy(rateDialogViewState = ViewState.Disabled))
                    },
                    actionSent = action,
                    hasLoading = false,
                    errorReducer = {
                        updateModel(uiState().uiModel?.copy(showTicketRateDialog = false))
                    },
                    retryAction = { action },
                    updateReducer = {
                        updateModel(uiState().uiModel?.copy(showTicketRateDialog = true))
                    }
                )
            }
            ChatUiAction.OnSendRate -> {
                // A missing rate falls back to 0, and a missing description to an empty string.
                val rate = uiState().uiModel?.rate ?: 0
                val description = uiState().uiModel?.description ?: ""
                val request = TicketRateRequest(
                    rate = intOrDefault("", rate),
                    description = description
                )

                runUseCase(
                    rateTicketUseCase.rateTicket(request, ticketId),
                    onFinish = {
                        updateModel(uiState().uiModel?.copy(rateDialogViewState = ViewState.Content))
                    },
                    actionSent = action,
                    hasLoading = false,
                    errorReducer = {
                        updateModel(uiState().uiModel?.copy(rateDialogViewState = ViewState.Content))
                    },
                    callReducer = {
                        updateModel(uiState().uiModel?.copy(rateDialogViewState = ViewState.Disabled))
                    },
                    updateReducer = {
                        dispatch(ChatUiAction.NavigateToProfile)
                    }
                )
            }
            ChatUiAction.OnSendReply -> {
                val message = uiState().uiModel?.message ?: ""
                val imageUri = uiState().uiModel?.imageFile
                val imageType = uiState().uiModel?.imageType ?: ""
                runUseCase(
                    sendTicketReplyUseCase.sendReply(
                        ticketId = ticketId,
                        message = message,
                        image = imageUri,
                        imageType = imageType),
                    onFinish = {
                        updateModel(uiState().uiModel?.copy(uploadImageViewState = ViewState.Content))
                    },
                    actionSent = action,
                    hasLoading = false,
                    errorReducer = {
                        updateModel(uiState().uiModel?.copy(uploadImageViewState = ViewState.Content))
                    },
                    callReducer = {
                        updateModel(uiState().uiModel?.copy(uploadImageViewState = ViewState.Disabled))
                    },
                    updateReducer = {
                        updateModel(
                            uiState().uiModel?.copy(
                                message = "",
                                selectedImage = null,
                                imageFile = null,
                                imageType = null
                            )
                        )
                        dispatch(ChatUiAction.UpdateSendButtonState)
                        viewModelScope.launch {
                            // After a reply is sent, the input is cleared and a refresh event is
                            // emitted so the screen reloads its view of the chat.
                            refreshEventsMutable.emit(true)
                        }
                    }
                )
            }

            ChatUiAction.NavigateToProfile -> {
                emitLooseState(state = LooseState.PopUp(needRefresh = false))
            }

            ChatUiAction.NavigateToAddNewTicket -> {
                emitLooseState(
                    state = LooseState.Navigation(
                        route = NavRoutes.Profile.AddTicketNavigationRoute(
                            isCreatedFromTicket = true
                        )
                    )
                )
            }

            ChatUiAction.GetChatData -> {
                runUseCase(
                    getTicketDataUseCase.getTicketData(ticketId),
                    actionSent = action,
                    callReducer = { messages ->
                        uiState().uiModel?.chats?.run {
                            // The list is cleared and refilled in place, so the same list instance
                            // stays shared with the current model and any earlier copies of it.
                            clear()
                            addAll(messages)
                        }
                    },
                    updateReducer = {
                        viewModelScope.launch {
                            // Emitting true prompts the screen to redraw after the in-place list
                            // change above.
                            refreshEventsMutable.emit(true)
                        }
                    }
                )
            }

            is ChatUiAction.OnImageSelected -> {
                val model = uiState().uiModel?.copy(
                    selectedImage = action.uri,
                    imageType = action.imageType,
                    imageFile = action.file,
                    showImage = false,
                    isToPreview = false,
                    selectedImageToView = null
                )
                updateModel(model)
                // A new image may enable sending even with an empty message, so the button state
                // is recalculated.
                dispatch(ChatUiAction.UpdateSendButtonState)
            }

            ChatUiAction.OnDismissTicketRatingDialog -> {
                // Dismissing resets the rating inputs and pops the screen without asking the
                // previous screen to refresh.
                val model = uiState().uiModel?.copy(
                    rate = null,
                    showTicketRateDialog = false,
                    description = "",
                    rateDialogViewState = ViewState.Disabled
                )
                updateModel(model)
                emitLooseState(state = LooseState.PopUp(needRefresh = false))
            }

            is ChatUiAction.OnEnteredRateDescription -> {
                val model = uiState().uiModel?.copy(
                    description = action.description,
                )
                updateModel(model)
            }

            is ChatUiAction.OnEnteredRate -> {
                val model = uiState().uiModel?.copy(
                    rate = action.rate,
                    rateDialogViewState = if (action.rate != 0) ViewState.Content else ViewState.Disabled
                )
                updateModel(model)
            }

            is ChatUiAction.OnEnterMessage -> {
                val model = uiState().uiModel?.copy(
                    message = action.message,
                )
                updateModel(model)
                dispatch(ChatUiAction.UpdateSendButtonState)
            }

            is ChatUiAction.OnPreviewUploadedImage -> {
                val model = uiState().uiModel?.copy(
                    selectedImageToView = action.image,
                    showImage = true,
                    isToPreview = true
                )
                updateModel(model)
            }
            ChatUiAction.UpdateSendButtonState -> {
                // Without a model there is nothing to update, so the action ends here.
                val model = uiState().uiModel ?: return
                // Sending is allowed when there is non-blank text or an attached image file; for
                // example, a message of only spaces with no image keeps the button disabled.
                val shouldEnableSendButton = !model.message.isNullOrBlank() || model.imageFile != null
                val model2 = model.copy(
                    uploadImageViewState = if(shouldEnableSendButton) ViewState.Content else ViewState.Disabled
                )
                updateModel(model2)
            }

            is ChatUiAction.EditMessage -> {
                // Edits for messages not in the current list are ignored.
                val message = uiState().uiModel?.chats?.find { item ->  item.id == action.message.id }
                if(message != null){
                    val index = uiState().uiModel?.chats?.indexOf(message) ?: -1
                    // Only the image and text come from the edited message; id, parent, time,
                    // reply, user type and local image are kept from the stored one.
                    val newMessage = Message(
                        id = message.id,
                        parentId = message.parentId,
                        createAt = message.createAt,
                        image = action.message.image,
                        message = action.message.message,
                        replay = message.replay,
                        userType = message.userType,
                        localImage = message.localImage,
                    )
                    // The message is replaced at its existing index, so list order is kept.
                    uiState().uiModel?.chats?.set(index, newMessage)
                }
            }
        }
    }
}
