/*
 * Drives the asset detail screen for a single coin, whose symbol is read from the navigation
 * route. Screen actions reach reduceState, which either edits the shared CoinAssetDetailsUiModel
 * or pushes one-off navigation, pop-up and message states. Network requests run through
 * collectFlow or collectAll, and their results come back to the private handle* methods. Those
 * handlers pass each result to CoinAssetDetailsStateReducer or CoinAssetDetailsStatusMapper and
 * apply whatever UiState comes back. Two shared flows carry events outside the state:
 * authorization warnings and taps that open a history entry.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.cytario.core.domain.model.BaseCoin
import com.cytario.core.domain.model.Networks
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetDetails
import com.cytario.core.domain.model.TransactionSide
import com.cytario.core.domain.model.wallet.CryptoWithdrawDepositArg
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.domain.utils.DepositWithdrawUtil
import com.cytario.core.domain.utils.TradeUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.TopLevelDestination
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.CollectTask
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.multi_wallet.presentation.AuthWarningType
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.component.HistoryType
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.component.TradeType
import com.cytario.multi_wallet.presentation.tabs.util.checkWithdrawAuthorization
import com.cytario.pro.markets.domain.usecase.GetCoinProTradeStatusUseCase
import com.cytario.services.lite.depositWithdraw.domain.usecase.deposit.cash.GetIRTDepositStatusUseCase
import com.cytario.services.lite.depositWithdraw.domain.usecase.deposit.crypto.GetCryptoDepositStatusUseCase
import com.cytario.services.lite.depositWithdraw.domain.usecase.withdraw.cash.GetIRTWithdrawStatusUseCase
import com.cytario.services.lite.depositWithdraw.domain.usecase.withdraw.crypto.GetCryptoWithdrawStatusUseCase
import com.cytario.services.lite.otc.domain.entity.OTCOrderType
import com.cytario.services.lite.otc.domain.usecase.GetBaseCoinListUseCase
import com.cytario.services.lite.otc.domain.usecase.GetCoinInformationUseCase
import com.cytario.services.pro.assets.domain.usecase.mainWallet.GetAssetDetailsUseCase
import com.cytario.util.common.ext.orPlaceholder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * The initial model is passed positionally, so the order of these arguments must match the
 * CoinAssetDetailsUiModel constructor. It starts as a sticky success with its view states set to
 * Loading, so the screen can render before any request returns.
 */
