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
 * Drives the crypto asset detail sheet: holds one sticky ui model that every action copies and
 * replaces, and sends one-off sheet and auth warning events through shared flows.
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
     * Reassigned on every GetCoinDetail without cancelling the previous job, so only the latest
     * job can be cancelled by a reset.
     */
    private var detailJob: Job? = null

    /**
     * Shared flows with no replay: an event emitted while nothing collects is not delivered later.
     */
    internal val sheetValueEvents = MutableSharedFlow<BottomSheetValue>()
    val sheetValueFlow = sheetValueEvents.asSharedFlow()

    internal val authWarningEvents = MutableSharedFlow<AuthWarningType>()
    val authWarningFlow = authWarningEvents.asSharedFlow()


    /**
     * Each branch changes state through currentSticky().uiModel?.copy, so when no ui model is
     * present the copy is null and that null is what setSticky receives.
     */
    override fun reduceState(action: CryptoAssetDetailsSheetUiAction) {
        when (action) {

            is CryptoAssetDetailsSheetUiAction.GetProTradeStatus -> launchRequest(
                useCase = getCoinProTradeStatusUseCase(action.symbol),
                actionModifier = action,
                errorResult = { error ->
                    logError(error)
                },
                successResult = { result ->
                    // do nothing
                }
            )

            is CryptoAssetDetailsSheetUiAction.GetCoinTradeStatus -> launchTasks(
                tasks = arrayOf(
                    CollectTask(
                        flowTask = {
                            getCryptoDepositStatusUseCase(action.symbol)
                        }
                    ),
                    CollectTask(
                        flowTask = {
                            getCryptoWithdrawStatusUseCase(action.symbol)
                        }
                    ),
                    CollectTask(
                        flowTask = {
                            getCoinInformationUseCase(action.symbol)
                        }
                    )
                ),
                actionModifier = action,
                singleResult = { data ->
                    setSticky(
                        currentSticky().uiModel?.copy(
                            cryptoWithdrawStatus = data
                        )
                    )
                },
                pairResult = { data ->
                    setSticky(
                        currentSticky().uiModel?.copy(
                            cryptoDepositStatus = data
                        )
                    )
                },
                tripleResult = { data ->
                    setSticky(
                        currentSticky().uiModel?.copy(
                            coinInformation = data
                        )
                    )
                },
                errorResult = { error ->
                    logError(error)
                }
            )


            // Results follow task order: singleResult receives the IRT withdraw status and
            // pairResult the IRT deposit status.
            CryptoAssetDetailsSheetUiAction.GetIRTTradeStatus -> launchTasks(
                tasks = arrayOf(
                    CollectTask(
                        flowTask = {
                            getIRTWithdrawStatusUseCase()
                        }
                    ),
                    CollectTask(
                        flowTask = {
                            getIRTDepositStatusUseCase()
                        }
                    )
                ),
                actionModifier = action,
                singleResult = { data ->
                    setSticky(
                        currentSticky().uiModel?.copy(
                            irtWithdrawStatus = data
                        )
                    )
                },
                pairResult = { data ->
                    setSticky(
                        currentSticky().uiModel?.copy(
                            irtDepositStatus = data
                        )
                    )
                },
                errorResult = { error ->
                    logError(error)
                }
            )

            is CryptoAssetDetailsSheetUiAction.GetCoinDetail -> {
                // The job is kept so OnResetData can cancel this lookup; a late result would
                // otherwise update trade args after the sheet was reset.
                detailJob = viewModelScope.launch {
                    launchRequest(
                        useCase = getBaseCoinListUseCase(
                            OTCOrderType.toRequestValue(OTCOrderType.Buy).orPlaceholder("-"),
                            action.symbol,
                            "",
                            "IRT",
                            1,
                            1
                        ),
                        loadingResult = {
                            setSticky(
                                currentSticky().uiModel?.copy(
                                    isDetailLoading = true
                                )
                            )
                        },
                        postResult = {
                            setSticky(
                                currentSticky().uiModel?.copy(
                                    isDetailLoading = false
                                )
                            )
                        },
                        actionModifier = action,
                        successResult = { data ->
                            data.list?.firstOrNull()?.let { coin ->
                                viewModelScope.launch {
                                    // Results are matched to tasks by position: the first task's
                                    // result arrives in singleResult, the second in pairResult and
                                    // the third in tripleResult.
                                    updateCoinArgs(coin)
                                }
                            }
                        }
                    )
                }
            }

            // Cancelling first stops a pending coin detail request from writing into the fresh
            // model emitted below.
            CryptoAssetDetailsSheetUiAction.OnResetData -> {
                detailJob?.cancel()

                // A default model clears every loaded status, the transaction side and the loading
                // flag in one step.
                val newUiModel = CryptoAssetDetailsSheetUiModel()
                emitState(StickyState.Success(newUiModel))
            }

            // Deposit only switches the transaction side, with no authorization check, unlike
            // withdraw.
            CryptoAssetDetailsSheetUiAction.OnDepositClicked -> {
                val uiModel = currentSticky().uiModel
                setSticky(
                    uiModel?.copy(
                        transactionSide = TransactionSide.Deposit()
                    )
                )
            }

            // Nothing happens when the model has no available market, so the click is ignored
            // until that market is set.
            CryptoAssetDetailsSheetUiAction.OnProTradeClicked -> {
                val uiModel = currentSticky().uiModel
                uiModel?.availableMarket?.also { proMarket ->
                    val baseCurrencySymbol = proMarket.baseCoin?.symbol ?: "USDT"
                    val quoteCurrenySymbol = proMarket.quoteCoin?.symbol ?: "IRT"
                    emitState(
                        LooseState.NavigateToTopLevel(
                            topLevelDestination = TopLevelDestination.SpotTrade(
                                baseCurrencySymbol = baseCurrencySymbol,
                                quoteCurrenySymbol = quoteCurrenySymbol
                            ),
                            popBackStack = true
                        )
                    )
                }
            }

            // A password change limit is checked first and, when set, replaces the authorization
            // check with a WithdrawLimited warning.
            CryptoAssetDetailsSheetUiAction.OnWithdrawClicked -> {
                val uiModel = currentSticky().uiModel

                // A null ui model counts as no limit, so withdraw falls through to the
                // authorization check.
                val hasPasswordChangeLimit = uiModel?.hasPasswordChangeLimit == true
                if (hasPasswordChangeLimit) {
                    viewModelScope.launch {
                        authWarningEvents.emit(AuthWarningType.WithdrawLimited)
                    }
                } else {
                    // Each authorization outcome calls one handler; only the done case opens the
                    // withdraw view of the sheet.
                    checkWithdrawAuthorization(
                        auth = userUtil.authType,
                        onUnauthorized = this::emitUnAuthorizedWarning,
                        onInProgress = this::emitInProcessWarning,
                        onRejected = this::emitRejectedWarning,
                        onDone = this::expandSheetWithWithdraw
                    )
                }
            }


            // Cash deposit navigates directly, with no network chosen and no authorization check.
            CryptoAssetDetailsSheetUiAction.OnDepositIRTClicked -> {
                emitState(LooseState.Navigation(NavRoutes.Wallet.DepositScreenRoute(isCash = true, network = null)))
            }

            // The trade args are set before navigating so the withdraw screen opens with this coin
            // locked as the source.
            CryptoAssetDetailsSheetUiAction.OnWithdrawIRTClicked -> {
                checkWithdrawAuthorization(
                    auth = userUtil.authType,
                    onUnauthorized = this::emitUnAuthorizedWarning,
                    onInProgress = this::emitInProcessWarning,
                    onRejected = this::emitRejectedWarning,
                    onDone = {
                        val coinInformation = currentSticky().uiModel?.coinInformation
                        tradeUtil.updateArgs(
                            isFrozenSourceCoin = true,
                            coin = TradeUtil.baseCoinToOTCCoin(coinInformation)
                        )
                        emitState(LooseState.Navigation(NavRoutes.Wallet.IrtWithdrawScreenRoute))
                    }
                )
            }
        }
    }
}
