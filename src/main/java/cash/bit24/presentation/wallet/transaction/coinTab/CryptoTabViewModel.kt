/*
 * Backs the crypto coin tab and switches its work on the tab's last status. When the status is
 * loaded, a tab change clears the search and reloads the coin list from `depositWithdrawUtil`
 * using the current query. When the status is an error, it sets the screen to Loading or
 * Refreshing, clears the search and asks the pro wallet whether the currency is available. The
 * result of that check is stored as `isAvailable`. `fetchAvailable` turns the callback-style
 * `executeRequest` into a Boolean and signals request failures through `refreshFlow`.
 */
package cash.bit24.presentation.wallet.transaction.coinTab

import androidx.lifecycle.viewModelScope
import cash.bit24.data.crypto.CryptoRepo
import cash.bit24.data.prowallet.ProWalletRepo
import cash.bit24.data.trade.TradeStatusRepo
import cash.bit24.data.user.UserInfoRepo
import cash.bit24.data.util.DepositWithdrawUtil
import cash.bit24.data.util.UserUtil
import cash.bit24.presentation.base.BaseViewModel
import cash.bit24.presentation.common.ScreenState
import cash.bit24.presentation.request.executeRequest
import cash.bit24.presentation.wallet.transaction.status.CryptoError
import cash.bit24.presentation.wallet.transaction.status.CryptoLoaded
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CryptoTabViewModel(
    repository: CryptoRepo,
    private val depositWithdrawUtil: DepositWithdrawUtil,
    private val proWallet: ProWalletRepo,
    private val userUtil: UserUtil,
    tradeStatusRepo: TradeStatusRepo,
    userInfoRepo: UserInfoRepo
) : BaseViewModel(tradeStatusRepo, userInfoRepo, userUtil) {

    var search: String? = null

    /**
     * The initial status is `CryptoLoaded`, so the first `onTabChanged` takes the reload branch.
     */
    private val state = MutableStateFlow(
        CryptoTabState("", false, null, null, null, CryptoLoaded(), emptyList())
    )
    /**
     * Has no replay, so an emission is lost unless something is collecting at that moment.
     */
    val refreshFlow = MutableSharedFlow<Unit>()

    var loadJob: CompletableJob = Job()
    var refreshJob: Job = Job()

    private suspend fun fetchAvailable(currency: String): Boolean {
        // Logged-out users never get the pro wallet
        if (isLoggedOut()) return false
        var result = false
        // `result` becomes true only if `onSuccess` has run by the time `executeRequest` returns.
        // Otherwise the method returns false.
        executeRequest(
            request = { proWallet.load(currency) },
            onError = { viewModelScope.launch { refreshFlow.emit(Unit) } },
            onSuccess = { result = true },
        )
        return result
    }

    fun loadCoins() {
        viewModelScope.launch {
            // The query is read when the coroutine starts, which is after any earlier
            // `clearSearch` call.
            val coins = depositWithdrawUtil.getCoins(state.value.query)
            state.update { it.copy(coins = coins) }
        }
    }

    fun refreshCoins() {
        viewModelScope.launch {
            // The search query is passed as the currency to check.
            val available = fetchAvailable(state.value.query)
            state.update { it.copy(isAvailable = available) }
        }
    }

    fun onTabChanged(refreshing: Boolean) {
        with(state.value) {
            when (status) {
                is CryptoLoaded -> {
                    clearSearch()
                    loadCoins()
                }

                is CryptoError -> {
                    // A refresh is only started from already shown content
                    if (refreshing && screenState.value !is ScreenState.Content) return
                    screenState.update {
                        // A refresh keeps the current content visible, while a plain tab change
                        // shows the full loader.
                        if (refreshing) ScreenState.Refreshing else ScreenState.Loading
                    }
                    clearSearch()
                    refreshCoins()
                }

                else -> Unit
            }
        }
    }
}
