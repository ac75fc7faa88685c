package com.cytario.user.presentation.profile

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.cytario.analytics.data.repository.AnalyticsRepositoryImpl
import com.cytario.core.domain.UiText
import com.cytario.core.domain.resolve
import com.cytario.core.domain.sharedPref.SharedPref
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.presentation.Util
import com.cytario.core.ui.component.SwitcherActiveState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.club.domain.club.entities.ClubUtil
import com.cytario.services.club.domain.club.usecase.GetClubInformationUseCase
import com.cytario.services.lite.core.domain.usecase.GetUserInfoUseCase
import com.cytario.services.lite.ticket.domain.types.TicketStatus
import com.cytario.services.lite.ticket.domain.usecase.main.GetTicketsUseCase
import com.cytario.services.sso.users.domain.usecase.general.GetBasicInformationUseCase
import com.cytario.services.sso.users.domain.usecase.general.LogoutUseCase
import com.cytario.services.support.chat.domain.usecase.GetChatSettingsUseCase
import com.cytario.socket.pro.ProSocketManager
import com.cytario.user.presentation.profile.component.SupportButtonState
import com.cytario.wallet.core.viewModelExtension.loadBasicAndUserInfo
import com.dokar.sheets.BottomSheetValue
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import ir.myter.bit24.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import timber.log.Timber
import javax.inject.Inject

