/*
 * Drives the wallet screen by combining three inputs. Pro-wallet status updates are copied into
 * `walletState`. `WalletEvent.CoinAction` events start a deposit or withdraw lookup, which emits
 * `WalletAction.OpenCoin` when it succeeds. Every `userInfo` emission calls `refresh`, which sets
 * `screenState` from the login check. `coinState` holds the loading flags that the lookup sets and
 * resets around its fetch.
 */
package cash.bit24.presentation.wallet

import androidx.compose.material3.SheetValue
import androidx.lifecycle.viewModelScope
import cash.bit24.data.prowallet.ProWalletRepo
import cash.bit24.data.trade.TradeStatusRepo
import cash.bit24.data.user.UserInfoRepo
import cash.bit24.data.util.DepositWithdrawUtil
import cash.bit24.data.util.HistoryUtil
import cash.bit24.data.util.TradeUtil
import cash.bit24.data.util.UserUtil
import cash.bit24.data.wallet.WalletRepo
import cash.bit24.presentation.base.BaseViewModel
import cash.bit24.presentation.common.LoadingState
import cash.bit24.presentation.common.ScreenState
import cash.bit24.presentation.util.handleResult
import cash.bit24.presentation.wallet.tab.WalletTab
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class WalletViewModel(
    userInfoRepo: UserInfoRepo,
    private val depositWithdrawUtil: DepositWithdrawUtil,
    historyUtil: HistoryUtil,
    private val tradeUtil: TradeUtil,
    private val userUtil: UserUtil,
    tradeStatusRepo: TradeStatusRepo,
    private val repository: WalletRepo,
    private val proRepository: ProWalletRepo,
) : BaseViewModel(
    tradeStatusRepo, userInfoRepo, userUtil
) {

    var lastQuery: String? = null

    private val walletState = MutableStateFlow(
        WalletState(
            false, SheetValue.Hidden, WalletTab.MAIN, null, null, persistentListOf(), persistentListOf(), null,
            false, false, null, false, persistentListOf(), null, null, persistentListOf(), true, null
        )
    )
    /**
     * Starts with the second loading state set to Loading and every other one Idle.
     */
    private val coinState = MutableStateFlow(
        CoinState(
            LoadingState.Idle, LoadingState.Loading, LoadingState.Idle, LoadingState.Idle,
            LoadingState.Idle, LoadingState.Idle, LoadingState.Idle
        )
    )
    /**
     * Both flows are created without replay or a buffer. An `emit` waits until current subscribers
     * take the value, and a value emitted while nobody collects is dropped. `events` is read in
     * `init`, and `actions` carries the results out.
     */
    val events = MutableSharedFlow<WalletEvent>()
    val actions = MutableSharedFlow<WalletAction>()

    var loadJob: Job = Job()
    var refreshJob: CompletableJob = Job()
    var actionJob: CompletableJob = Job()

    init {
        viewModelScope.launch {
            // Runs in its own coroutine because `collect` suspends for as long as the status flow
            // emits. Each status replaces `proStatus`.
            proRepository.status.collect { status -> walletState.update { it.copy(proStatus = status) } }
        }
        viewModelScope.launch {
            // `loadCoinAction` runs inside the collector, so a second CoinAction waits until the
            // current fetch and its emit finish.
            events.collect { event ->
                if (event is WalletEvent.CoinAction) loadCoinAction(event.isDeposit)
            }
        }

        // `flowOn(Dispatchers.IO)` moves the upstream `userInfo` and this `onEach` onto IO.
        // `refresh` then runs once for each user-info value.
        userInfo.onEach {
            refresh()
        }.flowOn(Dispatchers.IO).launchIn(
            viewModelScope
        )
    }

    private suspend fun loadCoinAction(isDeposit: Boolean) {
        // Only the flag for the requested direction becomes Loading; the other keeps its current
        // value.
        coinState.update {
            it.copy(
                depositState = if (isDeposit) LoadingState.Loading else it.depositState,
                withdrawState = if (isDeposit) it.withdrawState else LoadingState.Loading,
            )
        }
        // Uses the selected coin's symbol and falls back to an empty symbol when no coin is
        // selected.
        val result = repository.fetch(walletState.value.selectedCoin?.symbol ?: "")
        // Resets the flag before the result is inspected, so a failed fetch also leaves the button
        // Idle.
        coinState.update {
            it.copy(
                depositState = if (isDeposit) LoadingState.Idle else it.depositState,
                withdrawState = if (isDeposit) it.withdrawState else LoadingState.Idle,
            )
        }
        // The global loader is turned off because `coinState` already shows progress for this
        // request.
        handleResult(this, result, showLoader = false, silent = true) {
            // Suspends until the `actions` subscribers receive the event.
            actions.emit(WalletAction.OpenCoin(isDeposit, result.data))
        }
    }

    fun refresh(isRefresh: Boolean = false) {
        if (isLoggedIn()) {
            // A pull-to-refresh keeps the current content on screen
            if (!isRefresh) screenState.update { ScreenState.Loading }
            // Runs separately so that refresh() returns at once; the content is shown again
            // when this completes.
            viewModelScope.launch {
                // The screen switches to Content after this call returns. The shown code does not
                // check its outcome.
                proRepository.refresh()
                screenState.update { ScreenState.Content }
            }
        } else {
            // A logged-out user never reaches the pro-wallet refresh.
            screenState.update { ScreenState.Unauthorized }
        }
    }

    fun clearError() {
        walletState.update { it.copy(error = null) }
    }
}
