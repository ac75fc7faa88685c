/*
 * Backs the profile screen by turning each ProfileScreenUiActions into either a new copy of
 * ProfileScreenUiModel or a one-off LooseState such as navigation, a message, a URL or a pop-up.
 * Everything runs through reduceState, and every model change copies currentUiModel, so each
 * update starts from the latest model. Login status, profile and club score come from the shared
 * userUtil and clubUtil flows, which init starts observing. Network work (chat settings, tickets,
 * club info, logout, refresh) goes through collectFlow with showLoading off, so each branch
 * reports progress through its own model fields. The logout and ticket collections are kept as
 * jobs so that a repeat request cancels the earlier one.
 */
package com.cytario.user.presentation.profile

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.cytario.analytics.data.repository.AnalyticsRepositoryImpl
import com.cytario.core.domain.UiText
import com.cytario.core.domain.asString
import com.cytario.services.sso.users.domain.entity.UserBasicInformation
import android.content.ClipData
import android.content.ClipboardManager
import com.cytario.services.club.domain.club.entities.ClubInformation
import com.cytario.core.domain.sharedPref.SharedPref
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.navigation.NavRoutes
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
import com.cytario.user.presentation.profile.component.SupportButtonState
import com.cytario.analytics.domain.model.WebEngageAction
import com.cytario.core.domain.model.UserInfoState
import com.cytario.core.ui.component.ViewState
import kotlinx.coroutines.flow.update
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

