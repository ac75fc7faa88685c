/*
 * Holds the bonus countdown state in one state flow, filled by two loaders: one fetches the active
 * candidate bonus and the other fetches the club information banner. The bonus loader compares the
 * bonus id with ids stored in shared preferences to decide whether the countdown and the bottom
 * sheet still need showing. Each update copies the current model, so a field set by one loader
 * survives the other loader's update. On error, both loaders share one retry delay, and every
 * retry reruns the bonus loader.
 */
package cash.bit24.main.bonus.promotion_countdown

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cytario.core.domain.sharedPref.SharedPref

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
internal class BonusCountdownViewModel @Inject constructor(
    private val getActiveCandidateBonusUseCase: GetActiveCandidateBonusUseCase,
    private val getClubInformationUseCase: GetClubInformationUseCase,
    private val sharedPref: SharedPref,
) : ViewModel() {

    /**
     * Reads the live flow value, so each copy below starts from the latest state. As a getter, it
     * is safe to declare above its backing flow.
     */
    val currentUiModel: BonusCountdownUiModel get() = _bonusCountdownState.value
    private val _bonusCountdownState = MutableStateFlow(BonusCountdownUiModel())
    val bonusCountdownState = _bonusCountdownState.asStateFlow()
    /**
     * Upper bound on the retry delay. At its starting value of 0, no retry is scheduled.
     */
    private var countdownMillis = 0L
    /**
     * Shared by both loaders, so an error in either one doubles the same delay.
     */
    private var refreshDelayMillis = 1000L

    fun updateUiModel(model: BonusCountdownUiModel) {
        _bonusCountdownState.value = model
    }

    /**
     * Launches its own coroutine, so the error callback returns at once. After the wait, it
     * reloads the active bonus, never the club information.
     */
    private fun retryAfter(delayMillis: Long) {
        viewModelScope.launch {
            delay(delayMillis)
            getActiveCandidateBonus()
        }
    }

    fun getClubInformationConfig() {
        viewModelScope.launch {
            // A missing data object or a missing banner leaves the state unchanged.
            getClubInformationUseCase.getClubInformationState().mapResult(
                onLaunch = {},
                onFinished = {},
                onError = {
                    // Retry with a doubling delay until it reaches the limit.
                    if (currentUiModel.needBlindRefresh && refreshDelayMillis < countdownMillis) {
                        // Example with countdownMillis at 5000: retries wait 1000, 2000 and 4000
                        // ms, then the delay becomes 8000, fails the check, and retrying stops.
                        retryAfter(refreshDelayMillis)
                        refreshDelayMillis *= 2
                    }
                },
                onSuccess = { result ->
                    result.data?.marginBonusVerificationBanner?.let { marginBonusBanner ->
                        updateUiModel(
                            currentUiModel.copy(
                                marginBonusVerificationBanner = marginBonusBanner
                            )
                        )

                    }
                })
        }
    }

    fun getActiveCandidateBonus() {
        viewModelScope.launch {
            getActiveCandidateBonusUseCase.getActiveCandidateBonusState().mapResult(
                onLaunch = {},
                onFinished = {},
                onError = {
                    // Retry with a doubling delay until it reaches the limit.
                    if (currentUiModel.needBlindRefresh && refreshDelayMillis < countdownMillis) {
                        retryAfter(refreshDelayMillis)
                        // Doubling happens after scheduling, so the first retry uses the starting
                        // 1000 ms.
                        refreshDelayMillis *= 2
                    }
                },
                onSuccess = {
                    val activeBonus = it.data?.marginBonus?.marginBonusId
                    if (activeBonus != null) {
                        // A bonus id already in a seen set hides that element, while a new bonus
                        // id shows both the countdown and the bottom sheet.
                        val seenBannerIds = sharedPref.getActiveBonusBannerSeenIds()
                        val seenBottomSheetIds = sharedPref.getActiveBonusBottomSheetSeenIds()
                        updateUiModel(
                            currentUiModel.copy(
                                shouldShowCountdown = !seenBannerIds.contains(activeBonus),
                                showBottomSheet = !seenBottomSheetIds.contains(activeBonus),
                                marginBonus = it.data?.marginBonus
                            )
                        )
                    }
                })
        }
    }

}
