package com.cytario.gift_card.presentation.receive_gift_card

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.UiText
import com.cytario.core.domain.model.auth.AuthType
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.download_manager.Bit24DownloadManager
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.TopLevelDestination
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ToastType
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.gift_card.presentation.create_gift_card.model.ShareType
import com.cytario.services.club.domain.giftcard.usecase.CancelGivenCardUseCase
import com.cytario.services.club.domain.giftcard.usecase.GetGivenGiftsHistoryUseCase
import com.cytario.services.club.domain.giftcard.usecase.GetReceivedGiftsHistoryUseCase
import com.cytario.services.club.domain.giftcard.usecase.ReceiveGiftUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.myter.bit24.R
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
internal class GiftsViewModel @Inject constructor(
    private val receiveGiftUseCase: ReceiveGiftUseCase,
    private val getReceivedGiftsHistoryUseCase: GetReceivedGiftsHistoryUseCase,
    private val getGivenGiftsHistoryUseCase: GetGivenGiftsHistoryUseCase,
    private val cancelGivenCardUseCase: CancelGivenCardUseCase,
    private val userUtil: UserUtil,
    context: Context,
) : BaseViewModel<GiftsUiState, UiState<GiftsUiState>, GiftsUiAction>(
    initialState = StickyState.Success(GiftsUiState())
) {

    /**
     * Holding the jobs lets a sheet dismissal cancel the request it started. The receive job is
     * cancelled from OnDismissedPasswordSheet and the cancel-card job from
     * OnDismissCancelCardClicked.
     */
    private var submitJob: Job? = null
    private var cancelJob: Job? = null

    // Fires when the gift history sheet should be opened
    private val _looseEvents = MutableSharedFlow<Unit>()
    val looseEventsFlow = _looseEvents.asSharedFlow()

    /**
     * With no replay and no buffer, emit suspends until every current subscriber has taken the
     * value. If nothing is collecting at that moment, the value is dropped rather than delivered
     * later.
     */
    private val sheetVisibility = MutableSharedFlow<Boolean>()
    val sheetVisibilityFlow = sheetVisibility.asSharedFlow()

    /**
     * The download manager is built once from the injected context and shared by every image
     * download on this screen.
     */
    private val downloadManager = Bit24DownloadManager(context = context)

    /**
     * Both history lists load as soon as the screen's view model is created, so neither tab starts
     * empty waiting for a refresh.
     */
    init {
        onActions(GiftsUiAction.GetGivenHistories, GiftsUiAction.GetReceivedHistories)
    }

    override fun reduceState(action: GiftsUiAction) {
        when (action) {

            GiftsUiAction.OnAuthorizeClicked -> {
                viewModelScope.launch {
                    onAction(GiftsUiAction.OnDismissAuthorizationWarning)
                    // The warning is dismissed first, and the 500 ms pause gives it time to leave
                    // the screen before the authorization route is pushed.
                    delay(500)
                    emitLooseState(LooseState.Navigation(NavRoutes.Authorization.AuthorizationNavigation()))
                }
            }

            GiftsUiAction.OnBackClicked -> {
                emitLooseState(LooseState.PopUp(false))
            }

            GiftsUiAction.OnDismissAuthorizationWarning -> {
                updateState(currentState().copy(showAuthorizationError = false))
            }

            GiftsUiAction.OnDismissCodeScanner -> updateState(
                currentState().copy(
                    isScanQRCodeDialogShown = false,
                )
            )

            GiftsUiAction.OnDismissGiftCodeReceivedDialog -> updateState(
                currentState().copy(
                    newGiftCard = null,
                )
            )

            is GiftsUiAction.OnEnteredCode -> updateState(
                currentState().copy(
                    code = action.code,
                    codeErrorMessage = null,
                )
            )

            is GiftsUiAction.OnEnteredPassword -> updateState(
                currentState().copy(
                    password = action.password,
                    passwordErrorMessage = null,
                )
            )

            // This clears the password the same way OnPasswordSheetDismissed does, but it also
            // cancels any in-flight receive request. Its onCancel callback then resets submitting
            // to false.
            GiftsUiAction.OnDismissedPasswordSheet -> {
                submitJob?.cancel()
                updateState(
                    currentState().copy(
                        password = null,
                        passwordErrorMessage = null,
                    )
                )
            }

            // Clearing newGiftCard before leaving keeps the received-gift dialog from showing
            // again when the user comes back to this screen.
            GiftsUiAction.NavigateToBuyAndSell -> {
                updateState(
                    currentState().copy(
                        newGiftCard = null,
                    )
                )

                emitLooseState(LooseState.NavigateToTopLevel(TopLevelDestination.Trade, true))
            }

            GiftsUiAction.OnPasswordSheetDismissed -> updateState(
                currentState().copy(
                    password = null,
                    passwordErrorMessage = null,
                )
            )

            is GiftsUiAction.OnSubmitCodeClicked -> {
                // Checks run in a fixed order: authorization, then the password (only when
                // validatePassword is set), then the code. The first failing check sets its own
                // error and returns, so receiveGiftUseCase is never called with incomplete input.
                if (userUtil.getAuthType() !is AuthType.Accepted) {
                    updateState(
                        currentState().copy(
                            showAuthorizationError = true
                        )
                    )
                    return
                }
                // A null password and a whitespace-only password both count as missing.
                if (
                    action.validatePassword
                    && currentState().password.isNullOrBlank()
                ) {
                    updateState(
                        currentState().copy(
                            passwordErrorMessage = InfoType.Error(message = UiText.StringResource(R.string.pleaseEnterPassword))
                        )
                    )
                    return
                }
                if (currentState().code.isBlank()) {
                    updateState(
                        currentState().copy(
                            codeErrorMessage = InfoType.Error(message = UiText.StringResource(R.string.please_enter_code)),
                        )
                    )
                    return
                }
                // The code and password are read when the request is built, so edits made while it
                // is running do not change what is sent. showLoading and changingLoadingState are
                // false because progress is shown through the submitting flag instead.
                submitJob = executeUseCase(
                    useCase = receiveGiftUseCase(
                        currentState().code,
                        currentState().password
                    ),
                    onLoading = {
                        updateState(
                            currentState().copy(
                                submitting = true,
                                codeErrorMessage = null,
                                passwordErrorMessage = null,
                            )
                        )
                    },
                    changingLoadingState = false,
                    action = action,
                    showLoading = false,
                    onCancel = {
                        updateState(
                            currentState().copy(
                                submitting = false,
                            )
                        )
                    },
                    onFailure = {
                        updateState(
                            currentState().copy(
                                submitting = false,
                            )
                        )
                        viewModelScope.launch {
                            // On failure the sheet is asked to be visible again so the user can
                            // retry or correct the entry. onError is empty, so this callback is
                            // the only UI reaction to a failed receive.
                            sheetVisibility.emit(true)
                        }
                    },
                    onFinished = { result ->
                        viewModelScope.launch {
                            // On success the sheet is hidden and the received gift is stored in
                            // newGiftCard, where it stays until the dialog is dismissed or the
                            // user navigates to trade. Both history lists are then reloaded so the
                            // new gift shows up.
                            sheetVisibility.emit(false)
                            updateState(
                                currentState().copy(
                                    newGiftCard = result.data?.gift,
                                )
                            )
                            onAction(GiftsUiAction.OnRefresh)
                        }
                    },
                    onError = {},
                )
            }

            GiftsUiAction.OnNavigateToCreateGifts -> {
                emitLooseState(LooseState.Navigation(NavRoutes.Gifts.CreateGiftCardLanding))
            }
            GiftsUiAction.OnNavigateToGiftCodesListScreen -> {
                emitLooseState(LooseState.Navigation(NavRoutes.Gifts.GiftCodeLists))
            }

            is GiftsUiAction.OnCodeScanned -> updateState(
                currentState().copy(
                    code = action.code,
                    isScanQRCodeDialogShown = false,
                )
            )

            // Scanning a code (OnCodeScanned) fills in the code and closes this dialog in one
            // state update.
            GiftsUiAction.OnScanQRCodeClicked -> updateState(
                currentState().copy(
                    isScanQRCodeDialogShown = true,
                )
            )

            is GiftsUiAction.OnSelectedTab -> updateState(
                currentState().copy(
                    selectedIndex = action.tab
                )
            )

            is GiftsUiAction.OnShowGiftHistoryClicked -> {
                // The open-sheet event is emitted before giftHistoryType is set, and emit can
                // suspend until the collector takes it. The sheet may therefore open one state
                // update before its type is known.
                viewModelScope.launch {
                    _looseEvents.emit(Unit)
                    updateState(
                        currentState().copy(
                            giftHistoryType = action.giftHistory
                        )
                    )
                }
            }

            GiftsUiAction.OnDismissGiftHistorySheet -> updateState(
                currentState().copy(
                    giftHistoryType = null
                )
            )

            GiftsUiAction.GetGivenHistories -> {
                executeUseCase(
                    useCase = getGivenGiftsHistoryUseCase(
                        page = currentState().givenHistories.page
                    ),
                    action = action,
                    showLoading = false,
                    onLoading = {

                    },
                    onSuccess = {
                        updateState(
                            currentState().copy(
                                givenHistories = PagingState(
                                    isLoadingMore = false,
                                    canLoadMore = !it?.gifts.isNullOrEmpty(),
                                    page = it?.pagination?.currentPage,
                                    list = currentState().givenHistories.list.apply {
                                        // New gifts are appended to the list already in state, and
                                        // page is taken from the response's currentPage. A
                                        // response with no gifts sets canLoadMore to false, so an
                                        // empty page ends paging. A missing pagination block gives
                                        // a null page and a totalPage of 0.
                                        it?.gifts?.let { it1 -> addAll(it1) }
                                    },
                                    totalPage = it?.pagination?.total ?: 0
                                )
                            )
                        )
                    },
                    onError = {
                        updateState(
                            currentState().copy(
                                givenHistories = currentState().givenHistories.copy(
                                    isLoadingMore = false,
                                    isRefreshing = false
                                )
                            )
                        )
                    }
                )
            }

            // The scanner dialog is closed through stateAfterMessageShown, so it goes away only
            // after the warning message has been shown.
            GiftsUiAction.CameraPermissionNotGranted ->
                emitLooseState(
                    LooseState.ShowMessage(
                        message = R.string.pleaseGrantPermissionFromSettings.toString(),
                        messageType = ToastType.Warning(),
                        shouldDismissSheet = false,
                        stateAfterMessageShown = currentState().copy(
                            isScanQRCodeDialogShown = false
                        )
                    )
                )

            GiftsUiAction.GetReceivedHistories -> {
                executeUseCase(
                    useCase = getReceivedGiftsHistoryUseCase(
                        page = currentState().givenHistories.page
                    ),
                    action = action,
                    showLoading = false,
                    onLoading = {

                    },
                    onSuccess = {
                        updateState(
                            currentState().copy(
                                receivedHistories = PagingState(
                                    isLoadingMore = false,
                                    canLoadMore = !it?.gifts.isNullOrEmpty(),
                                    page = it?.pagination?.currentPage,
                                    list = currentState().receivedHistories.list.apply {
                                        // Appends in the same way as the given list. An empty page
                                        // stops further loading, and missing pagination yields a
                                        // null page and a totalPage of 0.
                                        it?.gifts?.let { it1 -> addAll(it1) }
                                    },
                                    totalPage = it?.pagination?.total ?: 0
                                )
                            )
                        )
                    },
                    onError = {
                        updateState(
                            currentState().copy(
                                receivedHistories = currentState().receivedHistories.copy(
                                    isLoadingMore = false,
                                    isRefreshing = false
                                )
                            )
                        )
                    }
                )
            }

            // Each list is replaced with a fresh PagingState before both fetches run. This throws
            // away the collected entries and page numbers, so the appending success handlers start
            // from an empty list instead of adding duplicates.
            GiftsUiAction.OnRefresh -> {
                updateState(
                    currentState().copy(
                        givenHistories = PagingState(
                            isRefreshing = true
                        ),
                        receivedHistories = PagingState(
                            isRefreshing = true
                        )
                    )
                )
                // The same pair of requests runs on creation, so a refresh behaves like the first
                // load.
                onActions(GiftsUiAction.GetGivenHistories, GiftsUiAction.GetReceivedHistories)
            }

            is GiftsUiAction.OnDownloadImageClicked -> {
                downloadManager.downloadImage(action.url)
            }
            GiftsUiAction.OnCopyClicked ->
                emitLooseState(
                    LooseState.ShowMessage(
                        message = R.string.copied.toString(),
                        messageType = ToastType.Normal,
                        shouldDismissSheet = false
                    )
                )

            is GiftsUiAction.OnShareGivenCardClicked -> {
                // A share is silently ignored unless both the URL and the text are present. Only
                // ShareType.Image attaches the image URL; every other type shares the text alone.
                action.url ?: return
                action.text ?: return
                when (action.shareType) {
                    ShareType.Image -> emitLooseState(
                        LooseState.Share(
                            text = action.text,
                            imageUrl = action.url
                        )
                    )

                    else -> emitLooseState(
                        LooseState.Share(
                            text = action.text,
                            imageUrl = null
                        )
                    )
                }
            }

            is GiftsUiAction.OnCancelClicked -> {
                updateState(
                    currentState().copy(
                        selectedGivenHistoryToCancel = action.giftHistory
                    )
                )
            }

            GiftsUiAction.OnConfirmCancelClicked -> {
                // Nothing happens when no gift is selected or the selected gift has no id.
                currentState().selectedGivenHistoryToCancel?.id?.let {
                    cancelJob = executeUseCase(
                        useCase = cancelGivenCardUseCase(
                            giftId = it
                        ),
                        action = action,
                        showLoading = false,
                        onLoading = {
                            updateState(
                                currentState().copy(
                                    cancellingGiftCard = true
                                )
                            )
                        },
                        onCancel = {
                            updateState(
                                currentState().copy(
                                    cancellingGiftCard = false
                                )
                            )
                        },
                        onError = {
                            updateState(
                                currentState().copy(
                                    cancellingGiftCard = false,
                                    cancellingGiftCardMessage = InfoType.Error(it.toUiText())
                                )
                            )
                        },
                        onFinished = {
                            updateState(
                                currentState().copy(
                                    cancellingGiftCard = false,
                                    selectedGivenHistoryToCancel = null
                                )
                            )

                        }
                    )
                }
            }
            GiftsUiAction.OnDismissCancelCardClicked -> {
                // Dismissing cancels any in-flight cancellation request and clears the selection
                // whether or not a request was running. An error message already set in
                // cancellingGiftCardMessage is left as it is.
                cancelJob?.cancel()
                updateState(
                    currentState().copy(
                        selectedGivenHistoryToCancel = null
                    )
                )
            }

        }
    }

    // Falls back to a fresh state when no data has been published yet
    private fun currentState(): GiftsUiState = uiState.data ?: GiftsUiState()
    companion object
}