@HiltViewModel
class ProfileScreenViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val analyticsRepository: AnalyticsRepositoryImpl,
    private val getTicketsUseCase: GetTicketsUseCase,
    private val getBasicInformationUseCase: GetBasicInformationUseCase,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val getChatSettingsUseCase: GetChatSettingsUseCase,
    private val userUtil: UserUtil,
    private val clubUtil: ClubUtil,
    private val getClubInformationUseCase: GetClubInformationUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val proSocketManager: ProSocketManager,
    private val sharedPref: SharedPref,
) : BaseViewModel<ProfileScreenUiModel, UiState<ProfileScreenUiModel>, ProfileScreenUiActions>(
    StickyState.Success(
        ProfileScreenUiModel(
            isLoggedIn = userUtil.userInfoStateFlow.value.isLoggedIn,
            switcherActiveState = if (sharedPref.getThemeMode().isDark) {
                SwitcherActiveState.Left
            } else SwitcherActiveState.Right,
        )
    )
) {
    private var logoutJob: Job? = null
    private var ticketsJob: Job? = null

    // Falls back to a default model when the state holds no UI model, so copy() calls never see
    // null. Any update made in that case starts from default values.
    private val currentUiModel: ProfileScreenUiModel
        get() = uiState.getUmModel() ?: ProfileScreenUiModel()

    init {
        // The order matters. GetClubInfo reads isLoggedIn from the initial model, which the
        // constructor seeded from userUtil. The two observers then keep isLoggedIn, userInfo and
        // the club fields current for the life of viewModelScope.
        triggerActions(
            ProfileScreenUiActions.GetClubInfo,
            ProfileScreenUiActions.ObserveUserState,
            ProfileScreenUiActions.ObserveClubInfo
        )
    }

    private fun updateSupportButtonState(state: SupportButtonState) {
        // Copies from the latest model so that other fields set by the observers are kept.
        updateState(currentUiModel.copy(supportButtonState = state))
    }

    override fun reduceState(action: ProfileScreenUiActions) {
        when (action) {
            ProfileScreenUiActions.BackClicked -> {
                sendEvent(LooseState.PopUp(false))
            }

            ProfileScreenUiActions.NotificationClicked -> {
                // A guest is sent to mobile authentication instead of notifications. The same rule
                // applies to tickets below.
                val route = if (currentUiModel.isLoggedIn) {
                    NavRoutes.NotificationDestination
                } else {
                    NavRoutes.AuthenticationNav.Mobile
                }

                sendEvent(LooseState.Navigation(route))
            }

            ProfileScreenUiActions.SupportClicked -> {
                when (currentUiModel.supportButtonState) {
                    SupportButtonState.Normal -> Unit

                    SupportButtonState.DataNotDownloaded -> {
                        // Chat settings are only requested once a UI model is present
                        if (uiState.getUmModel() != null) {
                            // Runs only while the button is DataNotDownloaded. Start moves it to
                            // Loading, and a failure returns it to DataNotDownloaded so a later
                            // tap can retry. On success an empty supportUrl falls back to the
                            // in-app SupportChat route instead of opening a URL.
                            getChatSettingsUseCase().launchWithCallbacks(
                                action = action,
                                doOnStart = { uiModel ->
                                    updateSupportButtonState(SupportButtonState.Loading)
                                },
                                doOnComplete = { result, uiModel ->
                                    result.fold(
                                        onFailure = { error ->
                                            updateSupportButtonState(SupportButtonState.DataNotDownloaded)
                                            Timber.tag("mm_profile").e(error.asString(context))
                                            sendEvent(
                                                LooseState.ShowMessage(
                                                    message = error.asString(context),
                                                    isError = true
                                                )
                                            )
                                        },
                                        onSuccess = { chatSettings ->
                                            updateSupportButtonState(SupportButtonState.Normal)
                                            chatSettings.onlineSupport.supportUrl.takeIf { it.isNotEmpty() }
                                                ?.let { sendEvent(LooseState.OpenUrl(it)) }
                                                ?: sendEvent(LooseState.Navigation(NavRoutes.SupportChat))
                                        }
                                    )
                                }
                            )
                        }
                    }


                    // A tap during Loading only resets the button to Normal. It does not cancel
                    // the chat settings request, whose completion still sets the final state.
                    SupportButtonState.Loading -> {
                        updateSupportButtonState(SupportButtonState.Normal)
                    }
                }
            }

            ProfileScreenUiActions.SendTicketClicked -> {
                if (currentUiModel.isLoggedIn) {
                    // Any earlier ticket request is cancelled first, so rapid taps keep at most
                    // one request in flight. Success does nothing here, and only a failure reaches
                    // the user, as an error message.
                    ticketsJob?.cancel()
                    // Only the first page of all tickets is fetched, whatever the ticket status.
                    ticketsJob = getTicketsUseCase.getTickets(page = 1, status = TicketStatus.AllTickets)
                        .launchWithCallbacks(
                            action = action,
                            doOnStart = { uiModel ->
                            },
                            doOnComplete = { result, uiModel ->
                                result.fold(
                                    onFailure = { error ->
                                        Timber.tag("mm_profile").e(error.asString(context))

                                        sendEvent(
                                            LooseState.ShowMessage(
                                                message = error.asString(context),
                                                isError = true
                                            )
                                        )
                                    },
                                    onSuccess = {
                                    }
                                )
                            }
                        )
                } else {
                    sendEvent(LooseState.Navigation(NavRoutes.AuthenticationNav.Mobile))
                }
            }

            ProfileScreenUiActions.ChatClicked -> {
                sendEvent(LooseState.Navigation(NavRoutes.SupportChat))
            }

            ProfileScreenUiActions.GetClubInfo -> {
                // Logged-out users skip the request. The result is pushed into clubUtil rather
                // than into this state directly, and ObserveClubInfo picks it up from there.
                if (currentUiModel.isLoggedIn) {
                    getClubInformationUseCase().launchWithCallbacks(
                        action = action,
                        doOnComplete = { result, uiModel ->
                            result.onFailure { error ->
                                Timber.d("mm_ClubInformation_ERROR: $error")
                            }.onSuccess {
                                Timber.d("mm_ClubInformation: $it")
                                clubUtil.update(it)
                            }
                        }
                    )
                }
            }

            ProfileScreenUiActions.ObserveClubInfo -> {
                // The login flag has distinctUntilChanged so that only a real change in login
                // status, together with any club state emission, updates the score fields.
                // isLogged itself is not read, so logging out leaves the last score and chance in
                // place until clubUtil emits new values.
                combine(
                    userUtil.userInfoStateFlow.map { it.isLoggedIn }.distinctUntilChanged(),
                    clubUtil.state
                ) { isLogged, state ->
                    updateState(
                        currentUiModel.copy(
                            userScore = state.userScore,
                            userChance = state.userChance
                        )
                    )
                }.launchIn(viewModelScope)
            }

            ProfileScreenUiActions.ObserveUserState -> {
                // Emits on every change to user info, not only login changes, so userInfo stays in
                // step with userUtil.
                userUtil.userInfoStateFlow.onEach { userState ->
                    updateState(
                        currentUiModel.copy(
                            isLoggedIn = userState.isLoggedIn,
                            userInfo = userState.userInfo
                        )
                    )
                }.launchIn(viewModelScope)
            }

            ProfileScreenUiActions.ShowSupportSheet -> {
                updateState(currentUiModel.copy(supportSheetValue = BottomSheetValue.Expanded))
            }

            ProfileScreenUiActions.HideSupportSheet -> {
                updateState(currentUiModel.copy(supportSheetValue = BottomSheetValue.Collapsed))
            }

            ProfileScreenUiActions.OnOnlineChatClicked -> {
                sendEvent(LooseState.Navigation(NavRoutes.SupportChat))
            }

            ProfileScreenUiActions.OnSendTicketClicked -> {
                if (currentUiModel.isLoggedIn) {
                    sendEvent(
                        LooseState.Navigation(NavRoutes.Profile.AddTicketNavigationRoute(false))
                    )
                } else {
                    sendEvent(LooseState.Navigation(NavRoutes.AuthenticationNav.Mobile))
                }
            }

            ProfileScreenUiActions.HideLogOutSheet -> {
                updateState(currentUiModel.copy(logoutSheetValue = BottomSheetValue.Collapsed))
            }

            ProfileScreenUiActions.OnLogoutClicked -> {
                logoutJob?.cancel()
                // The previous logout job is cancelled before a new one starts, so repeated taps
                // never run two logouts together. Only failures are handled here and shown as a
                // message, so success has no side effect in this method.
                logoutJob = logoutUseCase().launchWithCallbacks(
                    action = action,
                    doOnComplete = { result, uiModel ->
                        result.onFailure { error ->
                            sendEvent(LooseState.ShowMessage(message = error.asString(context)))
                        }
                    }
                )
            }

            ProfileScreenUiActions.CancelLogOut -> {
                // Cancelling is a no-op when no logout is running or the job has already finished.
                logoutJob?.cancel()
            }

            ProfileScreenUiActions.LogoutClicked -> {
                updateState(currentUiModel.copy(logoutSheetValue = BottomSheetValue.Expanded))
            }

            is ProfileScreenUiActions.MenuItemClicked -> {
                with(action.menuModel) {
                    // External items need a url and internal ones need a route. A null value makes
                    // the tap do nothing.
                    if (isExternal) {
                        url?.let { sendEvent(LooseState.OpenUrl(it)) }
                    } else {
                        route?.let {
                            sendEvent(LooseState.Navigation(it))
                        }
                    }
                }
            }

            is ProfileScreenUiActions.NavigateTo -> {
                sendEvent(LooseState.Navigation(action.route))
            }

            ProfileScreenUiActions.HideOrderTypeSheet -> {
                updateState(currentUiModel.copy(orderTypeSheetValue = BottomSheetValue.Collapsed))
            }

            ProfileScreenUiActions.ShowOrderTypeSheet -> {
                updateState(currentUiModel.copy(orderTypeSheetValue = BottomSheetValue.Expanded))
            }

            is ProfileScreenUiActions.OnOrderTypeSheetTabClicked -> {
                sendEvent(
                    LooseState.Navigation(
                        NavRoutes.NewOrders.OrdersNavigationRoute(orderType = action.orderType.type)
                    )
                )
            }

            ProfileScreenUiActions.HideGiftScreenChooserSheet -> {
                updateState(currentUiModel.copy(giftScreenChooserSheetValue = BottomSheetValue.Collapsed))
            }

            ProfileScreenUiActions.ShowGiftScreenChooserSheet -> {
                updateState(currentUiModel.copy(giftScreenChooserSheetValue = BottomSheetValue.Expanded))
            }

            ProfileScreenUiActions.NavigateToGiftScreen -> {
                sendEvent(LooseState.Navigation(NavRoutes.Gifts.GiftsScreen))
            }

            ProfileScreenUiActions.NavigateToGiftCardScreen -> {
                sendEvent(LooseState.Navigation(NavRoutes.Gifts.CreateGiftCardLanding))
            }

            is ProfileScreenUiActions.CopyText -> {
                // Confirmation is always reported as success after copying, with no check of the
                // clipboard result.
                Util.copyToClipboard(context, action.copiedText)
                sendEvent(
                    LooseState.ShowMessage(
                        isError = false,
                        message = UiText.StringResource(R.string.copied).resolve(context)
                    )
                )
            }

            ProfileScreenUiActions.HideAuthRejectedDialog -> {
                updateState(currentUiModel.copy(showRejectedAuthDialog = false))
            }

            ProfileScreenUiActions.ShowAuthRejectedDialog -> {
                updateState(currentUiModel.copy(showRejectedAuthDialog = true))
            }

            ProfileScreenUiActions.Refresh -> {
                // Refresh does nothing for a guest, so isRefreshing is never set. Club info and
                // basic/user info load in parallel.
                if (currentUiModel.isLoggedIn) {
                    triggerAction(ProfileScreenUiActions.GetClubInfo)
                    loadBasicAndUserInfo(
                        getBasicInformationUseCase,
                        getUserInfoUseCase,
                        userUtil,
                        doOnStart = { updateState(currentUiModel.copy(isRefreshing = true)) },
                        doOnSuccessBasicInfo = { updateState(currentUiModel.copy(isRefreshing = false)) },
                        doOnSuccessUserInfo = {},
                        doOnError = { updateState(currentUiModel.copy(isRefreshing = false)) },
                        doOnRetry = { triggerAction(action) })
                }
            }
        }
    }
}