@HiltViewModel
internal class CoinAssetDetailsViewModel @Inject constructor(
    private val assetDetailsUseCase: GetAssetDetailsUseCase,
    private val cryptoWithdrawStatusUseCase: GetCryptoWithdrawStatusUseCase,
    private val cryptoDepositStatusUseCase: GetCryptoDepositStatusUseCase,
    private val coinInformationUseCase: GetCoinInformationUseCase,
    private val coinProTradeStatusUseCase: GetCoinProTradeStatusUseCase,
    private val irtWithdrawStatusUseCase: GetIRTWithdrawStatusUseCase,
    private val irtDepositStatusUseCase: GetIRTDepositStatusUseCase,
    private val baseCoinListUseCase: GetBaseCoinListUseCase,
    private val tradeUtil: TradeUtil,
    private val userUtil: UserUtil,
    private val depositWithdrawUtil: DepositWithdrawUtil,
    savedStateHandle: SavedStateHandle
) : BaseViewModel<CoinAssetDetailsUiModel, UiState<CoinAssetDetailsUiModel>, CoinAssetDetailsUiAction>(
    StickyState.Success(
        CoinAssetDetailsUiModel(
            null,
            null,
            null,
            HistoryType.Deposit,
            ViewState.Loading,
            ViewState.Loading,
            ViewState.Loading,
            ViewState.Loading,
            false,
            TransactionSide.Deposit,
            null,
            null,
            null,
            true,
            true,
            false
        )
    )
) {
    /**
     * Read once from the typed route at construction time. Every request and navigation in this
     * class uses this value.
     */
    val coinSymbol: String =
        savedStateHandle.toRoute<NavRoutes.MultiWallet.CoinAssetDetail>().symbol
    /**
     * The comparison is exact and case-sensitive, so "irt" is not treated as the cash currency.
     */
    val isIrt: Boolean = coinSymbol == "IRT"

    /**
     * There is no replay or buffer. If nothing is collecting when emit runs, the id is dropped,
     * and the event is not redelivered later.
     */
    private val historyDetailsFlow: MutableSharedFlow<String> = MutableSharedFlow()
    val historyDetailsEvents = historyDetailsFlow.asSharedFlow()

    /**
     * The type is nullable so that emitting null can tell collectors to close the warning, as
     * DismissAuthWarningDialog does.
     */
    private val authWarningFlow = MutableSharedFlow<AuthWarningType?>()
    val authWarningEvents = authWarningFlow.asSharedFlow()

    /**
     * The asset request starts first, and the symbol and isIrt flag are then copied into the
     * model, so the UI state carries the same values as the route.
     */
    init {
        dispatch(CoinAssetDetailsUiAction.GetAssetDetails)
        updateModel { it?.copy(symbol = coinSymbol, isIrt = isIrt) }
    }

    /**
     * Single entry point for screen actions. Each branch either changes state here or starts a
     * request whose result returns through the handlers further down.
     */
    override fun reduceState(action: CoinAssetDetailsUiAction) {
        when (action) {
            CoinAssetDetailsUiAction.GetAssetDetails -> {
                collectFlow(
                    flow = assetDetailsUseCase(coinSymbol),
                    action = action,
                    onSuccess = ::handleAssetDetails
                )
            }

            is CoinAssetDetailsUiAction.OnHistoryTypeClicked -> {
                // This replaces the whole state with a sticky success built from a copy. If the
                // model is null, the success wraps null.
                updateState(StickyState.Success(currentState.uiModel?.copy(selectedHistoryType = action.type)))
            }

            CoinAssetDetailsUiAction.OnToggleAssetViewer -> {
                // Flips the flag: true becomes false, and false becomes true. A null model leaves
                // the comparison true, but copy on null still yields null.
                updateState(StickyState.Success(currentState.uiModel?.copy(showAssets = currentState.uiModel?.showAssets == false)))
            }

            // Emits a one-off pop-up state with false rather than changing the model.
            CoinAssetDetailsUiAction.OnBackClicked -> {
                updateState(LooseState.PopUp(false))
            }

            // Only cash goes straight to the deposit route. For a coin, this records the Deposit
            // side, and a later OnNetworkClicked reads it to choose the deposit screen.
            CoinAssetDetailsUiAction.OnDepositClicked -> {
                if (isIrt) {
                    updateState(
                        LooseState.Navigation(
                            NavRoutes.Wallet.DepositScreenRoute(true, null)
                        )
                    )
                } else {
                    updateModel {
                        it?.copy(transactionSide = TransactionSide.Deposit)
                    }
                }
            }

            CoinAssetDetailsUiAction.OnWithdrawClicked -> {
                // The password-change limit is checked before the authorization status. When the
                // limit applies, only WithdrawLimited is emitted and the auth type is never read.
                if (currentState.uiModel?.hasPasswordChangeLimit == true) {
                    viewModelScope.launch {
                        authWarningFlow.emit(AuthWarningType.WithdrawLimited)
                    }
                    return
                }
                // The current auth type is passed to checkWithdrawAuthorization with one callback
                // per outcome. Each callback launches a coroutine because emit on the shared flow
                // is a suspending call.
                val authType = userUtil.getAuthType()
                checkWithdrawAuthorization(
                    authType = authType,
                    onNotAuthorized = { viewModelScope.launch { authWarningFlow.emit(AuthWarningType.UnAuthorized) } },
                    onAuthorizationPending = { viewModelScope.launch { authWarningFlow.emit(AuthWarningType.InProcess) } },
                    onAuthorizationRejected = {
                        viewModelScope.launch {
                            // The reject text is written into the model before Rejected is
                            // emitted, so a collector that reacts to the warning finds the message
                            // already in state.
                            updateModel {
                                it?.copy(authorizationRejectMessage = userUtil.getAuthenticationStatusText())
                            }
                            authWarningFlow.emit(AuthWarningType.Rejected)
                        }
                    },
                    onAuthorized = { viewModelScope.launch { navigateToNetworkChooser() } }
                )
            }

            is CoinAssetDetailsUiAction.OnTradeTypeClicked -> {
                // Lite trade does not navigate here. It only requests the coin details, whose
                // result goes to handleCoinDetailsSuccess.
                when (action.type) {
                    TradeType.LiteTrade -> {
                        dispatch(CoinAssetDetailsUiAction.GetCoinDetail(coinSymbol))
                    }

                    TradeType.SpotTrade -> {
                        // If no market is available, nothing happens. For example, a market whose
                        // baseCoin is null and whose quoteCoin is BTC opens SpotTrade("USDT",
                        // "BTC").
                        currentState.uiModel?.availableMarket?.let { availableMarket ->
                            // Missing market coins fall back to the USDT/IRT pair
                            val baseCoin = availableMarket.baseCoin?.symbol ?: "USDT"
                            val quoteCoin = availableMarket.quoteCoin?.symbol ?: "IRT"
                            val destination = TopLevelDestination.SpotTrade(baseCoin, quoteCoin)
                            updateState(LooseState.NavigateToTopLevel(destination, true))
                        }
                    }
                }
            }

            // The sheet gets "2" for a Withdraw side and "1" for anything else. Missing names or
            // logos are sent as "-".
            CoinAssetDetailsUiAction.NavigateToNetworkChooserSheet -> {
                currentState.uiModel?.let { state ->
                    val asset = state.assetDetails?.assetCoin
                    updateState(
                        LooseState.Navigation(
                            NavRoutes.Wallet.NetworkChooserBottomSheetRoute(
                                symbol = asset?.symbol.orPlaceholder("-"),
                                faName = state.assetDetails?.assetCoin?.faName.orPlaceholder("-"),
                                appIcon = state.assetDetails?.assetCoin?.logo.orPlaceholder("-"),
                                type = if (state.transactionSide is TransactionSide.Withdraw) "2" else "1"
                            )
                        )
                    )
                }
            }

            is CoinAssetDetailsUiAction.GetCoinDetail -> {
                // The OTC buy code, the symbol, an empty string, "IRT", 1 and 1 are passed
                // positionally, so they must follow the parameter order of GetBaseCoinListUseCase.
                // The loader stays hidden for this request.
                collectFlow(
                    flow = baseCoinListUseCase(
                        with(OTCOrderType) { OTCOrderType.Buy.toCode() }.orPlaceholder("-"),
                        action.symbol,
                        "",
                        "IRT",
                        1,
                        1
                    ),
                    action = action,
                    showLoading = false,
                    onSuccess = ::handleCoinDetailsSuccess,
                    onError = ::handleCoinDetailsError
                )
            }

            is CoinAssetDetailsUiAction.GetCoinTradeStatus -> {
                // Three status requests run together as CollectTasks. Each task keeps its own
                // result, and the success handler reads those results after collectAll finishes.
                val cryptoDepositStatusTask = CollectTask {
                    cryptoDepositStatusUseCase.getDepositStatus(action.symbol)
                }
                val cryptoWithdrawStatusTask = CollectTask {
                    cryptoWithdrawStatusUseCase(action.symbol)
                }
                val coinDetailsTask = CollectTask { coinInformationUseCase(action.symbol) }
                // The tasks are passed as withdraw, deposit, then coin details.
                // handleCoinTradeStatusSuccess takes them in the same order, so both call sites
                // must change together. isSilently keeps the run quiet on screen.
                collectAll(
                    cryptoWithdrawStatusTask,
                    cryptoDepositStatusTask,
                    coinDetailsTask,
                    action = action,
                    isSilently = true,
                    onResultType = {
                        handleCoinTradeStatusSuccess(
                            cryptoWithdrawStatusTask,
                            cryptoDepositStatusTask,
                            coinDetailsTask
                        )
                    },
                    onError = ::handleCoinTradeStatusError
                )
            }

            is CoinAssetDetailsUiAction.GetProTradeStatus -> {
                // The pro trade status is fetched without a loader. Success and failure each go to
                // their own reducer variant.
                collectFlow(
                    flow = coinProTradeStatusUseCase(action.symbol),
                    action = action,
                    showLoading = false,
                    onSuccess = ::handleCoinProTradeStatusSuccess,
                    onError = ::handleCoinProTradeStatusError
                )
            }

            is CoinAssetDetailsUiAction.OnNetworkClicked -> {
                // A null networks list is replaced by an empty Networks(). The argument is stored
                // in depositWithdrawUtil before the route is emitted.
                val cryptoWithdrawDepositArg = CryptoWithdrawDepositArg(
                    networks = action.networks ?: Networks(),
                    selectedNetwork = action.network
                )
                depositWithdrawUtil.setCryptoWithdrawDepositArg(cryptoWithdrawDepositArg)
                // The side set earlier by OnDepositClicked or navigateToNetworkChooser picks the
                // screen. When the side is null, the argument is still stored but no navigation
                // happens.
                when (currentState.uiModel?.transactionSide) {
                    is TransactionSide.Deposit -> {
                        updateState(
                            LooseState.Navigation(
                                NavRoutes.Wallet.DepositCryptoRoute
                            )
                        )
                    }

                    is TransactionSide.Withdraw -> {
                        updateState(
                            LooseState.Navigation(
                                NavRoutes.Wallet.WithdrawCryptoRoute
                            )
                        )
                    }

                    null -> Unit
                }
            }

            // The cash withdraw and deposit statuses are fetched together and only toggle the two
            // button view states.
            CoinAssetDetailsUiAction.GetIRTTradeStatus -> {
                val withdrawTask = CollectTask {
                    irtWithdrawStatusUseCase()
                }
                val depositTask = CollectTask {
                    irtDepositStatusUseCase()
                }
                collectAll(
                    withdrawTask, depositTask,
                    action = action,
                    isSilently = true,
                    onResultType = {
                        withdrawTask.model?.let { withdrawTaskData ->
                            depositTask.model?.let { depositTaskData ->
                                // Cash moves unless the service stops it.
                                updateModel {
                                    // A stop value of true gives Disabled, while false or null
                                    // gives Content. If either task has no model, neither button
                                    // is updated.
                                    it?.copy(
                                        withdrawButtonViewState = if (withdrawTaskData.stop != true) ViewState.Content else ViewState.Disabled,
                                        depositButtonViewState = if (depositTaskData.stop != true) ViewState.Content else ViewState.Disabled
                                    )
                                }
                            }
                        }
                    },
                    onError = ::handleIrtTradeStatusError
                )
            }

            // Pushes the route that starts authorization, as a one-off navigation.
            CoinAssetDetailsUiAction.OnNavigateToAuthorization -> updateState(
                LooseState.Navigation(NavRoutes.Authorization.AuthorizationTypeSelectorRoute)
            )

            CoinAssetDetailsUiAction.OnNavigateToEditInfo -> updateState(
                LooseState.Navigation(NavRoutes.Authorization.EditAuthorizationInfoRoute)
            )

            // Emitting null is the signal to close the warning. It waits until current collectors
            // have received it.
            CoinAssetDetailsUiAction.DismissAuthWarningDialog -> viewModelScope.launch {
                authWarningFlow.emit(null)
            }

            is CoinAssetDetailsUiAction.OnHistoryDetailsClick -> viewModelScope.launch {
                // The selected id is stored in state before the event is emitted, so a collector
                // that opens the details already finds it in the model.
                updateState(
                    StickyState.Success(currentState.uiModel?.copy(selectedTransactionId = action.id))
                )
                historyDetailsFlow.emit(action.id)
            }
        }
    }

    // The handlers of the requests above; the states they give stand in CoinAssetDetailsStateReducer
    // and CoinAssetDetailsStatusMapper.
    private fun reduce(variant: Int, result: Any?) = CoinAssetDetailsStateReducer(this, variant)(result)

    /**
     * The unchecked cast depends on the reducer and mapper returning states for this model type.
     * Any result that is not a UiState is ignored.
     */
    @Suppress("UNCHECKED_CAST")
    private fun applyState(state: Any) {
        if (state is UiState<*>) updateState(state as UiState<CoinAssetDetailsUiModel>)
    }

    /**
     * Variant 4's state is applied. Variant 3 is then run on the same result, and its return value
     * is discarded.
     */
    private fun handleAssetDetails(result: DataResult.Success<AssetDetails>) {
        applyState(reduce(4, result))
        reduce(3, result)
    }

    /**
     * The coin detail result is passed to reducer variant 0, and the returned state is applied.
     */
    private fun handleCoinDetailsSuccess(result: DataResult.Success<*>) = applyState(reduce(0, result))

    /**
     * A failure shows an error message with no action. A null error message becomes an empty
     * string.
     */
    private fun handleCoinDetailsError(error: DataResult.Error) =
        updateState(LooseState.ShowMessage(isError = true, message = error.message.orEmpty(), action = null))

    /**
     * The mapper reads the three finished tasks and is called with an empty list. Its result is
     * applied only if it is a UiState.
     */
    private fun handleCoinTradeStatusSuccess(withdrawTask: CollectTask<*>, depositTask: CollectTask<*>, coinDetailsTask: CollectTask<*>) =
        applyState(CoinAssetDetailsStatusMapper(withdrawTask, depositTask, coinDetailsTask, this)(emptyList<Any>()))

    /**
     * Each failure goes to its own reducer variant: 8 for coin trade status, 9 for pro status, and
     * 6 for cash status.
     */
    private fun handleCoinTradeStatusError(error: DataResult.Error) = applyState(reduce(8, error))

    private fun handleCoinProTradeStatusSuccess(result: DataResult.Success<*>) = applyState(reduce(10, result))

    private fun handleCoinProTradeStatusError(error: DataResult.Error) = applyState(reduce(9, error))

    private fun handleIrtTradeStatusError(error: DataResult.Error) = applyState(reduce(6, error))

    /** Picks [coin] for the lite trade screen, on its buy side. */
    fun selectTradeCoin(coin: BaseCoin) = tradeUtil.updateArgs(isBuy = true, coin = coin)

    /**
     * The side must be set to Withdraw before the dispatch, because NavigateToNetworkChooserSheet
     * reads it from the model to send type "2".
     */
    private fun navigateToNetworkChooser() {
        updateModel { model ->
            model?.copy(transactionSide = TransactionSide.Withdraw)
        }
        dispatch(CoinAssetDetailsUiAction.NavigateToNetworkChooserSheet)
    }
}
