/*
 * Loads the club home page, runs a countdown for its active lottery, and routes lucky wheel and
 * login taps. When a loaded page has time left, it sends the countdown action. Each tick of that
 * countdown writes the remaining time into the ui model, and its finish drops the lottery.
 * observeJob holds the single running countdown, and each new one cancels the last. Wheel taps
 * need a logged-in user, and a temporary token is requested only for https links to one fixed
 * host.
 */
package com.cytario.club.presentation.tab.customerclub

import androidx.lifecycle.viewModelScope
import com.cytario.club.presentation.core.ClubTickerUtil
import com.cytario.club.presentation.core.TimeData
import com.cytario.club.presentation.core.toTimeData
import com.cytario.club.presentation.tab.customerclub.CustomerClubTabUiActions.OnLoadClubHomePage
import com.cytario.club.presentation.tab.customerclub.CustomerClubTabUiActions.OnNavigateToAuthentication
import com.cytario.club.presentation.tab.customerclub.CustomerClubTabUiActions.OnNavigateToLuckyWheel
import com.cytario.club.presentation.tab.customerclub.CustomerClubTabUiActions.OnObserveActiveLotteryTime
import com.cytario.club.presentation.tab.customerclub.CustomerClubTabUiActions.OnRefresh
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.club.domain.club.entities.ClubHomePage
import com.cytario.services.club.domain.club.usecase.GetClubHomePageUseCase
import com.cytario.services.sso.users.domain.entity.TempToken
import com.cytario.services.sso.users.domain.usecase.general.GetTempTokenUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.URI
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Starts as a success state with the login flag read at construction, no page yet and an empty
 * TimeData.
 */
@HiltViewModel
class CustomerClubTabViewModel @Inject constructor(
    private val clubHomePageUseCase: GetClubHomePageUseCase,
    private val tempTokenUseCase: GetTempTokenUseCase,
    private val clubTickerUtil: ClubTickerUtil,
    private val userUtil: UserUtil
) : BaseViewModel<CustomerClubTabUiModel, UiState<CustomerClubTabUiModel>, CustomerClubTabUiActions>(
    initialState = StickyState.Success(CustomerClubTabUiModel(
        userUtil.isLoggedIn(),
        null,
        TimeData()
    ))
) {
    init {
        // Kotlin runs initializers in declaration order, so this block runs before observeJob
        // below is assigned.
        sendAction(OnLoadClubHomePage)
    }

    /**
     * This is a placeholder until the first countdown. A fresh Job is active, so the first
     * countdown cancels it before replacing it.
     */
    private var observeJob: Job = Job()

    override fun handleAction(action: CustomerClubTabUiActions) {
        when (action) {
            is OnLoadClubHomePage -> {
                // A null data yields a null page, which is stored as is and starts no countdown.
                executeRequest(
                    request = clubHomePageUseCase.getClubHomePage(),
                    action = action,
                    onSuccess = { mapClubHomePageData(it.data as ClubHomePage?) }
                )
            }

            is OnObserveActiveLotteryTime -> {
                val lotteryTime = action.totalSeconds
                // Cancelling the earlier countdown keeps only one ticker writing
                // activeLotteryTimeData, so a reload with time left restarts it from the new
                // value.
                if (observeJob.isActive) observeJob.cancel()
                observeJob = viewModelScope.launch {
                    clubTickerUtil.countdownFlow(
                        remainingSeconds = lotteryTime,
                        // At zero the lottery is over: the page keeps everything but its active lottery.
                        onFinish = {
                            setUiModel(uiState.value.uiModel?.let { it.copy(clubHomePage = it.clubHomePage?.copy(activeLottery = null)) })
                        }
                    ).collectLatest { seconds ->
                        val time = seconds.toTimeData()
                        // The copy is taken from the current state on every tick, so a page
                        // reloaded meanwhile is kept. With no ui model, null is passed on.
                        setUiModel(uiState.value.uiModel?.copy(activeLotteryTimeData = time))
                    }
                }
            }

            is OnNavigateToLuckyWheel -> {
                // The login flag is read from userUtil at tap time; a logged-out user is led
                // to authentication.
                val isLoggedIn = userUtil.isLoggedIn()
                if (isLoggedIn) {
                    // A null url makes the tap do nothing.
                    action.url?.let { url ->
                        viewModelScope.launch {
                            // Only pages on the own site are opened with a temporary token
                            if (!isOwnSiteUrl(url)) {
                                // Links elsewhere, including unparsable ones, open unchanged and
                                // no token is requested.
                                emitLooseState(LooseState.OpenUrl(url))
                                return@launch
                            }
                            executeRequest(
                                request = tempTokenUseCase(),
                                action = null,
                                showLoading = true,
                                onSuccess = { tempToken ->
                                    mapTempToken(tempToken = (tempToken.data as TempToken?)?.token, url = url)
                                }
                            )
                        }
                    }
                } else {
                    // Same route as OnNavigateToAuthentication.
                    emitLooseState(LooseState.Navigation(NavRoutes.AuthenticationNav.Mobile))
                }
            }

            is OnNavigateToAuthentication -> emitLooseState(LooseState.Navigation(NavRoutes.AuthenticationNav.Mobile))
            is OnRefresh -> sendAction(OnLoadClubHomePage)
        }
    }

    /** Shows the loaded page and starts the active lottery's countdown when it has time left. */
    private fun mapClubHomePageData(page: ClubHomePage?) {
        setUiModel(uiState.value.uiModel?.copy(clubHomePage = page))
        // leftTime is text: "90" starts a 90-second countdown, while "0", a negative value, a
        // non-number or a missing lottery starts none.
        page?.activeLottery?.leftTime?.toLongOrNull()?.takeIf { it > 0 }?.let {
            sendAction(OnObserveActiveLotteryTime(it))
        }
    }

    /** Opens the wheel's page with the temporary token in its query ("&" when it has one already), or as is without a token. */
    private fun mapTempToken(tempToken: String?, url: String) {
        emitLooseState(LooseState.OpenUrl(if (tempToken == null) url else if (url.contains("?")) "$url&token=$tempToken" else "$url?token=$tempToken"))
    }

    private fun isOwnSiteUrl(url: String): Boolean {
        // An unparsable URL, or one with no scheme or host, compares false here and is treated as
        // external.
        val uri = runCatching { URI(url) }.getOrNull() ?: return false
        return uri.scheme.equals("https", ignoreCase = true) &&
            uri.host.equals("exchange.example", ignoreCase = true)
    }
}
