/*
 * Drives the asset details bottom sheet: reduceState either starts loads that fold deposit,
 * withdraw, OTC and pro trade flags into the model, or turns clicks into navigation states and
 * one-off events. Load errors and some results go through reduce, which emits whatever UiState
 * ReduceResultHandler yields. Sheet expansion and authorization warnings go out on two shared
 * flows, fed here and by the small extension functions beside this class. The withdraw click reads
 * hasPasswordChangeLimit, which only GetCoinTradeStatus sets, so that load should run first.
 */
package com.cytario.multi_wallet.presentation.tabs.overview.assetDetailSheet

import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.model.TransactionSide
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.domain.utils.TradeUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.TopLevelDestination
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.CollectTask
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.core.ui.component.ViewState
import com.cytario.services.lite.depositWithdraw.domain.entity.DepositStatus
import com.cytario.services.lite.depositWithdraw.domain.entity.WithdrawStatus
import com.cytario.services.lite.otc.domain.entity.CoinDetails
import com.cytario.multi_wallet.presentation.AuthWarningType
import com.cytario.multi_wallet.presentation.tabs.util.checkWithdrawAuthorization
import com.cytario.pro.markets.domain.usecase.GetCoinProTradeStatusUseCase
import com.cytario.services.lite.depositWithdraw.domain.usecase.deposit.cash.GetIRTDepositStatusUseCase
import com.cytario.services.lite.depositWithdraw.domain.usecase.deposit.crypto.GetCryptoDepositStatusUseCase
import com.cytario.services.lite.depositWithdraw.domain.usecase.withdraw.cash.GetIRTWithdrawStatusUseCase
import com.cytario.services.lite.depositWithdraw.domain.usecase.withdraw.crypto.GetCryptoWithdrawStatusUseCase
import com.cytario.services.lite.otc.domain.entity.OTCOrderType
import com.cytario.services.lite.otc.domain.usecase.GetBaseCoinListUseCase
import com.cytario.services.lite.otc.domain.usecase.GetCoinInformationUseCase
import com.cytario.util.common.ext.orPlaceholder
import com.dokar.sheets.BottomSheetValue
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Starts as a sticky success around a default model, and OnResetData emits the same kind of state
 * to return here.
 */
