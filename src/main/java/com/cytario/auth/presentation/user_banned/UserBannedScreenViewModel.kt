/*
 * Drives the banned-account screen. On creation it requests the ban details for the mobile number
 * and activation code carried by the navigation route, and each later action either starts a
 * request through a use case or updates the shared UI model. Request results go to extension
 * handlers together with the model snapshot taken when the action was dispatched. StartTimer
 * counts the remaining ban time down once a minute in a single coroutine job, replacing any
 * earlier one, and enables activation when the time reaches zero. Decline and back both emit the
 * same event.
 */
package com.cytario.auth.presentation.user_banned

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.cytario.core.domain.sharedPref.SharedPref
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.CollectTask
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.auth.presentation.user_banned.actionHandlers.handleActivateAccount
import com.cytario.auth.presentation.user_banned.actionHandlers.handleCheckBanStatus
import com.cytario.auth.presentation.user_banned.actionHandlers.handleGetUserActivationInfo
import com.cytario.auth.presentation.user_banned.actionHandlers.handleGetUserDetails
import com.cytario.auth.presentation.user_banned.actionHandlers.handleRequestError
import com.cytario.auth.presentation.user_banned.actionHandlers.saveUserLocally
import com.cytario.services.sso.users.domain.entity.UserActivationInfo
import com.cytario.services.sso.users.domain.entity.UserBanDetails
import com.cytario.services.lite.core.domain.usecase.GetUserInfoUseCase
import com.cytario.services.sso.users.domain.entity.MobileInfo
import com.cytario.services.sso.users.domain.entity.UserBannedBy
import com.cytario.services.sso.users.domain.usecase.ban_activation.ActivateUserAccountUseCase
import com.cytario.services.sso.users.domain.usecase.ban_activation.GetBanIssuerDetailsUseCase
import com.cytario.services.sso.users.domain.usecase.ban_activation.GetUserActivationInfoUseCase
import com.cytario.services.sso.users.domain.usecase.general.GetBasicInformationUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Starts in a loading state whose placeholder model shows an admin ban, no remaining time,
 * activation disabled and the activate button in its content state.
 */
