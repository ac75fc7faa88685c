/*
 * Drives the bonus countdown screen by deciding which bonus data to fetch and merging the results
 * into a BonusCountdownUiModel. The sign-in flow and socket margin-bonus updates both feed into
 * GetBannerInfo, which picks a use case by auth type and hands results to BonusCountdownHandler
 * instances built with this ViewModel. Dismiss actions update state and record the bonus id in
 * shared preferences. State is always changed by copying currentUiModel(), so unrelated fields
 * carry over between updates.
 */
package cash.bit24.main.bonus.promotion_countdown

import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.model.auth.AuthType
import com.cytario.core.domain.sharedPref.SharedPref
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.club.domain.club.usecase.GetClubInformationUseCase
import com.cytario.services.pro.assets.domain.usecase.marginWallet.GetCandidateBonusUseCase
import com.cytario.socket.pro.ProSocketManager
import com.cytario.util.common.ext.orPlaceholder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The initial state reads the auth type once at construction, so isAuthenticated is correct before
 * the user-info flow emits.
 */
@HiltViewModel
internal class BonusCountdownViewModel @Inject constructor(
    private val getCandidateBonusUseCase: GetCandidateBonusUseCase,
    private val getClubInformationUseCase: GetClubInformationUseCase,
    private val sharedPreferences: SharedPref,
    private val userUtil: UserUtil,
    proSocketManager: ProSocketManager,
) : BaseViewModel<BonusCountdownUiModel, UiState<BonusCountdownUiModel>, BonusCountdownAction>(
    StickyState.Success(
        BonusCountdownUiModel(
            shouldShowCountdown = false,
            showBottomSheet = false,
            needBlindRefresh = true,
            marginBonus = null,
            marginBonusVerificationBanner = null,
            isAuthenticated = userUtil.getAuthType() is AuthType.Accepted,
        )
    )
) {
    val countdownMillis = 65_000L
    var refreshDelayMillis = 4_000L

    init {
        // This collector runs for the ViewModel's lifetime and re-runs on every emission, so each
        // login emission triggers a new fetch.
        userUtil.getUserInfoStateFlow()
            .onEach {
                if (it.isLoggedIn) {
                    sendAction(BonusCountdownAction.GetBannerInfo)
                    // isAuthenticated comes from the profile's auth type, and a null profile gives
                    // false.
                    updateState(currentUiModel().copy(isAuthenticated = it.getUserProfile()?.authType is AuthType.Accepted))
                } else {
                    // On logout every field is reset, which drops any loaded bonus or banner so
                    // nothing stale shows for the next user.
                    updateState(
                        BonusCountdownUiModel(
                            shouldShowCountdown = false,
                            showBottomSheet = false,
                            needBlindRefresh = true,
                            marginBonus = null,
                            marginBonusVerificationBanner = null,
                            isAuthenticated = false,
                        )
                    )
                }
            }.launchIn(viewModelScope)
        // A margin bonus update reloads the banner info while a countdown or banner is shown
        proSocketManager.marginBonusUpdates.onEach {
            // Updates are ignored unless something is on screen. Clearing the countdown and banner
            // first hides stale data while the refetch runs.
            if (currentUiModel().shouldShowCountdown || currentUiModel().marginBonusVerificationBanner?.isVisible == true) {
                updateState(
                    currentUiModel().copy(
                        shouldShowCountdown = false,
                        marginBonusVerificationBanner = null,
                    )
                )
                sendAction(BonusCountdownAction.GetBannerInfo)
            }
        }.launchIn(viewModelScope)
    }

    override fun onAction(action: BonusCountdownAction) {
        when (action) {
            BonusCountdownAction.GetBannerInfo -> {
                // Accepted users get the candidate-bonus request and all others get club
                // information. Each branch is built with its own pair of BonusCountdownHandler
                // instances, and in either branch a logged-out user gets no request at all.
                if (userUtil.getAuthType() is AuthType.Accepted) {
                    if (userUtil.isLoggedIn) {
                        executeUseCase(
                            function = getCandidateBonusUseCase.getCandidateBonus(),
                            reducer = BonusCountdownHandler(this, 1),
                            stateHandler = BonusCountdownHandler(this, 3),
                            action = action,
                            isRefresh = true,
                        )
                    } else {
                        return
                    }
                } else {
                    if (userUtil.isLoggedIn) {
                        executeUseCase(
                            function = getClubInformationUseCase.getClubInformation(),
                            reducer = BonusCountdownHandler(this, 0),
                            stateHandler = BonusCountdownHandler(this, 2),
                            action = action,
                            isRefresh = true,
                        )
                    } else {
                        return
                    }
                }
            }

            // The copy leaves marginBonus in place, so the id read on the next line is still the
            // one that was shown. The "-" placeholder is passed for the case where no bonus is
            // loaded.
            BonusCountdownAction.OnDismissBonusBannerClicked -> {
                updateState(currentUiModel().copy(shouldShowCountdown = false, marginBonusVerificationBanner = null))
                sharedPreferences.addActiveBonusBannerSeenId(currentUiModel().marginBonus?.marginBonusId.orPlaceholder("-"))
            }

            // Same pattern as the banner dismissal, but it records the id in a separate
            // bottom-sheet seen list.
            BonusCountdownAction.OnDismissBottomSheetClicked -> {
                updateState(currentUiModel().copy(showBottomSheet = false))
                sharedPreferences.addActiveBonusBottomSheetSeenId(currentUiModel().marginBonus?.marginBonusId.orPlaceholder("-"))
            }
        }
    }

    /**
     * This fallback differs from the constructor's initial state because isAuthenticated is always
     * false here rather than read from the auth type.
     */
    fun currentUiModel(): BonusCountdownUiModel = currentState().uiModel ?: BonusCountdownUiModel(
        shouldShowCountdown = false,
        showBottomSheet = false,
        needBlindRefresh = true,
        marginBonus = null,
        marginBonusVerificationBanner = null,
        isAuthenticated = false,
    )

    // Requests the banner info again after the given delay
    fun retryAfter(delayMillis: Long) {
        // Each call starts its own coroutine and none cancels an earlier one, so repeated calls
        // queue repeated requests. All of them are cancelled when viewModelScope ends.
        viewModelScope.launch {
            delay(delayMillis)
            sendAction(BonusCountdownAction.GetBannerInfo)
        }
    }
}
