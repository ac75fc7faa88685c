/*
 * Drives the chat screen of one support ticket. The route supplies the ticket id and closed flag,
 * and each user input or server result arrives as a ChatUiAction that reduceState turns into a new
 * ChatUiModel or a one-off LooseState for messages and navigation. Server calls go through the
 * injected use cases via collectFlow, and their loading, error and success callbacks set the
 * ViewState of the matching control. Once a socket token arrives, socket events feed
 * onSocketEvent, which adds to or edits the chats list in place; the socket is disconnected in
 * onCleared. Loading the chat, a sent reply and a new socket message each emit true on
 * refreshEvents.
 */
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
import com.cytario.services.lite.ticket.domain.entities.ChatData
import com.cytario.services.lite.ticket.domain.entities.Message
import com.cytario.services.lite.ticket.domain.entities.ReplyResponse
import com.cytario.services.lite.ticket.domain.entities.TicketSocketToken
import com.cytario.services.lite.ticket.domain.requests.TicketRateRequest
import com.cytario.services.lite.ticket.domain.usecase.chat.GetTicketDataUseCase
import com.cytario.services.lite.ticket.domain.usecase.chat.GetTicketSocketTokenUseCase
import com.cytario.services.lite.ticket.domain.usecase.chat.SendTicketReplyUseCase
import com.cytario.services.lite.ticket.domain.usecase.main.CloseTicketUseCase
import com.cytario.services.lite.ticket.domain.usecase.main.RateTicketUseCase
import com.cytario.services.lite.ticket.domain.usecase.socket.TicketSocketUseCase
import com.cytario.services.lite.ticket.domain.types.MessageType
import com.cytario.services.lite.ticket.domain.types.TicketSocketEvents
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Starts as StickyState.Success holding a default ChatUiModel, so getState().uiModel has a value
 * before the first load returns.
 */