/**
 * The first state is built before any observer runs, from a snapshot of the login flag in userUtil
 * and the stored theme mode. The switcher starts on Left for a dark theme and on Right otherwise.
 */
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
    // Holds the running logout collection so that a second logout tap or CancelLogOut can stop it
    // before it finishes.
    private var logoutJob: Job? = null
    // Replaced on each logged-in SendTicketClicked, after the previous collection is cancelled, so
    // only one ticket request is collected at a time.
    private var ticketsJob: Job? = null

    // Falls back to a default ProfileScreenUiModel when the state holds no model, so copy() always
    // has something to start from.
    private val currentUiModel: ProfileScreenUiModel
        get() = uiState.value.uiModel ?: ProfileScreenUiModel()

    // GetClubInfo runs first and reads isLoggedIn from the constructor snapshot, so a guest at
    // creation time makes no club request. The two observers after it keep login, profile and club
    // score in step for the rest of the ViewModel's life.
    init {
        handleAction(ProfileScreenUiActions.GetClubInfo)
        handleAction(ProfileScreenUiActions.ObserveUserState)
        handleAction(ProfileScreenUiActions.ObserveClubInfo)
    }

    // Changes only the support button field and keeps the rest of the current model.
    private fun updateSupportButtonState(state: SupportButtonState) {
        updateModel(currentUiModel.copy(supportButtonState = state))
    }

    // Each branch either posts a one-off LooseState or calls updateModel with a copy of
    // currentUiModel. No branch returns a value.
    override fun reduceState(action: ProfileScreenUiActions) {
        when (action) {
            ProfileScreenUiActions.BackClicked -> {
                sendLooseState(LooseState.PopUp(false))
            }

            ProfileScreenUiActions.NotificationClicked -> {
                // Guests are sent to mobile authentication instead of the notification list.
                val route = if (currentUiModel.isLoggedIn) {
                    NavRoutes.NotificationDestination
                } else {
                    NavRoutes.AuthenticationNav.Mobile
                }

                sendLooseState(LooseState.Navigation(route))
            }

            ProfileScreenUiActions.SupportClicked -> {
                when (currentUiModel.supportButtonState) {
                    // A tap in these states does nothing, so chat settings are fetched only from
                    // DataNotDownloaded.
                    SupportButtonState.Normal, SupportButtonState.Visible -> Unit

                    SupportButtonState.DataNotDownloaded -> {
                        // Chat settings are only requested once a UI model is present
                        if (uiState.value.uiModel != null) {
                            // Runs only while the button is DataNotDownloaded. Start moves it to
                            // Loading, and a failure returns it to DataNotDownloaded so a later
                            // tap can retry. On success it opens the in-app SupportChat route
                            // (the chat settings carry no support URL).
                            collectFlow(getChatSettingsUseCase(),
                                action = action, showLoading = false,
                                onLoading = {
                                    updateSupportButtonState(SupportButtonState.Loading)
                                },
                                        onError = { error ->
                                            updateSupportButtonState(SupportButtonState.DataNotDownloaded)
                                            Timber.tag("mm_profile").e(error.message)
                                            sendLooseState(
                                                LooseState.ShowMessage(
                                                    message = error.message.orEmpty(),
                                                    isError = true
                                                )
                                            )
                                        },
                                        onSuccess = { success ->
                                            updateSupportButtonState(SupportButtonState.Normal)
                                            sendLooseState(LooseState.Navigation(NavRoutes.SupportChat))
                                        }
                            )
                        }
                    }


                    // A tap while the request is pending just sets the button back to Normal.
                    SupportButtonState.Loading -> {
                        updateSupportButtonState(SupportButtonState.Normal)
                    }
                }
            }

            ProfileScreenUiActions.SendTicketClicked -> {
                if (currentUiModel.isLoggedIn) {
                    // Cancelling first means that rapid taps leave only the newest ticket request
                    // being collected.
                    ticketsJob?.cancel()
                    ticketsJob = collectFlow(getTicketsUseCase(1, TicketStatus.AllTickets),
                            action = action, showLoading = false,
                                    onError = { error ->
                                        Timber.tag("mm_profile").e(error.message)

                                        sendLooseState(
                                            LooseState.ShowMessage(
                                                message = error.message.orEmpty(),
                                                isError = true
                                            )
                                        )
                                    },
                                    onSuccess = {
                                    }
                        )
                } else {
                    // Guests must sign in before a ticket can be sent.
                    sendLooseState(LooseState.Navigation(NavRoutes.AuthenticationNav.Mobile))
                }
            }

            ProfileScreenUiActions.ChatClicked -> {
                sendLooseState(LooseState.Navigation(NavRoutes.SupportChat))
            }

            ProfileScreenUiActions.GetClubInfo -> {
                if (currentUiModel.isLoggedIn) {
                    // Only logged-in users ask for club data. Errors are only logged, so the score
                    // shown stays as it was.
                    collectFlow(getClubInformationUseCase.getClubInformation(),
                        action = action, showLoading = false,
                            onError = { error ->
                                Timber.d("mm_ClubInformation_ERROR: $error")
                            }, onSuccess = { success ->
                                val info = success.data as ClubInformation?
                                Timber.d("mm_ClubInformation: $info")
                                clubUtil.setInfo(clubUtil.state.value.copy(userScore = info?.formattedUserScore ?: "--", userChance = info?.formattedUserChance ?: "--"))
                            }
                    )
                }
            }

            // Runs once from init and lives in viewModelScope until the ViewModel is cleared.
            ProfileScreenUiActions.ObserveClubInfo -> {
                // Re-emits when either the login flag changes or clubUtil.state emits.
                // distinctUntilChanged stops profile-only updates with the same flag from firing
                // again, and each emission copies score and chance into the model.
                combine(
                    userUtil.userInfoStateFlow.map { it.isLoggedIn }.distinctUntilChanged(),
                    clubUtil.state
                ) { isLogged, state ->
                    updateModel(
                        currentUiModel.copy(
                            userScore = state.userScore,
                            userChance = state.userChance
                        )
                    )
                }.launchIn(viewModelScope)
            }

            // Every emission of the user state, including the current value, writes both the login
            // flag and the profile, so a logout or refresh elsewhere is reflected here.
            ProfileScreenUiActions.ObserveUserState -> {
                userUtil.userInfoStateFlow.onEach { userState ->
                    updateModel(
                        currentUiModel.copy(
                            isLoggedIn = userState.isLoggedIn,
                            userInfo = userState.profile
                        )
                    )
                }.launchIn(viewModelScope)
            }

            // Only the sheet value changes; what the sheet offers is decided by the screen.
            ProfileScreenUiActions.ShowSupportSheet -> {
                updateModel(currentUiModel.copy(supportSheetValue = BottomSheetValue.Expanded))
            }

            ProfileScreenUiActions.HideSupportSheet -> {
                updateModel(currentUiModel.copy(supportSheetValue = BottomSheetValue.Collapsed))
            }

            // Goes to the same SupportChat route as ChatClicked.
            ProfileScreenUiActions.OnOnlineChatClicked -> {
                sendLooseState(LooseState.Navigation(NavRoutes.SupportChat))
            }

            // Logged-in users open the add-ticket screen with a false argument. Guests go to
            // mobile authentication.
            ProfileScreenUiActions.OnSendTicketClicked -> {
                if (currentUiModel.isLoggedIn) {
                    sendLooseState(
                        LooseState.Navigation(NavRoutes.Profile.AddTicketNavigationRoute(false))
                    )
                } else {
                    sendLooseState(LooseState.Navigation(NavRoutes.AuthenticationNav.Mobile))
                }
            }

            // Closes the confirmation sheet without touching a logout that is already running.
            ProfileScreenUiActions.HideLogOutSheet -> {
                updateModel(currentUiModel.copy(logoutSheetValue = BottomSheetValue.Collapsed))
            }

            // Pressing confirm again cancels any earlier logout collection first. Loading shows
            // the spinner state, and an error puts the view back to Content and shows the message.
            ProfileScreenUiActions.OnLogoutClicked -> {
                logoutJob?.cancel()
                logoutJob = collectFlow(logoutUseCase(),
                    action = action, showLoading = false,
                    onLoading = { updateModel(currentUiModel.copy(logoutViewState = ViewState.Loading)) },
                        onError = { error ->
                            updateModel(currentUiModel.copy(logoutViewState = ViewState.Content))
                            sendLooseState(LooseState.ShowMessage(message = error.message.orEmpty()))
                        },
                    // The session ends here: the stored session, the club and the user's state are cleared and the sheet closes.
                    onSuccess = {
                        sharedPref.resetPreferences { analyticsRepository.logEvent(WebEngageAction.LogoutUser) }
                        updateModel(currentUiModel.copy(logoutViewState = ViewState.Content, logoutSheetValue = BottomSheetValue.Collapsed))
                        clubUtil.setInfo(null)
                        userUtil.updateUserState(UserInfoState(null, false))
                        userUtil.updateTwoFaStatus(null)
                        userUtil.loadingState.update { false }
                    }
                )
            }

            // Stops the in-flight logout and resets the view state. The sheet stays open, because
            // only HideLogOutSheet or a successful logout collapses it.
            ProfileScreenUiActions.CancelLogOut -> {
                logoutJob?.cancel()
                updateModel(currentUiModel.copy(logoutViewState = ViewState.Content))
            }

            // Only opens the confirmation sheet; the actual logout starts at OnLogoutClicked.
            ProfileScreenUiActions.LogoutClicked -> {
                updateModel(currentUiModel.copy(logoutSheetValue = BottomSheetValue.Expanded))
            }

            is ProfileScreenUiActions.MenuItemClicked -> {
                // External items open their url and internal ones navigate to their route. When
                // the needed field is null, nothing is sent.
                with(action.menuModel) {
                    if (isExternal) {
                        url?.let { sendLooseState(LooseState.OpenUrl(it)) }
                    } else {
                        route?.let {
                            sendLooseState(LooseState.Navigation(it))
                        }
                    }
                }
            }

            is ProfileScreenUiActions.NavigateTo -> {
                // Passes the route given by the caller straight through without checking login
                // state.
                sendLooseState(LooseState.Navigation(action.route))
            }

            // The order-type sheet is opened and closed only through these two actions.
            ProfileScreenUiActions.HideOrderTypeSheet -> {
                updateModel(currentUiModel.copy(orderTypeSheetValue = BottomSheetValue.Collapsed))
            }

            ProfileScreenUiActions.ShowOrderTypeSheet -> {
                updateModel(currentUiModel.copy(orderTypeSheetValue = BottomSheetValue.Expanded))
            }

            is ProfileScreenUiActions.OnOrderTypeSheetTabClicked -> {
                // Navigates to the orders screen with the tab index of the chosen type. The sheet
                // is not collapsed here.
                sendLooseState(
                    LooseState.Navigation(
                        NavRoutes.NewOrders.OrdersNavigationRoute(tabIndex = action.orderType.tabIndex)
                    )
                )
            }

            // The gift chooser sheet is driven the same way as the other sheets, through its own
            // BottomSheetValue field.
            ProfileScreenUiActions.HideGiftScreenChooserSheet -> {
                updateModel(currentUiModel.copy(giftScreenChooserSheetValue = BottomSheetValue.Collapsed))
            }

            ProfileScreenUiActions.ShowGiftScreenChooserSheet -> {
                updateModel(currentUiModel.copy(giftScreenChooserSheetValue = BottomSheetValue.Expanded))
            }

            // The chooser's two choices lead to the gifts list or to the gift-card creation
            // landing.
            ProfileScreenUiActions.NavigateToGiftScreen -> {
                sendLooseState(LooseState.Navigation(NavRoutes.Gifts.GiftsScreen))
            }

            ProfileScreenUiActions.NavigateToGiftCardScreen -> {
                sendLooseState(LooseState.Navigation(NavRoutes.Gifts.CreateGiftCardLanding))
            }

            is ProfileScreenUiActions.CopyText -> {
                (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText(action.text, action.text))
                // After the text is put on the system clipboard, with the text itself as the clip
                // label, a non-error confirmation is shown, resolved through the application
                // context.
                sendLooseState(
                    LooseState.ShowMessage(
                        isError = false,
                        message = UiText.StringResource(R.string.copied).asString(context)
                    )
                )
            }

            // Only the flag changes; the dialog's content comes from the screen.
            ProfileScreenUiActions.HideAuthRejectedDialog -> {
                updateModel(currentUiModel.copy(showRejectedAuthDialog = false))
            }

            ProfileScreenUiActions.ShowAuthRejectedDialog -> {
                updateModel(currentUiModel.copy(showRejectedAuthDialog = true))
            }

            // Refresh does nothing for guests. For a logged-in user it also fetches club info
            // again and sets isRefreshing, which is cleared on both error and success.
            ProfileScreenUiActions.Refresh -> {
                if (currentUiModel.isLoggedIn) {
                    handleAction(ProfileScreenUiActions.GetClubInfo)
                    updateModel(currentUiModel.copy(isRefreshing = true))
                    collectFlow(getBasicInformationUseCase(), action = action, showLoading = false,
                        onError = { updateModel(currentUiModel.copy(isRefreshing = false)) }) { success ->
                        val profile = (success.data as UserBasicInformation?)?.toProfile()?.copy(ssoUserId = userUtil.userInfoStateFlow.value.profile?.ssoUserId)
                        // Writes to the shared user state instead of to the model, and the
                        // ObserveUserState collector then copies the new profile into the screen.
                        userUtil.updateUserState(userUtil.userInfoStateFlow.value.copy(profile = profile, isLoggedIn = true))
                        updateModel(currentUiModel.copy(isRefreshing = false))
                    }
                }
            }
        }
    }
}
