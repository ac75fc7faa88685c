/*
 * Runs the gift-card receive screen by turning each GiftsUiAction into an update of one
 * GiftsUiState model, or into a one-off navigation, message or sheet event. Submitting a code
 * checks authorization, then the password, then the code before sending the receive request. Its
 * errors either open the password sheet or are shown under the code and password fields. Two paged
 * history lists, given and received, load one page per action and are both reset and reloaded
 * after a successful receive or cancel. The running receive and cancel requests are kept as jobs
 * so that dismissing their sheet or dialog can stop them.
 */
package com.cytario.gift_card.presentation.receive_gift_card

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.UiText
import com.cytario.core.domain.model.auth.AuthType
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.download_manager.Bit24DownloadManager
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.TopLevelDestination
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.ToastType
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.gift_card.presentation.receive_gift_card.model.GiftsTab
import com.cytario.services.club.domain.giftcard.entity.GiftHistoryType
import com.cytario.services.club.domain.giftcard.entity.GivenGiftHistoryResponse
import com.cytario.services.club.domain.giftcard.entity.ReceiveGiftResponse
import com.cytario.services.club.domain.giftcard.entity.ReceivedGiftHistoryResponse
import com.cytario.services.club.domain.giftcard.usecase.CancelGivenCardUseCase
import com.cytario.services.club.domain.giftcard.usecase.GetGivenGiftsHistoryUseCase
import com.cytario.services.club.domain.giftcard.usecase.GetReceivedGiftsHistoryUseCase
import com.cytario.services.club.domain.giftcard.usecase.ReceiveGiftUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import ir.myter.bit24.R
import javax.inject.Inject
import androidx.compose.runtime.toMutableStateList
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Hilt injects the four use cases, the user helper and the application context. The base view
 * model starts in a sticky success state that wraps a default GiftsUiState, and every branch below
 * reads and replaces that model.
 */
