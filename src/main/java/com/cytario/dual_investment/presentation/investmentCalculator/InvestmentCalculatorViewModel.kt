package com.cytario.dual_investment.presentation.investmentCalculator

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute

import com.cytario.analytics.data.repository.AnalyticsRepositoryImpl
import com.cytario.analytics.domain.model.WEEvent
import com.cytario.core.domain.UiText
import com.cytario.core.domain.model.Networks
import com.cytario.core.domain.model.TransactionSide
import com.cytario.core.domain.model.wallet.CryptoWithdrawDepositArg
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.domain.utils.DepositWithdrawUtil
import com.cytario.core.domain.utils.TradeUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.createNavTypeMap
import com.cytario.core.navigation.arguments.InvestmentCalculatorNavParams
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.util.ext.removeDecimalPartIfValid
import com.cytario.core.ui.util.ext.toPlainText
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.CollectTask
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.dual_investment.presentation.shared.SharedAprsViewModel
import com.cytario.dual_investment.presentation.termsAndAprs.ContractType
import com.cytario.dual_investment.presentation.util.WebEngageAmountError
import com.cytario.services.dual_investment.domain.usecase.CalculateProfitUseCase
import com.cytario.services.dual_investment.domain.usecase.CreateInvestmentUseCase
import com.cytario.services.lite.core.domain.usecase.GetUserInfoUseCase
import com.cytario.services.lite.otc.domain.entity.OTCOrderType
import com.cytario.services.lite.otc.domain.usecase.GetBaseCoinListUseCase
import com.cytario.services.pro.assets.domain.usecase.mainWallet.GetAssetDetailsUseCase
import com.cytario.services.sso.users.domain.usecase.general.GetBasicInformationUseCase
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.util.common.ext.removeSeparators

import dagger.hilt.android.lifecycle.HiltViewModel

import ir.myter.bit24.R

import javax.inject.Inject