@HiltViewModel
class UserBannedScreenViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getBanIssuerDetailsUseCase: GetBanIssuerDetailsUseCase,
    private val getUserActivationInfoUseCase: GetUserActivationInfoUseCase,
    private val activateUserAccountUseCase: ActivateUserAccountUseCase,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val sharedPref: SharedPref,
    private val userUtil: UserUtil,
    private val getBasicInformationUseCase: GetBasicInformationUseCase

) : BaseViewModel<UserBannedScreenUiModel, UiState<UserBannedScreenUiModel>, UserBannedScreenUiActions>(
    initialState = StickyState.Loading(
        UserBannedScreenUiModel(
            userBannedBy = UserBannedBy.ADMIN,
            canActivate = false,
            bannedUntilDays = 0,
            bannedUntilHours = 0,
            bannedUntilMinutes = 0,
            activateButtonViewState = ViewState.Content
        )
    )
) {

    /**
     * Decodes the route arguments from the saved state; the mobile code, mobile number and
     * activation code feed the ban-status, activation-info and activation requests.
     */
    private val userBannedRoute = savedStateHandle.toRoute<NavRoutes.AuthenticationNav.UserBannedRoute>()

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block must
     * stay below userBannedRoute or the first request would read the route before it is set.
     */
    init {
        onAction(UserBannedScreenUiActions.CheckUserBanStatus)
    }

    /**
     * Holds the running countdown so a new StartTimer can cancel it; null until the first
     * StartTimer.
     */
    private var timerJob: Job? = null

    /**
     * Throws if the current UI state carries no model.
     */
    val currentUiModel: UserBannedScreenUiModel
        get() = uiState.value.uiModel!!

    override fun onAction(action: UserBannedScreenUiActions) {
        when (action) {

            is UserBannedScreenUiActions.CheckUserBanStatus -> {
                // Handlers work from this snapshot, not from whatever the state holds when the
                // request completes.
                val state = currentUiModel
                // The payload is cast to a nullable UserBanDetails, so a null payload reaches
                // handleCheckBanStatus as null, while a payload of any other type throws.
                collectFlow(getBanIssuerDetailsUseCase.getBanIssuerDetails(
                    countryCode = userBannedRoute.mobileCode,
                    mobile = userBannedRoute.mobileNumber,
                    token = userBannedRoute.activationCode,
                ),
                    action = action,
                    showLoading = false,
                    onSuccess = { handleCheckBanStatus(it.data as UserBanDetails?, state) },
                    onError = { handleRequestError(it, state) }
                )
            }


            is UserBannedScreenUiActions.GetUserDetails -> {
                val state = currentUiModel
                // Each CollectTask wraps one use case call, and its result is read back through
                // model.
                val basicInfoState = CollectTask { getBasicInformationUseCase() }
                val userState = CollectTask { getUserInfoUseCase() }
                // The success callback returns early, skipping both the local save and
                // handleGetUserDetails, if either task's model is null.
                collectParallel(
                    basicInfoState, userState,
                    action = action,
                    onSuccessCallback = {
                        userUtil.saveUserLocally(basicInfoState.model ?: return@collectParallel, userState.model ?: return@collectParallel)
                        handleGetUserDetails(state)
                    }
                )
            }


            UserBannedScreenUiActions.GetUserActivationInfo -> {
                val state = currentUiModel
                // As with the ban check, a null payload is passed on as null, while a payload that
                // is not a UserActivationInfo throws.
                collectFlow(getUserActivationInfoUseCase.getUserActivationInfo(
                    mobile = userBannedRoute.mobileNumber,
                    countryCode = userBannedRoute.mobileCode,
                    token = userBannedRoute.activationCode
                ),
                        action = action,
                        showLoading = false,
                        onSuccess = { handleGetUserActivationInfo(it.data as UserActivationInfo?, state) },
                        onError = { handleRequestError(it, state) },
                    )
            }

            UserBannedScreenUiActions.ActivateAccount -> {
                val state = currentUiModel
                // Loading is shown on the snapshot with only the button changed. The success
                // handler receives the shared preferences and the route's activation code instead
                // of the model.
                collectFlow(activateUserAccountUseCase.activateUserAccount(
                    mobileInfo = MobileInfo(
                        countryCode = userBannedRoute.mobileCode, mobile = userBannedRoute.mobileNumber
                    ),
                    token = userBannedRoute.activationCode
                ),
                        action = action,
                        showLoading = false,
                        // The activate button shows loading while the request runs.
                        onLoading = { setState(StickyState.Success(state.copy(activateButtonViewState = ViewState.Loading))) },
                        onError = { handleRequestError(it, state) },
                        onSuccess = { handleActivateAccount(sharedPref, userBannedRoute.activationCode) }
                    )
            }
            // Decline does exactly what OnBackClicked does: it emits LooseState.PopUp(false) and
            // leaves the model and any running timer untouched.
            UserBannedScreenUiActions.Decline -> {
                emitLooseState(LooseState.PopUp(false))
            }

            UserBannedScreenUiActions.OnBackClicked -> emitLooseState(LooseState.PopUp(false))
            UserBannedScreenUiActions.StartTimer -> {
                // Cancelling first keeps two jobs from decrementing the same remaining time at
                // once.
                timerJob?.cancel()
                timerJob = viewModelScope.launch {
                    // The countdown runs on these local copies and writes them back each minute.
                    // Only the loop condition rereads the model.
                    var bannedUntilDays = currentUiModel.bannedUntilDays
                    var bannedUntilHours = currentUiModel.bannedUntilHours
                    var bannedUntilMinutes = currentUiModel.bannedUntilMinutes

                    // With no time left, activation is enabled at once instead of after a minute.
                    if (bannedUntilDays == 0 && bannedUntilHours == 0 && bannedUntilMinutes == 0)
                        setState(StickyState.Success(uiModel = currentUiModel.copy(canActivate = true, bannedUntilDays = 0, bannedUntilHours = 0, bannedUntilMinutes = 0)))
                    else {
                        // Counts the remaining ban time down once a minute until it reaches zero
                        do {
                            // Because the wait comes before each decrement, the first change shows
                            // one minute after StartTimer; cancelling the job ends the wait.
                            delay(1.minutes)

                            // Borrows like a clock: 1 day 0 h 0 min becomes 0 days 23 h 59 min
                            // after one tick, and 0 h 5 min becomes 0 h 4 min.
                            bannedUntilMinutes--
                            if (bannedUntilMinutes < 0) {
                                bannedUntilMinutes = 59
                                bannedUntilHours--
                                if (bannedUntilHours < 0) {
                                    bannedUntilHours = 23
                                    bannedUntilDays--
                                }
                            }
                            // Copies the new time into the current model so that fields set
                            // meanwhile, such as the button state, are kept. The loop condition
                            // then reads these values back and stops once all three are zero.
                            setState(StickyState.Success(uiModel = currentUiModel.copy(bannedUntilDays = bannedUntilDays, bannedUntilHours = bannedUntilHours, bannedUntilMinutes = bannedUntilMinutes)))

                        } while (currentUiModel.bannedUntilDays != 0 || currentUiModel.bannedUntilHours != 0 || currentUiModel.bannedUntilMinutes != 0)

                        // The time is already zero here, so this step mainly sets canActivate to
                        // true, which the loop never does.
                        setState(
                            StickyState.Success(
                                uiModel = currentUiModel.copy(
                                    canActivate = true,
                                    bannedUntilDays = 0,
                                    bannedUntilHours = 0,
                                    bannedUntilMinutes = 0
                                )
                            )
                        )
                    }
                }
            }
        }
    }
}