@HiltViewModel
internal class GiftsViewModel @Inject constructor(
    private val receiveGiftUseCase: ReceiveGiftUseCase,
    private val getReceivedGiftsHistoryUseCase: GetReceivedGiftsHistoryUseCase,
    private val getGivenGiftsHistoryUseCase: GetGivenGiftsHistoryUseCase,
    private val cancelGivenCardUseCase: CancelGivenCardUseCase,
    val userUtil: UserUtil,
    @ApplicationContext private val context: Context,
) : BaseViewModel<GiftsUiState, UiState<GiftsUiState>, GiftsUiAction>(
    StickyState.Success(GiftsUiState())
) {

    /**
     * Job of the latest receive request, kept so that dismissing the password sheet can cancel it.
     * Each submit overwrites the reference.
     */
    private var submitJob: Job? = null
    /**
     * Job of the gift-card cancellation request, cancelled when the cancel dialog is dismissed.
     */
    private var cancelJob: Job? = null

    // Fires when the gift history sheet should be opened
    private val _looseEvents = MutableSharedFlow<Unit>()
    /**
     * A MutableSharedFlow created with no arguments has no replay, so each event reaches only
     * collectors that are subscribed when it is emitted.
     */
    val looseEventsFlow = _looseEvents.asSharedFlow()

    /**
     * true opens the password sheet, after a "password_needed" error. false hides it, after a
     * successful receive.
     */
    private val sheetVisibility = MutableSharedFlow<Boolean>()
    val sheetVisibilityFlow = sheetVisibility.asSharedFlow()

    /**
     * Built with the application context and used only for image downloads.
     */
    private val downloadManager = Bit24DownloadManager(context = context)

    init {
        // Loads the first page of both history lists. Each loader returns early if its list is
        // already loading or has reached its end.
        sendActions(GiftsUiAction.GetGivenHistories, GiftsUiAction.GetReceivedHistories)
    }

    /**
     * One branch per action. Most branches copy currentModel() with a few fields changed and pass
     * the copy to updateState. Navigation and messages go out through emitLooseState instead.
     */
    override fun reduceState(action: GiftsUiAction) {
        when (action) {

            GiftsUiAction.OnAuthorizeClicked -> {
                // The warning is dismissed first, and navigation to authorization follows 500 ms
                // later in the same coroutine.
                viewModelScope.launch {
                    onAction(GiftsUiAction.OnDismissAuthorizationWarning)
                    delay(500)
                    emitLooseState(LooseState.Navigation(NavRoutes.Authorization.AuthorizationNavigation))
                }
            }

            GiftsUiAction.OnBackClicked -> {
                emitLooseState(LooseState.PopUp(false))
            }

            GiftsUiAction.OnDismissAuthorizationWarning -> {
                updateState(currentModel().copy(showAuthorizationWarning = false))
            }

            GiftsUiAction.OnDismissCodeScanner -> updateState(
                currentModel().copy(
                    showScanQrCode = false,
                )
            )

            GiftsUiAction.OnDismissGiftCodeReceivedDialog -> updateState(
                currentModel().copy(
                    receivedGift = null,
                )
            )

            is GiftsUiAction.OnEnteredCode -> updateState(
                currentModel().copy(
                    code = action.code,
                    codeFieldInfoType = null,
                )
            )

            is GiftsUiAction.OnEnteredPassword -> updateState(
                currentModel().copy(
                    password = action.password,
                    passwordFieldInfoType = null,
                )
            )

            GiftsUiAction.OnDismissedPasswordSheet -> {
                // Cancelling the submit job makes its completion handler put both buttons back to
                // Content. Clearing the password and its error means the sheet opens empty next
                // time.
                submitJob?.cancel()
                updateState(
                    currentModel().copy(
                        password = null,
                        passwordFieldInfoType = null,
                    )
                )
            }

            // Clearing receivedGift before leaving keeps the received-gift dialog from showing
            // again when the user comes back to this screen.
            GiftsUiAction.NavigateToBuyAndSell -> {
                updateState(
                    currentModel().copy(
                        receivedGift = null,
                    )
                )

                emitLooseState(LooseState.NavigateToTopLevel(TopLevelDestination.Trade, true))
            }

            is GiftsUiAction.OnSubmitCodeClicked -> {
                // The checks run in a fixed order and stop at the first failure. A user who is not
                // accepted and has an empty code sees only the authorization warning, and no code
                // error is shown.
                if (userUtil.getAuthType() !is AuthType.Accepted) {
                    updateState(
                        currentModel().copy(
                            showAuthorizationWarning = true
                        )
                    )
                    return
                }
                // The password is checked only when the action asks for it. A null, empty or
                // whitespace-only password puts an error under the password field, and no request
                // is sent.
                if (
                    action.validatePassword
                    && currentModel().password.isNullOrBlank()
                ) {
                    updateState(
                        currentModel().copy(
                            passwordFieldInfoType = InfoType.Error(UiText.StringResource(R.string.pleaseEnterPassword))
                        )
                    )
                    return
                }
                // isBlank treats a code made only of spaces as missing, so that code is never
                // sent.
                if (currentModel().code.isBlank()) {
                    updateState(
                        currentModel().copy(
                            codeFieldInfoType = InfoType.Error(UiText.StringResource(R.string.please_enter_code)),
                        )
                    )
                    return
                }
                // The code and password are read when the request is built, so edits made while it
                // is running do not change what is sent. showLoading is false because progress is
                // shown through the buttons' view states instead.
                val buttonViewState = if (action.validatePassword) "password" else "code"
                // collectFlow returns the Job stored here. onLoading sets only the button that was
                // pressed to Loading. With validatePassword true, the submit-password button shows
                // Loading and the get-code button keeps its state. Both field errors are cleared
                // while the request runs. onError puts both buttons back before routing the error.
                submitJob = collectFlow(
                    flow = receiveGiftUseCase(
                        currentModel().code,
                        currentModel().password
                    ),
                    action = action,
                    showLoading = false,
                    onLoading = {
                        updateState(
                            currentModel().copy(
                                getCodeButtonViewState = if (buttonViewState == "code") ViewState.Loading else currentModel().getCodeButtonViewState,
                                submitPasswordButtonViewState = if (buttonViewState == "password") ViewState.Loading else currentModel().submitPasswordButtonViewState,
                                codeFieldInfoType = null,
                                passwordFieldInfoType = null,
                            )
                        )
                    },
                    onError = { error ->
                        updateState(
                            currentModel().copy(
                                getCodeButtonViewState = ViewState.Content,
                                submitPasswordButtonViewState = ViewState.Content,
                            )
                        )
                        handleReceiveGiftErrors(error)
                    },
                    onSuccess = { result ->
                        viewModelScope.launch {
                            // On success the sheet is hidden and the received gift is stored in
                            // receivedGift, where it stays until the dialog is dismissed or the
                            // user navigates to trade. Both history lists are then reloaded so the
                            // new gift shows up.
                            sheetVisibility.emit(false)
                            // The code is reset to "" and the password to null, so both fields
                            // start empty. If result.data is null, receivedGift stays null and no
                            // received-gift dialog appears.
                            updateState(
                                currentModel().copy(
                                    code = "",
                                    password = null,
                                    getCodeButtonViewState = ViewState.Content,
                                    submitPasswordButtonViewState = ViewState.Content,
                                    receivedGift = (result.data as ReceiveGiftResponse?)?.gift,
                                )
                            )
                            // OnRefresh drops both lists and reloads them from their first pages.
                            onAction(GiftsUiAction.OnRefresh)
                        }
                    },
                )
                // A job that finishes normally passes null here, and that case is left to
                // onSuccess and onError. Only a non-null cause, such as the cancellation from
                // dismissing the sheet, resets the buttons.
                submitJob?.invokeOnCompletion {
                    // A cancelled request (the sheet dismissed) leaves the buttons usable again.
                    if (it != null) updateState(
                        currentModel().copy(
                            getCodeButtonViewState = ViewState.Content,
                            submitPasswordButtonViewState = ViewState.Content,
                        )
                    )
                }
            }

            GiftsUiAction.OnNavigateToCreateGifts -> {
                emitLooseState(LooseState.Navigation(NavRoutes.Gifts.CreateGiftCardLanding))
            }
            GiftsUiAction.OnNavigateToGiftCodesListScreen -> {
                emitLooseState(LooseState.Navigation(NavRoutes.Gifts.GiftCodeLists))
            }

            is GiftsUiAction.OnCodeScanned -> updateState(
                currentModel().copy(
                    code = action.code,
                    showScanQrCode = false,
                )
            )

            // The scanner stays shown until OnCodeScanned fills the code, OnDismissCodeScanner
            // closes it, or a camera permission denial closes it with a warning.
            GiftsUiAction.OnScanQRCodeClicked -> updateState(
                currentModel().copy(
                    showScanQrCode = true,
                )
            )

            is GiftsUiAction.OnSelectedTab -> updateState(
                currentModel().copy(
                    selectedTab = action.tab
                )
            )

            is GiftsUiAction.OnShowGiftHistoryClicked -> {
                // The history is set before the open-sheet event, so the sheet never opens
                // without its content.
                updateState(
                    currentModel().copy(
                        selectedHistoryToShowDetails = action.giftHistory
                    )
                )
                // emit suspends, so it runs in a coroutine. The state update above has already
                // been made by the time the event is sent.
                viewModelScope.launch { _looseEvents.emit(Unit) }
            }

            // Clearing the selection removes the sheet's content. A later OnShowGiftHistoryClicked
            // sets the content again.
            GiftsUiAction.OnDismissGiftHistorySheet -> updateState(
                currentModel().copy(
                    selectedHistoryToShowDetails = null
                )
            )

            // Loads the next page of the given-gift history, using nextKey as the page number.
            GiftsUiAction.GetGivenHistories -> {
                val histories = currentModel().givenHistories
                // While a page is loading, or after the end or an error, further calls do nothing.
                // This prevents duplicate page requests. Only OnRefresh, which replaces the state,
                // lets loading start again.
                if (histories.endReached || histories.isLoading) return
                // Worked example: at nextKey 2 a page of 10 items with lastPage "5" is added.
                // endReached stays false and nextKey becomes 3. If a page comes back with no
                // results, endReached is set to true whatever lastPage says. An error also sets
                // endReached, so a failed load stops paging until refresh.
                collectFlow(
                    flow = getGivenGiftsHistoryUseCase(histories.nextKey),
                    action = action,
                    showLoading = false,
                    onLoading = {
                        updateState(currentModel().copy(givenHistories = currentModel().givenHistories.copy(isLoading = true)))
                    },
                    onSuccess = {
                        // A null page counts as empty and adds nothing, yet nextKey still advances.
                        // lastPage is a string compared with the key being loaded: with nextKey 3
                        // and lastPage "3", this page is the last.
                        val page = (it.data as GivenGiftHistoryResponse?)?.giftCards
                        val items = page?.results?.toMutableStateList()
                        val isLastPage = page?.lastPage == currentModel().givenHistories.nextKey.toString()
                        // Items are appended in place to the list held by the current state.
                        currentModel().givenHistories.items.addAll(items.orEmpty())
                        updateState(
                            currentModel().copy(
                                givenHistories = currentModel().givenHistories.copy(
                                    isLoading = false,
                                    isEmpty = currentModel().givenHistories.items.isEmpty(),
                                    endReached = isLastPage || items.isNullOrEmpty(),
                                    nextKey = currentModel().givenHistories.nextKey + 1,
                                )
                            )
                        )
                    },
                    onError = {
                        updateState(
                            currentModel().copy(
                                givenHistories = currentModel().givenHistories.copy(
                                    isLoading = false,
                                    isError = true,
                                    endReached = true,
                                )
                            )
                        )
                    }
                )
            }

            // The scanner dialog is closed together with the warning message.
            GiftsUiAction.CameraPermissionNotGranted ->
                emitLooseState(
                    LooseState.ShowMessage(
                        message = context.getString(R.string.pleaseGrantPermissionFromSettings),
                        toastType = ToastType.Warning(),
                        uiModel = currentModel().copy(
                            showScanQrCode = false
                        )
                    )
                )

            // Loads the next page of the received-gift history. It follows the same guard, paging
            // and error rules as GetGivenHistories, applied to receivedHistories.
            GiftsUiAction.GetReceivedHistories -> {
                val histories = currentModel().receivedHistories
                // Same guard as the given list: no request while loading, at the end, or after an
                // error.
                if (histories.endReached || histories.isLoading) return
                collectFlow(
                    flow = getReceivedGiftsHistoryUseCase(histories.nextKey),
                    action = action,
                    showLoading = false,
                    onLoading = {
                        updateState(currentModel().copy(receivedHistories = currentModel().receivedHistories.copy(isLoading = true)))
                    },
                    onSuccess = {
                        // Same paging rules as the given history.
                        val page = (it.data as ReceivedGiftHistoryResponse?)?.giftHistories
                        val items = page?.results?.toMutableStateList()
                        val isLastPage = page?.lastPage == currentModel().receivedHistories.nextKey.toString()
                        currentModel().receivedHistories.items.addAll(items.orEmpty())
                        updateState(
                            currentModel().copy(
                                receivedHistories = currentModel().receivedHistories.copy(
                                    isLoading = false,
                                    isEmpty = currentModel().receivedHistories.items.isEmpty(),
                                    endReached = isLastPage || items.isNullOrEmpty(),
                                    nextKey = currentModel().receivedHistories.nextKey + 1,
                                )
                            )
                        )
                    },
                    onError = {
                        updateState(
                            currentModel().copy(
                                receivedHistories = currentModel().receivedHistories.copy(
                                    isLoading = false,
                                    isError = true,
                                    endReached = true,
                                )
                            )
                        )
                    }
                )
            }

            // New PagingState instances drop the old items and flags, including endReached and
            // isError. The two loaders then start again from the new states' keys.
            GiftsUiAction.OnRefresh -> {
                updateState(
                    currentModel().copy(
                        givenHistories = PagingState(),
                        receivedHistories = PagingState()
                    )
                )
                sendActions(GiftsUiAction.GetGivenHistories, GiftsUiAction.GetReceivedHistories)
            }

            is GiftsUiAction.OnDownloadImageClicked -> {
                // Only hands the URL to the download manager; the screen state is not changed.
                downloadManager.downloadImage(action.url)
            }
            // Only the confirmation toast is shown here, with the model unchanged.
            GiftsUiAction.OnCopyClicked ->
                emitLooseState(
                    LooseState.ShowMessage(
                        message = context.getString(R.string.copied),
                        toastType = ToastType.Normal,
                        uiModel = currentModel()
                    )
                )

            is GiftsUiAction.OnCancelClicked -> {
                // Storing the chosen history is what the cancel confirmation relies on. Clearing
                // it on success or dismiss closes that dialog.
                updateState(
                    currentModel().copy(
                        selectedGivenHistoryToCancel = action.giftHistory
                    )
                )
            }

            GiftsUiAction.OnConfirmCancelClicked -> {
                // If nothing is selected or the selection has no id, nothing is sent and the
                // button state is left unchanged.
                currentModel().selectedGivenHistoryToCancel?.id?.let {
                    // Sends the cancellation for the selected id, with the job kept so dismissing
                    // can cancel it. On error the button returns to Content and an error toast
                    // shows the error's message, while the selection stays so the user can retry.
                    // On success the server's message is used when present, with a fallback string
                    // otherwise.
                    cancelJob = collectFlow(
                        flow = cancelGivenCardUseCase(it),
                        action = action,
                        showLoading = false,
                        onLoading = {
                            updateState(
                                currentModel().copy(
                                    cancelCardButtonViewState = ViewState.Loading
                                )
                            )
                        },
                        onError = { error ->
                            updateState(
                                currentModel().copy(
                                    cancelCardButtonViewState = ViewState.Content
                                )
                            )
                            emitLooseState(LooseState.ShowMessage(isError = true, message = error.message, toastType = ToastType.Error(), uiModel = currentModel()))
                        },
                        onSuccess = { result ->
                            // Clears the selected history, which closes the cancel dialog, and
                            // reloads both lists so the refunded card shows its new status.
                            updateState(
                                currentModel().copy(
                                    cancelCardButtonViewState = ViewState.Content,
                                    selectedGivenHistoryToCancel = null
                                )
                            )
                            emitLooseState(
                                LooseState.ShowMessage(
                                    message = result.message ?: context.getString(R.string.gift_successfully_cancelled),
                                    toastType = ToastType.Success(),
                                    uiModel = currentModel()
                                )
                            )
                            onAction(GiftsUiAction.OnRefresh)
                        }
                    )
                }
            }
            GiftsUiAction.OnDismissCancelCardClicked -> {
                // Dismissing cancels any in-flight cancellation request and clears the selection
                // whether or not a request was running.
                cancelJob?.cancel()
                // The button is reset here too, because a cancelled request reaches neither
                // onError nor onSuccess.
                updateState(
                    currentModel().copy(
                        selectedGivenHistoryToCancel = null,
                        cancelCardButtonViewState = ViewState.Content
                    )
                )
            }

        }
    }

    /**
     * A receive that needs a password ("password_needed") opens the password sheet; otherwise the
     * "code" and "password" errors go under their fields, and any other error under the code field.
     */
    private fun handleReceiveGiftErrors(error: DataResult.Error) {
        // A null error list is treated as empty, so only the general message can be shown.
        val errors = error.errors.orEmpty()
        // "password_needed" takes priority over every other key. The sheet opens and no field
        // error is set. The buttons were already reset in onError.
        if (errors.any { it.key == "password_needed" }) {
            viewModelScope.launch { sheetVisibility.emit(true) }
            return
        }
        // Only the first reason of the first entry with each key is used; further reasons are
        // ignored.
        val codeReason = errors.firstOrNull { it.key == "code" }?.reasons?.firstOrNull()
        val passwordReason = errors.firstOrNull { it.key == "password" }?.reasons?.firstOrNull()
        // The general message goes under the code field only when there is no code reason and no
        // password reason. Errors code "invalid" and password "wrong" show each under its own
        // field. An error with only password "wrong" leaves the code field empty. An error with no
        // keys and message "expired" shows "expired" under the code field. Both fields are always
        // rewritten, so older errors are cleared.
        updateState(
            currentModel().copy(
                codeFieldInfoType = (codeReason ?: error.message.takeIf { passwordReason == null })
                    ?.let { InfoType.Error(UiText.DynamicString(it)) },
                passwordFieldInfoType = passwordReason?.let { InfoType.Error(UiText.DynamicString(it)) },
            )
        )
    }

    /**
     * Forwards the new model to the base class's updateStateModel, so every branch replaces the
     * whole model at once.
     */
    private fun updateState(state: GiftsUiState) = updateStateModel(state)

    companion object
}