import kotlin.reflect.typeOf

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
internal class InvestmentCalculatorViewModel @Inject constructor(
    private val calculateProfitUseCase: CalculateProfitUseCase,
    private val createInvestmentUseCase: CreateInvestmentUseCase,
    private val getAssetDetailsUseCase: GetAssetDetailsUseCase,
    private val getBaseCoinListUseCase: GetBaseCoinListUseCase,
    private val getBasicInformationUseCase: GetBasicInformationUseCase,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val analyticsRepository: AnalyticsRepositoryImpl,
    private val userUtil: UserUtil,
    private val tradeUtil: TradeUtil,
    private val depositWithdrawUtil: DepositWithdrawUtil,
    sharedAprsViewModel: SharedAprsViewModel,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<InvestmentCalculatorModel, UiState<InvestmentCalculatorModel>, InvestmentCalculatorAction>(
    initialUiState = StickyState.Success(InvestmentCalculatorModel())
) {

    private var debounceJob: Job? = null
    private val debounceDelayMillis = 500L

    private var amountError: WebEngageAmountError? = null
    private var lastErrorLogTime: Long = 0L

    init {
        // Route params are read with the custom nav type map because InvestmentCalculatorNavParams
        // is a complex type, not a primitive.
        val route = savedStateHandle.toRoute<NavRoutes.DraraLin.InvestmentCalculator>(
            typeMap = createNavTypeMap(typeOf<InvestmentCalculatorNavParams>())
        )
        with(route.params) {
            InvestmentCalculatorModel(
                coin = coin,
                apr = apr,
                contract = contract,
                term = term,
                contractType = ContractType.fromId(contractTypeId),
                amountRange = amountRange
            )
        }.also { model ->

            postState(StickyState.Success(model))
            analyticsRepository.logEvent(
                WEEvent.DraraLinModalInitiated(
                    coinTitle = model.coin?.symbol.orPlaceholder(),
                    aprFiat = model.apr?.profitPerYear.orPlaceholder(),
                    aprTarget = model.apr?.targetPrice.orPlaceholder(),
                    contractTitle = model.contract?.symbol.orPlaceholder(),
                    contractType = model.contractType?.label.orPlaceholder(),
                    term = model.term?.dateOfSettlement.orPlaceholder()
                )
            )
        }

        // Each login state change stores the flag in the model, and a logged-in user then has the
        // balance fetched for the coin being invested.
        userUtil.getUserInfoStateFlow
            .map { it.isLoggedIn }
            .onEach { isEnabled ->
                updateModel(
                    (getSuccessModel<InvestmentCalculatorModel>() ?: InvestmentCalculatorModel())
                        .copy(isLoggedIn = isEnabled)
                )
                if (isEnabled == true)
                    dispatch(InvestmentCalculatorAction.GetCoinBalance)
            }
            .launchIn(viewModelScope)

        // When the shared APR list refreshes, the selected APR is swapped for the entry with the
        // same id. If the entry changed and an amount is already entered, profit is recalculated.
        sharedAprsViewModel.state
            .onEach { uiState ->
                if (uiState !is StickyState.Success) return@onEach
                val currentModel = getSuccessModel<InvestmentCalculatorModel>() ?: return@onEach
                val selectedId = currentModel.apr?.id ?: return@onEach
                val items = uiState.uiModel?.items ?: return@onEach
                val newApr = items.firstOrNull { it.id == selectedId } ?: return@onEach
                // An unchanged entry is ignored, so refreshing the list does not cause extra
                // profit requests.
                if (newApr == currentModel.apr) return@onEach
                postState(StickyState.Success(currentModel.copy(apr = newApr)))
                if (currentModel.investmentAmount.isNotEmpty())
                    debouncedCalculateProfit()
            }
            .launchIn(viewModelScope)
    }

    override fun reduceState(action: UiAction) {
        when (action as InvestmentCalculatorAction) {
            is InvestmentCalculatorAction.GetCoinBalance -> {
                getSuccessModel<InvestmentCalculatorModel>()?.let { currentModel ->
                    val coin = if (currentModel.contractType == ContractType.SELL_HIGH) {
                        currentModel.coin?.symbol
                    } else {
                        currentModel.contract?.symbol
                    } ?: ""
                    collectFlow(
                        getAssetDetailsUseCase.getAssetDetails(coin),
                        onSuccess = { result ->
                            getSuccessModel<InvestmentCalculatorModel>()?.let { model ->
                                postState(StickyState.Success(model.copy(assetDetail = result.data)))
                            }
                        }
                    )
                }
            }

            is InvestmentCalculatorAction.OnDepositClicked -> {
                getSuccessModel<InvestmentCalculatorModel>()?.let { model ->
                    val assetDetail = model.assetDetail
                    // Guests are sent to login before any deposit event is logged.
                    if (!userUtil.isLoggedIn()) {
                        postState(LooseState.Navigation(NavRoutes.AuthenticationNav.Mobile))
                        return
                    }

                    analyticsRepository.logEvent(
                        WEEvent.DraraLinModalDepositClicked(
                            coinTitle = model.coin?.symbol.orPlaceholder(),
                            userBalance = assetDetail?.asset?.availableValue.orPlaceholder(),
                            contractType = model.contractType?.label.orPlaceholder()
                        )
                    )

                    // An IRT balance opens the IRT deposit screen directly, and other coins first
                    // show the sheet for choosing a deposit method.
                    if (assetDetail?.asset?.assetCoin?.symbol.orPlaceholder().uppercase() == "IRT") {
                        postState(
                            LooseState.Navigation(
                                NavRoutes.Wallet.DepositScreenRoute(sayadInputRequired = true, coin = null)
                            )
                        )
                    } else {
                        postState(StickyState.Success(model.copy(showDepositMethodChooserSheet = true)))
                    }
                }
            }

            is InvestmentCalculatorAction.NavigateBack -> {
                postState(LooseState.PopUp(false))
            }

            InvestmentCalculatorAction.NavigateToLoginRegister -> {
                postState(LooseState.Navigation(NavRoutes.AuthenticationNav.Mobile))
            }

            is InvestmentCalculatorAction.OpenTermsLink -> {
                postState(LooseState.OpenUrl("https://exchange.example/rules/dual-investment"))
            }

            InvestmentCalculatorAction.ShowDepositNetworkChooserSheet -> {
                getSuccessModel<InvestmentCalculatorModel>()?.let { currentModel ->
                    val depositSheetInfo = currentModel.assetDetail?.asset?.assetCoin
                    postState(
                        LooseState.Navigation(
                            NavRoutes.Wallet.NetworkChooserBottomSheetRoute(
                                fromScreen = 8,
                                coinSymbol = depositSheetInfo?.symbol.orPlaceholder(),
                                coinFaName = depositSheetInfo?.faName.orPlaceholder(),
                                coinLogo = depositSheetInfo?.logo.orPlaceholder(),
                                side = TransactionSide.Deposit().value
                            )
                        )
                    )
                }
            }

            InvestmentCalculatorAction.DismissDepositChooserSheet -> {
                getSuccessModel<InvestmentCalculatorModel>()?.let {
                    postState(StickyState.Success(it.copy(showDepositMethodChooserSheet = false)))
                }
            }

            InvestmentCalculatorAction.DismissContractNotFoundSheet -> {
                getSuccessModel<InvestmentCalculatorModel>()?.let {
                    postState(StickyState.Success(it.copy(showContractNotFoundSheet = false)))
                }
            }

            InvestmentCalculatorAction.DismissUserAuthSheet -> {
                getSuccessModel<InvestmentCalculatorModel>()?.let {
                    postState(StickyState.Success(it.copy(showAuthDialog = false)))
                }
            }

            is InvestmentCalculatorAction.NavigateToDepositCrypto -> {
                getSuccessModel<InvestmentCalculatorModel>()?.let {
                    val assetCoin = it.assetDetail?.asset?.assetCoin
                    val coin = com.cytario.core.domain.model.Coin(
                        symbol = assetCoin?.symbol,
                        logo = assetCoin?.logo,
                        faName = assetCoin?.faName,
                        name = assetCoin?.name
                    )
                    // The chosen networks are tagged with the asset's coin and handed over through
                    // depositWithdrawUtil before the deposit screen opens. Without networks, an
                    // empty Networks is used.
                    val networks = action.networks?.copy(coin = coin) ?: Networks()
                    depositWithdrawUtil.setDepositArg(CryptoWithdrawDepositArg(networks, action.network))
                    postState(LooseState.Navigation(NavRoutes.Wallet.DepositCryptoRoute))
                }

            }

            InvestmentCalculatorAction.NavigateToUserAuth -> {
                postState(LooseState.Navigation(NavRoutes.Profile.ProfileNavigationRoute))
            }

            InvestmentCalculatorAction.NavigateToOTC -> {
                getSuccessModel<InvestmentCalculatorModel>()?.let { currentModel ->
                    val primary = currentModel.assetDetail?.asset?.assetCoin?.symbol.orPlaceholder()
                    val targetType = OTCOrderType.toApiValue(OTCOrderType.Buy).orPlaceholder()
                    collectFlow(
                        getBaseCoinListUseCase(
                            orderType = targetType,
                            primaryCoin = primary,
                            secondaryCoin = "",
                            baseCoin = "IRT",
                            sortField = 1,
                            sortType = 1
                        ),
                        action = action,
                        onSuccess = { }
                    )
                }
            }

            is InvestmentCalculatorAction.OnAmountChanged -> {
                getSuccessModel<InvestmentCalculatorModel>()?.let { currentModel ->
                    val inputAmount = action.amount
                    val decimalCount =
                        if (inputAmount.contains(".")) inputAmount.substringAfter(
                            ".",
                            inputAmount
                        ).length else 0

                    // Input with more decimal places than amountRange.decimals is dropped, so the
                    // field keeps its last accepted value. With decimals = 2, "1.234" is rejected
                    // and "1.23" is accepted. With no amount range, no decimals are allowed.
                    if (decimalCount > currentModel.amountRange?.decimals ?: 0) {
                        // do nothing
                    } else {
                        // This runs in its own coroutine so its 3 second pause does not hold up
                        // validation or the profit request below.
                        viewModelScope.launch { checkIfShouldPalse(action.amount) }
                        val newAmount = action.amount
                        postState(
                            StickyState.Success(
                                currentModel.copy(
                                    investmentAmount = newAmount,
                                    amountInfoType = null
                                )
                            )
                        )

                        val amount = action.amount
                        // Text that is not a number counts as 0.0 here, so it can trip the minimum
                        // check while the profit request is skipped.
                        val parsedAmount = amount.toDoubleOrNull() ?: 0.0
                        // Separators are removed before parsing because the balance and limits
                        // come as grouped text. A missing or unreadable value counts as 0.0, so
                        // any positive amount then counts as above the balance and above the
                        // maximum.
                        val availableBalance =
                            getSuccessModel<InvestmentCalculatorModel>()?.assetDetail?.asset?.availableValue?.removeSeparators()
                                ?.toDoubleOrNull() ?: 0.0
                        val minAmount =
                            getSuccessModel<InvestmentCalculatorModel>()?.amountRange?.min?.removeSeparators()?.toDoubleOrNull()
                                ?: 0.0
                        val maxAmount =
                            getSuccessModel<InvestmentCalculatorModel>()?.amountRange?.max?.removeSeparators()?.toDoubleOrNull()
                                ?: 0.0
                        // The decimals used to print the min and max values in messages default to
                        // 2 here, while the input check above defaults to 0.
                        val range =
                            getSuccessModel<InvestmentCalculatorModel>()?.amountRange?.decimals
                                ?: 2

                        // Determine error type, but don't log to WebEngage yet
                        amountError = when {
                            amount.isEmpty() -> {
                                val model =
                                    getSuccessModel<InvestmentCalculatorModel>()
                                postState(
                                    StickyState.Success(
                                        model?.copy(
                                            amountInfoType = InfoType.Error(
                                                UiText.StringResource(
                                                    R.string.empty_amount_error
                                                )
                                            )
                                        )
                                    )
                                )
                                WebEngageAmountError.EMPTY_AMOUNT
                            }

                            parsedAmount > availableBalance -> {
                                val model =
                                    getSuccessModel<InvestmentCalculatorModel>()
                                val uiCoinName =
                                    (if (model?.contractType == ContractType.SELL_HIGH) model.coin?.symbol.orPlaceholder() else model?.contract?.symbol.orPlaceholder())
                                        .uppercase()
                                postState(
                                    StickyState.Success(
                                        model?.copy(
                                            amountInfoType = InfoType.Error(
                                                UiText.StringResource(
                                                    R.string.low_balance_error,
                                                    uiCoinName
                                                )
                                            )
                                        )
                                    )
                                )
                                WebEngageAmountError.LOW_BALANCE
                            }

                            parsedAmount < minAmount -> {
                                val model =
                                    getSuccessModel<InvestmentCalculatorModel>()
                                val uiCoinName =
                                    (if (model?.contractType == ContractType.SELL_HIGH) model.coin?.symbol.orPlaceholder() else model?.contract?.symbol.orPlaceholder())
                                        .uppercase()
                                postState(
                                    StickyState.Success(
                                        model?.copy(
                                            amountInfoType = InfoType.Error(
                                                UiText.StringResource(
                                                    R.string.min_dual_investment_error,
                                                    minAmount.toPlainText(range)
                                                        .let { if (uiCoinName.uppercase() == "IRT") it.removeSeparators().removeDecimalPartIfValid().formatWithGrouping() else it },
                                                    uiCoinName.uppercase()
                                                )
                                            )
                                        )
                                    )
                                )
                                WebEngageAmountError.MIN_ERROR
                            }

                            parsedAmount > maxAmount -> {
                                val model =
                                    getSuccessModel<InvestmentCalculatorModel>()
                                val uiCoinName =
                                    (if (model?.contractType == ContractType.SELL_HIGH) model.coin?.symbol.orPlaceholder() else model?.contract?.symbol.orPlaceholder())
                                        .uppercase()
                                postState(
                                    StickyState.Success(
                                        model?.copy(
                                            amountInfoType = InfoType.Error(
                                                UiText.StringResource(
                                                    R.string.max_dual_investment_error,
                                                    maxAmount.toPlainText(range)
                                                        .let { if (uiCoinName.uppercase() == "IRT") it.removeSeparators().removeDecimalPartIfValid().formatWithGrouping() else it },
                                                    uiCoinName.uppercase()
                                                )
                                            )
                                        )
                                    )
                                )
                                WebEngageAmountError.MAX_ERROR
                            }

                            else -> null
                        }

                        debouncedCalculateProfit()
                    }
                }
            }

            is InvestmentCalculatorAction.RetryProfitCalculation -> {
                // Retrying clears the inline error and sends the current amount through the same
                // debounced path.
                getSuccessModel<InvestmentCalculatorModel>()?.let { currentModel ->
                    postState(
                        StickyState.Success(
                            currentModel.copy(
                                investmentAmount = currentModel.investmentAmount,
                                amountInfoType = null
                            )
                        )
                    )
                    debouncedCalculateProfit()
                }
            }

            is InvestmentCalculatorAction.ToggleTermsAccepted -> {
                getSuccessModel<InvestmentCalculatorModel>()?.let { currentModel ->
                    postState(
                        StickyState.Success(
                            currentModel.copy(
                                isTermsAccepted = action.isAccepted,
                                buttonState = if (action.isAccepted) ViewState.Content else ViewState.Disabled
                            )
                        )
                    )
                }
            }

            is InvestmentCalculatorAction.TogglePriceScenario -> {
                getSuccessModel<InvestmentCalculatorModel>()?.let { currentModel ->
                    postState(
                        StickyState.Success(
                            currentModel.copy(
                                isReachedTarget = action.isReachedTarget,
                            )
                        )
                    )
                }
            }

            is InvestmentCalculatorAction.SwitchContractType -> {
                getSuccessModel<InvestmentCalculatorModel>()?.let { currentModel ->
                    postState(
                        StickyState.Success(
                            currentModel.copy(
                                contractType = null
                            )
                        )
                    )
                }
            }

            is InvestmentCalculatorAction.SubmitInvestment -> {
                getSuccessModel<InvestmentCalculatorModel>()?.let { currentModel ->
                    if (currentModel.investmentAmount.isEmpty()) {
                        val amountInfoType = InfoType.Error(UiText.StringResource(R.string.empty_amount_error))
                        postState(StickyState.Success(currentModel.copy(amountInfoType = amountInfoType)))
                        return
                    }
                    // Creating the investment and loading the user's contact info run as two
                    // tasks, and both results are checked together in the validation below.
                    val task1 = CollectTask { createInvestmentUseCase(orderId = currentModel.apr?.id.orPlaceholder(), amount = currentModel.investmentAmount) }
                    val task2 = CollectTask { getBasicInformationUseCase() }
                    collectTasks(
                        task1, task2,
                        onLoading = {
                            getSuccessModel<InvestmentCalculatorModel>()?.let {
                                postState(StickyState.Success(it.copy(isLoading = true)))
                            }
                        },
                        action = InvestmentCalculatorAction.SubmitInvestment,
                        onUnloading = {
                            getSuccessModel<InvestmentCalculatorModel>()?.let {
                                postState(StickyState.Success(it.copy(isLoading = false)))
                            }
                        },
                        validation = { _ ->
                            task1.result?.let { investmentResultList ->
                                when {
                                    // A result marked invalid shows its first message as a
                                    // snackbar. If none of the invalid results has a message,
                                    // nothing is shown.
                                    investmentResultList.any { !it.isValid } -> investmentResultList.firstNotNullOfOrNull { it.message }
                                            ?.let { UiText.DynamicString(it) }
                                            ?.let { getSuccessModel<InvestmentCalculatorModel>()?.copy(snackbarType = InfoType.Error(it)) }
                                            ?.let { postState(StickyState.Success(it)) }
                                    // If neither email nor phone is enabled, the contact-info
                                    // sheet is shown instead of finishing.
                                    task2.result?.isEmailEnabled != true && task2.result?.isPhoneNumberEnabled != true ->
                                        getSuccessModel<InvestmentCalculatorModel>()?.let {
                                            postState(
                                                StickyState.Success(
                                                    it.copy(
                                                        isLoading = false,
                                                        showContactInfoSheet = true
                                                    )
                                                )
                                            )
                                        }
                                    else -> updateState()
                                }

                            }
                            true
                        }
                    )
                }
            }
        }
    }


    // Briefly flags the amount field when it exceeds the available balance
    private suspend fun checkIfShouldPalse(newAmount: String) {
        // Unlike the validation above, separators are not removed here, so a grouped balance such
        // as "1,000" counts as 0.0 and any positive amount pulses.
        val parsedAmount = newAmount.toDoubleOrNull() ?: 0.0
        val availableBalance =
            getSuccessModel<InvestmentCalculatorModel>()?.assetDetail?.asset?.availableValue
                ?.toDoubleOrNull() ?: 0.0
        if (parsedAmount > availableBalance) {
            val coinName =
                if (getSuccessModel<InvestmentCalculatorModel>()?.contractType == ContractType.SELL_HIGH) getSuccessModel<InvestmentCalculatorModel>()?.coin?.symbol.orPlaceholder() else getSuccessModel<InvestmentCalculatorModel>()?.contract?.symbol.orPlaceholder()
            val uiCoinName = coinName.uppercase()
            // The pulse flag is set, then cleared after 3 seconds on the model current at that
            // time, so edits made during the wait are kept. Each keystroke above the balance
            // starts its own pulse coroutine.
            postState(StickyState.Success(getSuccessModel<InvestmentCalculatorModel>()?.copy(shouldPulse = true)))
            delay(3000)
            postState(StickyState.Success(getSuccessModel<InvestmentCalculatorModel>()?.copy(shouldPulse = false)))
        }
    }

    private fun debouncedCalculateProfit() {
        getSuccessModel<InvestmentCalculatorModel>()?.let { currentModel ->
            debounceJob?.cancel()
            val amount = currentModel.investmentAmount
            // An empty or non-numeric amount clears the old profit result at once, so a stale
            // figure is not shown beside invalid input.
            if (amount.isEmpty() || amount.toDoubleOrNull() == null) {
                postState(
                    StickyState.Success(
                        currentModel.copy(
                            profitCalculation = null
                        )
                    )
                )
                return
            }
            // The profit request starts only after 500 ms with no newer call; each call cancels
            // the previous job first, so fast typing sends one request for the last amount only.
            debounceJob = viewModelScope.launch {
                delay(debounceDelayMillis)

                // Log WebEngage error event
                when (amountError) {
                    WebEngageAmountError.EMPTY_AMOUNT -> {
                        amountError = null
                    }

                    WebEngageAmountError.LOW_BALANCE -> {
                        logErrorThrottled(
                            WEEvent.DraraLinInitiatedError(
                                errorContext = "balance_is_not_enough",
                                amount = amount
                            )
                        )
                        amountError = null
                    }

                    WebEngageAmountError.MAX_ERROR -> {
                        logErrorThrottled(
                            WEEvent.DraraLinInitiatedError(
                                errorContext = "max_value_of_order",
                                amount = amount
                            )
                        )
                        amountError = null
                    }

                    WebEngageAmountError.MIN_ERROR -> {
                        logErrorThrottled(
                            WEEvent.DraraLinInitiatedError(
                                errorContext = "min_value_of_order",
                                amount = amount
                            )
                        )
                        amountError = null
                    }

                    null -> {
                        val currentModel =
                            getSuccessModel<InvestmentCalculatorModel>() ?: return@launch
                        val currentAprId = currentModel.apr?.id

                        // With no selected APR id there is no order to price, so no request is
                        // made.
                        if (currentAprId != null) {
                            collectFlow(
                                calculateProfitUseCase(
                                    orderId = currentAprId,
                                    amount = amount
                                ),
                                action = InvestmentCalculatorAction.OnAmountChanged(amount),
                                onSuccess = { result ->
                                    getSuccessModel<InvestmentCalculatorModel>()?.let { model ->
                                        postState(StickyState.Success(model.copy(profitCalculation = result.data)))
                                    }
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends at most one amount error event every 3000 ms. An event that comes inside the window is
     * dropped, not delayed. With a last log at t = 10000, an event at 12500 is dropped and one at
     * 13000 is sent.
     */
    private fun logErrorThrottled(error: WEEvent.DraraLinInitiatedError) {
        val now = System.currentTimeMillis()
        if (now - lastErrorLogTime >= 3000) {
            analyticsRepository.logEvent(error)
            lastErrorLogTime = now
        }
    }

}