@HiltViewModel
class ChatViewModel @Inject constructor(
    private val rateTicketUseCase: RateTicketUseCase,
    private val closeTicketUseCase: CloseTicketUseCase,
    private val getTicketDataUseCase: GetTicketDataUseCase,
    private val sendTicketReplyUseCase: SendTicketReplyUseCase,
    private val getTicketSocketTokenUseCase: GetTicketSocketTokenUseCase,
    val ticketSocketUseCase: TicketSocketUseCase,
    savedStateHandle: SavedStateHandle
) : BaseViewModel<ChatUiModel, UiState<ChatUiModel>, ChatUiAction>(
    initialState = StickyState.Success(
        uiModel = ChatUiModel()
    ),
) {

    /**
     * Read from the navigation route. The close, rate, reply and load calls use it, and so does
     * the filter on incoming socket messages.
     */
    val ticketId: String = savedStateHandle.toRoute<NavRoutes.Profile.ChatScreenNavigationRoute>().ticketId

    /**
     * A signal-only flow whose value is always true. With no replay, an emission made while
     * nothing collects is dropped, so observers only see refreshes that happen while they are
     * subscribed.
     */
    private val refreshEventsMutable = MutableSharedFlow<Boolean>()
    val refreshEvents: SharedFlow<Boolean> = refreshEventsMutable.asSharedFlow()

    init {
        // The closed flag is read only here. It is put into the model together with ticketId
        // before the two load actions are sent, so those actions already see both values.
        val isTicketClosed = savedStateHandle.toRoute<NavRoutes.Profile.ChatScreenNavigationRoute>().isTicketClosed
        updateModel(
            getState().uiModel?.copy(isTicketClosed = isTicketClosed, ticketId = ticketId)
        )
        // The chat loads on entry and again on refresh and after each reply; the ticket socket
        // pushes support replies, edits and typing live.
        sendAction(ChatUiAction.GetChatData)
        sendAction(ChatUiAction.GetSocketToken)
    }

    override fun reduceState(action: ChatUiAction) {
        when (action) {

            ChatUiAction.GetSocketToken -> {
                // The token the ticket socket connects with.
                collectFlow(getTicketSocketTokenUseCase(), action = action, showLoading = false, onError = {}) { success ->
                    val token = (success.data as? TicketSocketToken)?.token.orEmpty()
                    updateModel(getState().uiModel?.copy(socketToken = token))
                    // The event collector is launched on viewModelScope before connect is called,
                    // and it is cancelled together with that scope.
                    viewModelScope.launch { ticketSocketUseCase.events().collect { onSocketEvent(it) } }
                    ticketSocketUseCase.connect(token)
                }
            }

            ChatUiAction.DismissImageView -> {
                // Clears both the pending attachment and the open viewer. Without imageFile, the
                // send button re-check below disables sending unless the text box holds non-blank
                // text.
                val model = getState().uiModel?.copy(
                    selectedImage = null,
                    imageFile = null,
                    showImage = false,
                    selectedImageToView = null,
                )
                updateModel(model)
                dispatch(ChatUiAction.UpdateSendButtonState)
            }

            ChatUiAction.CloseTicket -> {
                // While closing, the rating dialog is disabled and the close control shows
                // loading. On failure the dialog is hidden and the error is shown, and success
                // opens it.
                collectFlow(
                    closeTicketUseCase(ticketId),
                    action = action,
                    showLoading = false,
                    onLoading = {
                        updateModel(getState().uiModel?.copy(rateDialogViewState = ViewState.Disabled, closeTicketViewState = ViewState.Loading))
                    },
                    onError = { error ->
                        updateModel(getState().uiModel?.copy(showTicketRateDialog = false, closeTicketViewState = ViewState.Content))
                        emitLooseState(LooseState.ShowMessage(isError = true, message = error.message, action = action))
                    },
                ) {
                    // A closed ticket takes no more replies.
                    updateModel(getState().uiModel?.copy(showTicketRateDialog = true, isTicketClosed = true, closeTicketViewState = ViewState.Content))
                }
            }
            ChatUiAction.OnSendRate -> {
                // A missing rating is sent as 0 and a missing description as empty text; the
                // rating travels as a string, so 4 becomes "4".
                val rate = getState().uiModel?.rate ?: 0
                val description = getState().uiModel?.description ?: ""
                val request = TicketRateRequest(
                    rate = rate.toString(),
                    description = description
                )

                collectFlow(
                    rateTicketUseCase(request, ticketId),
                    action = action,
                    showLoading = false,
                    onLoading = {
                        updateModel(getState().uiModel?.copy(rateDialogViewState = ViewState.Loading))
                    },
                    onError = { error ->
                        updateModel(getState().uiModel?.copy(rateDialogViewState = ViewState.Content))
                        emitLooseState(LooseState.ShowMessage(isError = true, message = error.message, action = action))
                    },
                ) {
                    updateModel(getState().uiModel?.copy(rateDialogViewState = ViewState.Content, showTicketRateDialog = false))
                    // After a successful rating the screen is popped without asking the previous
                    // screen to refresh.
                    dispatch(ChatUiAction.NavigateToProfile)
                }
            }
            ChatUiAction.OnSendReply -> {
                // A null message is sent as empty text, and a null imageFile means a text-only
                // reply.
                val message = getState().uiModel?.message ?: ""
                val imageUri = getState().uiModel?.imageFile
                val imageType = getState().uiModel?.imageType ?: ""
                // On error the draft text and image are kept, so the user can retry. The send
                // button is recomputed from them rather than left in its loading state.
                collectFlow(
                    sendTicketReplyUseCase(ticketId, message, imageUri, imageType),
                    action = action,
                    showLoading = false,
                    onLoading = {
                        updateModel(getState().uiModel?.copy(uploadImageViewState = ViewState.Disabled, sendButtonState = ViewState.Loading))
                    },
                    onError = { error ->
                        updateModel(getState().uiModel?.copy(uploadImageViewState = ViewState.Content))
                        dispatch(ChatUiAction.UpdateSendButtonState)
                        emitLooseState(LooseState.ShowMessage(isError = true, message = error.message, action = action))
                    },
                ) { success ->
                    // The reply joins the chat at once, as the server stored it.
                    (success.data as? ReplyResponse)?.ticket?.let { reply -> getState().uiModel?.chats?.add(reply) }
                    run {
                        // The second updateModel reads the state the first one produced, so both
                        // the upload control reset and the cleared draft survive.
                        updateModel(getState().uiModel?.copy(uploadImageViewState = ViewState.Content))
                        updateModel(
                            getState().uiModel?.copy(
                                message = "",
                                selectedImage = null,
                                imageFile = null,
                                imageType = null
                            )
                        )
                        // With the message now "" and no image, this check sets the send button to
                        // Disabled.
                        dispatch(ChatUiAction.UpdateSendButtonState)
                        // emit is a suspend call, so it runs in a coroutine on viewModelScope.
                        viewModelScope.launch {
                            refreshEventsMutable.emit(true)
                        }
                    }
                }
            }

            ChatUiAction.NavigateToProfile -> {
                // Leaves the chat screen and tells the previous screen that it need not refresh.
                emitLooseState(state = LooseState.PopUp(needRefresh = false))
            }

            ChatUiAction.NavigateToAddNewTicket -> {
                // Opens the new-ticket form with isCreatedFromTicket set, so that form knows it
                // was started from an existing ticket.
                emitLooseState(
                    state = LooseState.Navigation(
                        route = NavRoutes.Profile.AddTicketNavigationRoute(
                            isCreatedFromTicket = true
                        )
                    )
                )
            }

            ChatUiAction.GetChatData -> {
                // Unlike the other server calls here, this one does not pass showLoading = false.
                collectFlow(getTicketDataUseCase(ticketId), action = action) { success ->
                    val chatData = success.data as? ChatData
                    // The shared chats list is emptied and refilled in place rather than swapped
                    // for a new list. A missing payload leaves it empty.
                    getState().uiModel?.chats?.run {
                        clear()
                        addAll(chatData?.messages.orEmpty())
                    }
                    // The title, and the date of the latest message shown under it.
                    updateModel(
                        getState().uiModel?.copy(title = chatData?.title, lastChatDate = chatData?.messages?.lastOrNull()?.date.orEmpty(), isRefreshing = false)
                    )
                    viewModelScope.launch {
                        refreshEventsMutable.emit(true)
                    }
                }
            }

            is ChatUiAction.OnImageSelected -> {
                // Stores the chosen image as the pending attachment and closes any image viewer
                // that was open.
                val model = getState().uiModel?.copy(
                    selectedImage = action.uri,
                    imageType = action.imageType,
                    imageFile = action.file,
                    showImage = false,
                    isToPreview = false,
                    selectedImageToView = null
                )
                updateModel(model)
                dispatch(ChatUiAction.UpdateSendButtonState)
            }

            ChatUiAction.OnDismissTicketRatingDialog -> {
                // Dismissing the dialog resets the rating draft and still leaves the screen,
                // whether or not a rating was sent.
                val model = getState().uiModel?.copy(
                    rate = null,
                    showTicketRateDialog = false,
                    description = "",
                    rateDialogViewState = ViewState.Disabled
                )
                updateModel(model)
                emitLooseState(state = LooseState.PopUp(needRefresh = false))
            }

            is ChatUiAction.OnEnteredRateDescription -> {
                val model = getState().uiModel?.copy(
                    description = action.description,
                )
                updateModel(model)
            }

            is ChatUiAction.OnEnteredRate -> {
                // A rating of 0 keeps the submit control disabled, and any other value enables it;
                // for example, 3 gives Content.
                val model = getState().uiModel?.copy(
                    rate = action.rate,
                    rateDialogViewState = if (action.rate != 0) ViewState.Content else ViewState.Disabled
                )
                updateModel(model)
            }

            is ChatUiAction.OnEnterMessage -> {
                val model = getState().uiModel?.copy(
                    message = action.message,
                )
                updateModel(model)
                dispatch(ChatUiAction.UpdateSendButtonState)
            }

            is ChatUiAction.OnPreviewUploadedImage -> {
                // Opens the viewer in preview mode on the tapped image, leaving the pending
                // attachment untouched.
                val model = getState().uiModel?.copy(
                    selectedImageToView = action.image,
                    showImage = true,
                    isToPreview = true
                )
                updateModel(model)
            }
            ChatUiAction.UpdateSendButtonState -> {
                // Does nothing when there is no model.
                val model = getState().uiModel ?: return
                // Sending is enabled by non-blank text or an attached file. For example, "  " with
                // no image gives Disabled, and a null message with an image gives Content.
                val shouldEnableSendButton = !model.message.isNullOrBlank() || model.imageFile != null
                val model2 = model.copy(
                    sendButtonState = if(shouldEnableSendButton) ViewState.Content else ViewState.Disabled
                )
                updateModel(model2)
            }

            is ChatUiAction.EditMessage -> {
                // Messages are matched by id, and an edit for an id not in the list is ignored.
                val message = getState().uiModel?.chats?.find { item ->  item.id == action.message.id }
                if(message != null){
                    // Because message was just found in the list, indexOf returns a valid position
                    // here.
                    val index = getState().uiModel?.chats?.indexOf(message) ?: -1
                    // Only the image and text come from the edit. Id, parent, creation time,
                    // reply, user type and local image are kept from the stored copy.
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
                    // The list entry is replaced in place, with no updateModel call and no refresh
                    // emission.
                    getState().uiModel?.chats?.set(index, newMessage)
                }
            }
        }
    }

    /** A support reply to this ticket joins the chat, an edit replaces its message, typing shows. */
    private suspend fun onSocketEvent(event: Any) {
        // Any event that is neither Typing nor Message is ignored.
        when (event) {
            is TicketSocketEvents.Typing -> updateModel(getState().uiModel?.copy(isTyping = event.isTyping))
            is TicketSocketEvents.Message -> when (val type = event.message) {
                is MessageType.New -> if (type.msg.parentId == ticketId) {
                    // Messages whose parentId belongs to another ticket are dropped. An accepted
                    // one ends the typing indicator and moves lastChatDate to its date.
                    getState().uiModel?.chats?.add(type.msg)
                    updateModel(getState().uiModel?.copy(isTyping = false, lastChatDate = type.msg.date))
                    refreshEventsMutable.emit(true)
                }
                is MessageType.Edited -> dispatch(ChatUiAction.EditMessage(type.msg))
            }
        }
    }

    override fun onCleared() {
        // The socket is closed before the base class finishes clearing.
        ticketSocketUseCase.disconnect()
        super.onCleared()
    }
}