@HiltViewModel
class CryptoAssetDetailsSheetViewModel @Inject constructor(
    private val getCryptoWithdrawStatusUseCase: GetCryptoWithdrawStatusUseCase,
    private val getCryptoDepositStatusUseCase: GetCryptoDepositStatusUseCase,
    private val getCoinInformationUseCase: GetCoinInformationUseCase,
    private val getIRTWithdrawStatusUseCase: GetIRTWithdrawStatusUseCase,
    private val getIRTDepositStatusUseCase: GetIRTDepositStatusUseCase,
    private val getCoinProTradeStatusUseCase: GetCoinProTradeStatusUseCase,
    private val getBaseCoinListUseCase: GetBaseCoinListUseCase,
    val tradeUtil: TradeUtil,
    val userUtil: UserUtil
) : BaseViewModel<CryptoAssetDetailsSheetUiModel, UiState<CryptoAssetDetailsSheetUiModel>, CryptoAssetDetailsSheetUiAction>(
    StickyState.Success(CryptoAssetDetailsSheetUiModel())
) {

    /**
     * Reassigned on every GetCoinDetail after cancelling the previous job, so a reset cancels
     * the only pending request.
     */
    private var detailJob: Job? = null

    /**
     * No replay is configured, so an Expanded value emitted while nothing collects is dropped;
     * internal lets only this module push, while the UI reads sheetValueFlow.
     */
    internal val sheetValueEvents = MutableSharedFlow<BottomSheetValue>()
    val sheetValueFlow = sheetValueEvents.asSharedFlow()

    /**
     * Same pattern for warnings: the four emit helpers and the withdraw limit branch push here,
     * and the UI collects authWarningFlow.
     */
    internal val authWarningEvents = MutableSharedFlow<AuthWarningType>()
    val authWarningFlow = authWarningEvents.asSharedFlow()


    // The request handlers' states stand in ReduceResultHandler (its case by the result).
    @Suppress("UNCHECKED_CAST")
    private fun reduce(caseIndex: Int, result: Any?) {
        // Builds a handler for the numbered case and applies it to the result; the cases used here
        // are 0 for coin detail success, 1 and 3 for the crypto and cash status errors, and 4 and
        // 5 for pro trade error and success.
        val state = ReduceResultHandler(caseIndex, this)(result)
        // Anything the handler returns that is not a UiState is dropped, and the cast to this
        // model's UiState is unchecked.
        if (state is UiState<*>) emitState(state as UiState<CryptoAssetDetailsSheetUiModel>)
    }

    override fun reduceState(action: CryptoAssetDetailsSheetUiAction) {
        when (action) {

            is CryptoAssetDetailsSheetUiAction.GetProTradeStatus -> collectFlow(
                flow = getCoinProTradeStatusUseCase(action.symbol),
                action = action,
                showLoading = false,
                onError = { reduce(4, it) },
                onSuccess = { reduce(5, it) },
            )

            // The three statuses together: deposit and withdraw open unless the service stops them,
            // the OTC trade while the coin is bought or sold (as the coin's page maps them).
            is CryptoAssetDetailsSheetUiAction.GetCoinTradeStatus -> {
                // The three tasks go to collectAll together, and their model fields are read only
                // inside onResultType.
                val withdrawTask = CollectTask { getCryptoWithdrawStatusUseCase(action.symbol) }
                val depositTask = CollectTask { getCryptoDepositStatusUseCase.getDepositStatus(action.symbol) }
                val coinTask = CollectTask { getCoinInformationUseCase(action.symbol) }
                collectAll(
                    withdrawTask, depositTask, coinTask,
                    action = action,
                    isSilently = true,
                    onResultType = {
                        val withdrawStatus = withdrawTask.model as WithdrawStatus?
                        val depositStatus = depositTask.model as DepositStatus?
                        val coinDetails = coinTask.model as CoinDetails?
                        val depositLocked = depositStatus == null || depositStatus.stopDeposit == true || depositStatus.stopSiteWallet == true
                        val withdrawLocked = withdrawStatus == null || withdrawStatus.stopWithdraw == true || withdrawStatus.stopSiteWallet == true
                        updateModel {
                            // A missing status counts as locked: a null DepositStatus disables
                            // deposit, and so does a true stopDeposit or stopSiteWallet, while
                            // stopDeposit = false with stopSiteWallet = null gives Content. OTC is
                            // enabled if either buying or selling is enabled, so a null
                            // CoinDetails disables it. A null stopWithdraw72Hour gives false for
                            // the password limit.
                            it?.copy(
                                depositButtonViewState = if (depositLocked) ViewState.Disabled else ViewState.Content,
                                withdrawButtonViewState = if (withdrawLocked) ViewState.Disabled else ViewState.Content,
                                otcTradeButtonViewState = if (coinDetails?.isBuyEnabled == true || coinDetails?.isSellEnabled == true) ViewState.Content else ViewState.Disabled,
                                hasPasswordChangeLimit = withdrawStatus?.stopWithdraw72Hour == true,
                            )
                        }
                    },
                    onError = { reduce(1, it) },
                )
            }

            // Cash moves unless the service stops it.
            CryptoAssetDetailsSheetUiAction.GetIRTTradeStatus -> {
                val withdrawTask = CollectTask { getIRTWithdrawStatusUseCase() }
                val depositTask = CollectTask { getIRTDepositStatusUseCase() }
                collectAll(
                    withdrawTask, depositTask,
                    action = action,
                    isSilently = true,
                    onResultType = {
                        updateModel {
                            // Unlike the crypto branch, the test is != true, so a null task model
                            // or a null stop leaves the button as Content; only stop == true
                            // disables it.
                            it?.copy(
                                withdrawButtonViewState = if (withdrawTask.model?.stop != true) ViewState.Content else ViewState.Disabled,
                                depositButtonViewState = if (depositTask.model?.stop != true) ViewState.Content else ViewState.Disabled,
                            )
                        }
                    },
                    onError = { reduce(3, it) },
                )
            }

            // The coin's first page of the OTC list gives the fast trade its coin.
            is CryptoAssetDetailsSheetUiAction.GetCoinDetail -> {
                // Cancelling first means a slower reply for an earlier symbol can no longer reach
                // reduce(0, …) once a newer request has started.
                detailJob?.cancel()
                // The returned job is kept so that the next GetCoinDetail or OnResetData can
                // cancel it; unlike the other loads, this one passes no onError.
                detailJob = collectFlow(
                    flow = getBaseCoinListUseCase(
                        with(OTCOrderType) { OTCOrderType.Buy.toCode() }.orPlaceholder("-"),
                        action.symbol,
                        "",
                        "IRT",
                        1,
                        1
                    ),
                    action = action,
                    showLoading = false,
                    onSuccess = { reduce(0, it) },
                )
            }

            // The detail job is cancelled before the reset, so its result cannot land on the fresh
            // default model.
            CryptoAssetDetailsSheetUiAction.OnResetData -> {
                detailJob?.cancel()
                emitState(StickyState.Success(CryptoAssetDetailsSheetUiModel()))
            }

            // Deposit only switches the model's side; unlike withdraw, it needs no authorization
            // check and emits no sheet event.
            CryptoAssetDetailsSheetUiAction.OnDepositClicked -> updateModel {
                it?.copy(transactionSide = TransactionSide.Deposit)
            }

            CryptoAssetDetailsSheetUiAction.OnProTradeClicked -> {
                // Nothing happens when there is no model or no availableMarket.
                currentState.uiModel?.availableMarket?.also { proMarket ->
                    val baseCurrencySymbol = proMarket.baseCoin?.symbol ?: "USDT"
                    val quoteCurrenySymbol = proMarket.quoteCoin?.symbol ?: "IRT"
                    // Each symbol falls back on its own: a market with base BTC and no quote coin
                    // opens SpotTrade("BTC", "IRT").
                    emitState(
                        LooseState.NavigateToTopLevel(TopLevelDestination.SpotTrade(baseCurrencySymbol, quoteCurrenySymbol), true)
                    )
                }
            }

            CryptoAssetDetailsSheetUiAction.OnWithdrawClicked -> {
                // The limit is checked before authorization, so even an authorized user gets
                // WithdrawLimited while the flag is true.
                if (currentState.uiModel?.hasPasswordChangeLimit == true) {
                    viewModelScope.launch { authWarningEvents.emit(AuthWarningType.WithdrawLimited) }
                } else {
                    // Each refusal outcome maps to a warning helper, and the authorized one maps
                    // to expandSheetWithWithdraw, which sets the withdraw side and expands the
                    // sheet.
                    checkWithdrawAuthorization(
                        authType = userUtil.getAuthType(),
                        onNotAuthorized = this::emitUnAuthorizedWarning,
                        onAuthorizationPending = this::emitInProcessWarning,
                        onAuthorizationRejected = this::emitRejectedWarning,
                        onAuthorized = this::expandSheetWithWithdraw
                    )
                }
            }

            // Cash deposit navigates at once, with no authorization check, unlike cash withdraw
            // below.
            CryptoAssetDetailsSheetUiAction.OnDepositIRTClicked ->
                emitState(LooseState.Navigation(NavRoutes.Wallet.DepositScreenRoute(true, null)))

            // Cash withdraw opens the withdraw screen once authorized (the compiled handler's route).
            CryptoAssetDetailsSheetUiAction.OnWithdrawIRTClicked -> {
                // Uses the same warning callbacks as crypto withdraw, but skips the password limit
                // check and, once authorized, emits a navigation state instead of expanding the
                // sheet.
                checkWithdrawAuthorization(
                    authType = userUtil.getAuthType(),
                    onNotAuthorized = this::emitUnAuthorizedWarning,
                    onAuthorizationPending = this::emitInProcessWarning,
                    onAuthorizationRejected = this::emitRejectedWarning,
                    onAuthorized = { emitState(LooseState.Navigation(NavRoutes.Wallet.WithdrawScreenRoute(true))) }
                )
            }
        }
    }
}
