/*
 * Runs the dual-investment calculator screen. It reads the chosen coin, rate, contract, term and
 * amount range from the navigation route and keeps them in one InvestmentCalculatorModel, which
 * each user action replaces with a copy or answers with navigation, a message or a use-case call.
 * Typed amounts go through OnAmountChanged, which checks decimals, balance and range, stores the
 * error kind in amountError and then calls debouncedCalculateProfit; after a 500 ms pause that job
 * either logs the stored error to analytics, at most once per 3 s, or asks the server for the
 * profit. From init the login state and the shared rate list are watched: logging in fetches the
 * balance, and a changed rate for the selected id replaces apr and recalculates. Submitting first
 * checks the user's contact info and then creates the investment.
 */
package com.cytario.dual_investment.presentation.investmentCalculator

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute

import com.cytario.analytics.data.repository.AnalyticsRepositoryImpl
import com.cytario.analytics.domain.model.WEEvent
import com.cytario.core.domain.UiText
import com.cytario.core.domain.model.Networks
import com.cytario.core.domain.new_base.entity.DataResultErrorType
import com.cytario.core.domain.model.TransactionSide
import com.cytario.core.domain.model.wallet.CryptoWithdrawDepositArg
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.domain.utils.DepositWithdrawUtil
import com.cytario.core.domain.utils.TradeUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.createNavTypeMap
import com.cytario.core.navigation.arguments.InvestmentCalculatorNavParams
import com.cytario.core.navigation.arguments.InvestmentResultNavParams
import com.cytario.services.dual_investment.domain.entity.InvestmentResponse
import com.cytario.services.dual_investment.domain.entity.ProfitCalc
import com.cytario.services.lite.otc.domain.entity.OTCOrderType.Companion.toCode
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
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetDetails
import com.cytario.services.sso.users.domain.usecase.general.GetBasicInformationUseCase
import com.cytario.services.sso.users.domain.entity.UserBasicInformation
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.util.common.ext.sanitizeNumber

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

/**
 * Starts from an empty success model so that currentState().uiModel is never null by default; init
 * replaces it at once with the values from the route.
 */
@HiltViewModel
class InvestmentCalculatorViewModel @Inject constructor(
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
    initialState = StickyState.Success(InvestmentCalculatorModel())
) {

    /**
     * The pending profit or error-logging job. Each call of debouncedCalculateProfit cancels it
     * first, so only the last input within debounceDelayMillis reaches the server or analytics.
     */
    private var debounceJob: Job? = null
    private val debounceDelayMillis = 500L

    /**
     * Set synchronously by OnAmountChanged and read and cleared by the debounced job. Null means
     * the last accepted input passed every check, so profit is requested instead of an error being
     * logged.
     */
    private var amountError: WebEngageAmountError? = null
    /**
     * Epoch milliseconds of the last logged error event. Because it starts at 0, the first error
     * always passes the 3000 ms check in logErrorThrottled.
     */
    private var lastErrorLogTime: Long = 0L

    /**
     * The steps run in order. The route model is set first, so the login and rate collectors that
     * follow copy a model that already holds the coin, apr and contract.
     */
    init {
        // The params are a custom type, so the route can only be decoded with a nav type map built
        // for InvestmentCalculatorNavParams.
        val route = savedStateHandle.toRoute<NavRoutes.DualInvestment.InvestmentCalculator>(
            typeMap = createNavTypeMap(typeOf<InvestmentCalculatorNavParams>())
        )
        // contractTypeId from the route is mapped to a ContractType. All other fields are copied
        // as they are.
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

            setState(StickyState.Success(model))
            // The opening event is logged once per view model. Any missing field is sent as "-".
            analyticsRepository.logEvent(
                WEEvent.DualInvestmentModalInitiated(
                    symbol = model.coin?.symbol.orPlaceholder("-"),
                    profitPerYear = model.apr?.apr.orPlaceholder("-"),
                    targetPrice = model.apr?.price.orPlaceholder("-"),
                    targetCurrency = model.contract?.symbol.orPlaceholder("-"),
                    investmentType = model.contractType.label,
                    dateOfSettlement = model.term?.dueDate.orPlaceholder("-")
                )
            )
        }

        // Each login-state emission copies the current model with the new flag, so the other
        // fields are kept.
        userUtil.userInfoStateFlow
            .map { it.isLoggedIn }
            .onEach { isEnabled ->
                updateModel(
                    (currentState().uiModel ?: InvestmentCalculatorModel())
                        .copy(isLoggedIn = isEnabled)
                )
                // Compared with true because the flag may be null. Null and false both skip the
                // balance fetch, so guests never ask for an asset balance.
                if (isEnabled == true)
                    dispatch(InvestmentCalculatorAction.GetCoinBalance)
            }
            .launchIn(viewModelScope)

        // Keeps the selected rate current while the shared list of rates is refreshed elsewhere.
        // The item is matched by id, not by position.
        sharedAprsViewModel.uiState
            .onEach { uiState ->
                if (uiState !is StickyState.Success) return@onEach
                // Each guard drops the emission quietly: a model, a selected rate id, a list and a
                // matching item are all needed before anything changes.
                val currentModel = currentState().uiModel ?: return@onEach
                val selectedId = currentModel.apr?.id ?: return@onEach
                val items = uiState.uiModel?.items ?: return@onEach
                val newApr = items.firstOrNull { it.id == selectedId } ?: return@onEach
                // An equal item causes no state write and no recalculation, so a re-emitted but
                // unchanged list does not trigger a server call.
                if (newApr == currentModel.apr) return@onEach
                setState(StickyState.Success(currentModel.copy(apr = newApr)))
                // The profit is recalculated with the new rate only when an amount has already
                // been typed.
                if (currentModel.investmentAmount.isNotEmpty())
                    debouncedCalculateProfit()
            }
            .launchIn(viewModelScope)
    }

    /**
     * Every user or internal action ends here. Each branch reads the current model, so an action
     * that arrives when no model exists does nothing.
     */
    override fun reduceState(action: InvestmentCalculatorAction) {
        when (action) {
            is InvestmentCalculatorAction.GetCoinBalance -> {
                // The balance belongs to the asset that is being invested. SELL_HIGH invests the
                // coin itself, and the other contract type invests the contract's symbol. For
                // example, SELL_HIGH on a coin with a USDT contract fetches the coin's balance,
                // and BUY_LOW fetches the USDT balance.
                currentState().uiModel?.let { currentModel ->
                    val coin = if (currentModel.contractType == ContractType.SELL_HIGH) {
                        currentModel.coin?.symbol
                    } else {
                        currentModel.contract?.symbol
                    } ?: ""
                    // The state is re-read inside onSuccess, so changes made while the request ran
                    // are kept. A result that is not AssetDetails sets assetDetail to null.
                    collectFlow(
                        getAssetDetailsUseCase(coin),
                        onSuccess = { result ->
                            currentState().uiModel?.let { model ->
                                setState(StickyState.Success(model.copy(assetDetail = result.data as? AssetDetails)))
                            }
                        }
                    )
                }
            }

            is InvestmentCalculatorAction.OnDepositClicked -> {
                // Guests are sent to the login screen before anything is logged. Logged-in users
                // get the event, and then either a direct deposit or the chooser sheet.
                currentState().uiModel?.let { model ->
                    val assetDetail = model.assetDetail
                    if (!userUtil.isLoggedIn()) {
                        setState(LooseState.Navigation(NavRoutes.AuthenticationNav.Mobile))
                        return
                    }

                    analyticsRepository.logEvent(
                        WEEvent.DualInvestmentModalDepositClicked(
                            coin = model.coin?.symbol.orPlaceholder("-"),
                            currencyAvailableInWallet = assetDetail?.asset?.availableValue.orPlaceholder("-"),
                            investmentType = model.contractType.label
                        )
                    )

                    // Only the IRT asset opens the deposit screen directly. Any other coin, or an
                    // unknown asset (which becomes "-"), shows the deposit method chooser sheet
                    // instead.
                    if (assetDetail?.asset?.assetCoin?.symbol.orPlaceholder("-").uppercase() == "IRT") {
                        setState(
                            LooseState.Navigation(
                                NavRoutes.Wallet.DepositScreenRoute()
                            )
                        )
                    } else {
                        setState(StickyState.Success(model.copy(showDepositMethodChooserSheet = true)))
                    }
                }
            }

            is InvestmentCalculatorAction.NavigateBack -> {
                setState(LooseState.PopUp(false))
            }

            InvestmentCalculatorAction.NavigateToLoginRegister -> {
                setState(LooseState.Navigation(NavRoutes.AuthenticationNav.Mobile))
            }

            is InvestmentCalculatorAction.OpenTermsLink -> {
                setState(LooseState.OpenUrl("https://exchange.example/rules/dual-investment"))
            }

            // Opens the network chooser for the asset's coin. A missing symbol or Persian name is
            // passed as "-", and the logo may be null.
            InvestmentCalculatorAction.ShowDepositNetworkChooserSheet -> {
                currentState().uiModel?.let { currentModel ->
                    val depositSheetInfo = currentModel.assetDetail?.asset?.assetCoin
                    setState(
                        LooseState.Navigation(
                            NavRoutes.Wallet.NetworkChooserBottomSheetRoute(
                                symbol = depositSheetInfo?.symbol.orPlaceholder("-"),
                                faName = depositSheetInfo?.faName.orPlaceholder("-"),
                                appIcon = depositSheetInfo?.logo,
                            )
                        )
                    )
                }
            }

            // Each of the three dismiss actions clears one sheet flag and leaves the rest of the
            // model unchanged.
            InvestmentCalculatorAction.DismissDepositChooserSheet -> {
                currentState().uiModel?.let {
                    setState(StickyState.Success(it.copy(showDepositMethodChooserSheet = false)))
                }
            }

            InvestmentCalculatorAction.DismissContractNotFoundSheet -> {
                currentState().uiModel?.let {
                    setState(StickyState.Success(it.copy(showContractNotFoundSheet = false)))
                }
            }

            InvestmentCalculatorAction.DismissUserAuthSheet -> {
                currentState().uiModel?.let {
                    setState(StickyState.Success(it.copy(showAuthDialog = false)))
                }
            }

            is InvestmentCalculatorAction.NavigateToDepositCrypto -> {
                currentState().uiModel?.let {
                    val assetCoin = it.assetDetail?.asset?.assetCoin
                    // The networks chosen on the sheet are tagged with the asset's coin, so the
                    // deposit screen receives coin and networks together.
                    val coin = com.cytario.core.domain.model.Coin(
                        symbol = assetCoin?.symbol,
                        icon = assetCoin?.logo,
                        persianName = assetCoin?.faName,
                        name = assetCoin?.name
                    )
                    // When the action carries no networks, an empty Networks is used, so the
                    // argument is always set.
                    val networks = action.networks?.copy(coinData = coin) ?: Networks()
                    // DepositCryptoRoute takes no arguments. The networks and the chosen network
                    // are therefore stored in depositWithdrawUtil before the navigation state is
                    // set.
                    depositWithdrawUtil.setCryptoWithdrawDepositArg(CryptoWithdrawDepositArg(networks, action.network))
                    setState(LooseState.Navigation(NavRoutes.Wallet.DepositCryptoRoute))
                }

            }

            InvestmentCalculatorAction.NavigateToUserAuth -> {
                setState(LooseState.Navigation(NavRoutes.Profile.ProfileNavigationRoute))
            }

            // Looks up the asset's symbol in the lite market's buy list, quoted in IRT, asking for
            // one item only. The onSuccess callback does not read the result and always navigates.
            InvestmentCalculatorAction.NavigateToOTC -> {
                currentState().uiModel?.let { currentModel ->
                    val primary = currentModel.assetDetail?.asset?.assetCoin?.symbol.orPlaceholder("-")
                    val targetType = OTCOrderType.Buy.toCode().orPlaceholder("-")
                    collectFlow(
                        getBaseCoinListUseCase(
                            type = targetType,
                            symbol = primary,
                            search = "",
                            quote = "IRT",
                            perPage = 1,
                            page = 1
                        ),
                        action = action,
                        // The coin is sold for toman in the lite market: its buy screen opens.
                        onSuccess = { setState(LooseState.Navigation(NavRoutes.Trade.BuyAndSellRoute)) }
                    )
                }
            }

            is InvestmentCalculatorAction.OnAmountChanged -> {
                // The input is accepted or ignored as a whole. An accepted input is stored,
                // checked, and then always passed to the debounce.
                currentState().uiModel?.let { currentModel ->
                    val inputAmount = action.amount
                    // Counts the digits after the dot. For example, "12.345" gives 3, while "12"
                    // and "12." both give 0.
                    val decimalCount =
                        if (inputAmount.contains(".")) inputAmount.substringAfter(
                            ".",
                            inputAmount
                        ).length else 0

                    // When acceptableDecimal is 2, "1.234" is ignored. The state keeps the
                    // previous amount, so the field does not take the extra digit.
                    if (decimalCount > currentModel.amountRange.acceptableDecimal) {
                        // do nothing
                    } else {
                        // Launched as its own coroutine so that the 3 s pulse delay does not hold
                        // back validation or the debounce.
                        viewModelScope.launch { checkIfShouldPalse(action.amount) }
                        val newAmount = action.amount
                        // The old error is cleared before the checks run, so a valid amount shows
                        // no message.
                        setState(
                            StickyState.Success(
                                currentModel.copy(
                                    investmentAmount = newAmount,
                                    amountInfoType = null
                                )
                            )
                        )

                        val amount = action.amount
                        val parsedAmount = amount.toDoubleOrNull() ?: 0.0
                        // Missing or unparsable balance, min or max values all become 0.0. Without
                        // asset details, any positive amount therefore counts as a low balance.
                        val availableBalance =
                            currentState().uiModel?.assetDetail?.asset?.availableValue?.sanitizeNumber()
                                ?.toDoubleOrNull() ?: 0.0
                        val minAmount =
                            currentState().uiModel?.amountRange?.min?.sanitizeNumber()?.toDoubleOrNull()
                                ?: 0.0
                        val maxAmount =
                            currentState().uiModel?.amountRange?.max?.sanitizeNumber()?.toDoubleOrNull()
                                ?: 0.0
                        // The number of decimals used to format the min and max values in the
                        // messages. It is 2 when no range is known.
                        val range =
                            currentState().uiModel?.amountRange?.acceptableDecimal
                                ?: 2

                        // Determine error type, but don't log to WebEngage yet
                        amountError = when {
                            // The checks run in this order and the first match wins. With a
                            // balance of 100, a min of 10 and a max of 50: 60 gives MAX_ERROR, 5
                            // gives MIN_ERROR, and 150 gives LOW_BALANCE even though it is also
                            // above the max.
                            amount.isEmpty() -> {
                                val model =
                                    currentState().uiModel
                                setState(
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

                            // The coin name in the message follows the same rule as the balance
                            // fetch: the coin for SELL_HIGH, the contract otherwise.
                            parsedAmount > availableBalance -> {
                                val model =
                                    currentState().uiModel
                                val uiCoinName =
                                    (if (model?.contractType == ContractType.SELL_HIGH) model.coin?.symbol.orPlaceholder("-") else model?.contract?.symbol.orPlaceholder("-"))
                                        .uppercase()
                                setState(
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

                            // The minimum is printed with range decimals. For IRT, the decimal
                            // part is dropped and grouping separators are added so the message
                            // shows a whole amount.
                            parsedAmount < minAmount -> {
                                val model =
                                    currentState().uiModel
                                val uiCoinName =
                                    (if (model?.contractType == ContractType.SELL_HIGH) model.coin?.symbol.orPlaceholder("-") else model?.contract?.symbol.orPlaceholder("-"))
                                        .uppercase()
                                setState(
                                    StickyState.Success(
                                        model?.copy(
                                            amountInfoType = InfoType.Error(
                                                UiText.StringResource(
                                                    R.string.min_dual_investment_error,
                                                    toPlainText(range, minAmount)
                                                        .let { if (uiCoinName.uppercase() == "IRT") it.sanitizeNumber().removeDecimalPartIfValid().formatWithGrouping() else it },
                                                    uiCoinName.uppercase()
                                                )
                                            )
                                        )
                                    )
                                )
                                WebEngageAmountError.MIN_ERROR
                            }

                            // This check is reached only when the amount is within the balance and
                            // not below the minimum. It formats the maximum the same way the
                            // minimum is formatted.
                            parsedAmount > maxAmount -> {
                                val model =
                                    currentState().uiModel
                                val uiCoinName =
                                    (if (model?.contractType == ContractType.SELL_HIGH) model.coin?.symbol.orPlaceholder("-") else model?.contract?.symbol.orPlaceholder("-"))
                                        .uppercase()
                                setState(
                                    StickyState.Success(
                                        model?.copy(
                                            amountInfoType = InfoType.Error(
                                                UiText.StringResource(
                                                    R.string.max_dual_investment_error,
                                                    toPlainText(range, maxAmount)
                                                        .let { if (uiCoinName.uppercase() == "IRT") it.sanitizeNumber().removeDecimalPartIfValid().formatWithGrouping() else it },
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

                        // Called for errors as well as valid input, so the error kind just stored
                        // is logged once the typing pauses.
                        debouncedCalculateProfit()
                    }
                }
            }

            is InvestmentCalculatorAction.RetryProfitCalculation -> {
                // Clears the shown error and runs the debounce again with the stored amount.
                // amountError keeps its last value, so a stored error is logged again instead of
                // profit being requested.
                currentState().uiModel?.let { currentModel ->
                    setState(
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
                // The submit button is enabled only while the terms are accepted. Unchecking the
                // box sets it back to Disabled.
                currentState().uiModel?.let { currentModel ->
                    setState(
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
                // Only the displayed scenario flag changes. No profit request is made.
                currentState().uiModel?.let { currentModel ->
                    setState(
                        StickyState.Success(
                            currentModel.copy(
                                isReachedTarget = action.isReachedTarget,
                            )
                        )
                    )
                }
            }

            is InvestmentCalculatorAction.SwitchContractType -> {
                // The old balance belongs to the other asset, so it is cleared. A new one is
                // fetched only for a logged-in user, using the flag read before the state was
                // written.
                currentState().uiModel?.let { currentModel ->
                    setState(
                        StickyState.Success(
                            currentModel.copy(
                                contractType = if (currentModel.contractType == ContractType.SELL_HIGH) ContractType.BUY_LOW else ContractType.SELL_HIGH,
                                assetDetail = null
                            )
                        )
                    )
                    if (currentModel.isLoggedIn == true)
                        dispatch(InvestmentCalculatorAction.GetCoinBalance)
                }
            }

            is InvestmentCalculatorAction.SubmitInvestment -> {
                currentState().uiModel?.let { currentModel ->
                    if (currentModel.investmentAmount.isEmpty()) {
                        // An empty amount shows the empty-amount error and stops there, so no
                        // contact check or investment call is made.
                        val amountInfoType = InfoType.Error(UiText.StringResource(R.string.empty_amount_error))
                        setState(StickyState.Success(currentModel.copy(amountInfoType = amountInfoType)))
                        return
                    }
                    // The user's contact info is checked first: without an email or a telephone to be
                    // reached at, the user is sent to the profile to give one instead of investing.
                    collectFlow(getBasicInformationUseCase(), action = InvestmentCalculatorAction.SubmitInvestment, showLoading = false) { info ->
                        val user = (info.data as? UserBasicInformation)?.user
                        // The user goes on only when at least one of email or telephone is filled
                        // in.
                        if (user?.email.isNullOrBlank() && user?.telephone.isNullOrBlank()) {
                            setState(LooseState.Navigation(NavRoutes.Profile.ProfileNavigationRoute))
                            return@collectFlow
                        }
                        // The investment is created on the selected rate's contract; a created one opens
                        // its result, a refused one shows the server's message.
                        collectFlow(
                            createInvestmentUseCase(id = currentModel.apr?.id ?: return@collectFlow, amount = currentModel.investmentAmount),
                            action = InvestmentCalculatorAction.SubmitInvestment,
                            showLoading = false,
                            onLoading = {
                                currentState().uiModel?.let {
                                    // While the investment request runs, the button shows loading.
                                    // onComplete sets it back to Content whatever the outcome.
                                    setState(StickyState.Success(it.copy(buttonState = ViewState.Loading)))
                                }
                            },
                            onComplete = {
                                currentState().uiModel?.let {
                                    setState(StickyState.Success(it.copy(buttonState = ViewState.Content)))
                                }
                            },
                            onError = { error ->
                                // A contract gone from the offers opens the contract-not-found dialog
                                // (the model's showContractNotFoundSheet, which nothing set).
                                if (error.type == DataResultErrorType.NOT_FOUND) {
                                    // Only a NOT_FOUND error opens the sheet. Every other error is
                                    // shown as a message with the server's text, or an empty text
                                    // if there is none.
                                    currentState().uiModel?.let { setState(StickyState.Success(it.copy(showContractNotFoundSheet = true))) }
                                } else {
                                setState(LooseState.ShowMessage(isError = true, message = error.message.orEmpty()))
                                }
                            },
                            onSuccess = { result ->
                                (result.data as? InvestmentResponse)?.investment?.let { investment ->
                                    setState(
                                        LooseState.Navigation(
                                            NavRoutes.DualInvestment.InvestmentResult(
                                                InvestmentResultNavParams(
                                                    investment = investment,
                                                    investmentCoinSymbol = investment.coin,
                                                )
                                            )
                                        )
                                    )
                                }
                            }
                        )
                    }
                }
            }
        }
    }


    // Briefly flags the amount field when it exceeds the available balance
    private suspend fun checkIfShouldPalse(newAmount: String) {
        // As in the validation above, separators are removed from the balance before parsing.
        val parsedAmount = newAmount.toDoubleOrNull() ?: 0.0
        // A balance that is missing or cannot be parsed counts as 0.0, so any positive amount
        // pulses when no asset details are loaded.
        val availableBalance =
            currentState().uiModel?.assetDetail?.asset?.availableValue?.sanitizeNumber()
                ?.toDoubleOrNull() ?: 0.0
        // For example, with a balance of 100, typing 120 pulses the field and typing 80 does
        // nothing.
        if (parsedAmount > availableBalance) {
            val coinName =
                if (currentState().uiModel?.contractType == ContractType.SELL_HIGH) currentState().uiModel?.coin?.symbol.orPlaceholder("-") else currentState().uiModel?.contract?.symbol.orPlaceholder("-")
            val uiCoinName = coinName.uppercase()
            // The flag stays on for 3000 ms. Both writes copy the state current at that moment, so
            // edits made during the delay are kept.
            setState(StickyState.Success(currentState().uiModel?.copy(shouldPulse = true)))
            delay(3000)
            setState(StickyState.Success(currentState().uiModel?.copy(shouldPulse = false)))
        }
    }

    /**
     * The only place where profit is requested and amount errors are logged. Every caller goes
     * through it, so the 500 ms debounce applies to all of them.
     */
    private fun debouncedCalculateProfit() {
        currentState().uiModel?.let { currentModel ->
            debounceJob?.cancel()
            val amount = currentModel.investmentAmount
            // An empty or unparsable amount clears the shown profit, and no job is started. The
            // previous job has already been cancelled, so nothing from an earlier input runs.
            if (amount.isEmpty() || amount.toDoubleOrNull() == null) {
                setState(
                    StickyState.Success(
                        currentModel.copy(
                            profitCalculation = null
                        )
                    )
                )
                return
            }
            // The amount is captured before the delay. The model and apr are read again after it,
            // so a rate that changed during the pause is used.
            debounceJob = viewModelScope.launch {
                delay(debounceDelayMillis)

                // Log WebEngage error event
                when (amountError) {
                    // An empty-amount error is cleared without being logged.
                    WebEngageAmountError.EMPTY_AMOUNT -> {
                        amountError = null
                    }

                    // Each error kind maps to its own event name and clears amountError.
                    // Throttling may still drop the event.
                    WebEngageAmountError.LOW_BALANCE -> {
                        logErrorThrottled(
                            WEEvent.DualInvestmentInitiatedError(
                                errorType = "balance_is_not_enough",
                                amount = amount
                            )
                        )
                        amountError = null
                    }

                    WebEngageAmountError.MAX_ERROR -> {
                        logErrorThrottled(
                            WEEvent.DualInvestmentInitiatedError(
                                errorType = "max_value_of_order",
                                amount = amount
                            )
                        )
                        amountError = null
                    }

                    WebEngageAmountError.MIN_ERROR -> {
                        logErrorThrottled(
                            WEEvent.DualInvestmentInitiatedError(
                                errorType = "min_value_of_order",
                                amount = amount
                            )
                        )
                        amountError = null
                    }

                    // Only when the input passed every check is the server asked for profit.
                    null -> {
                        // Read again after the delay because the rate collector or other actions
                        // may have replaced the model.
                        val currentModel =
                            currentState().uiModel ?: return@launch
                        val currentAprId = currentModel.apr?.id

                        // Without a selected rate id, no request is made and the old
                        // profitCalculation stays.
                        if (currentAprId != null) {
                            // The request is tagged with an OnAmountChanged action that carries
                            // the same amount. Its result is written over the model as it is when
                            // the result arrives.
                            collectFlow(
                                calculateProfitUseCase(
                                    id = currentAprId,
                                    amount = amount
                                ),
                                action = InvestmentCalculatorAction.OnAmountChanged(amount),
                                onSuccess = { result ->
                                    currentState().uiModel?.let { model ->
                                        setState(StickyState.Success(model.copy(profitCalculation = result.data as? ProfitCalc)))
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
     * Lets at most one error event through every 3000 ms. For example, after a log at 10000,
     * errors at 12000 are dropped without moving lastErrorLogTime, and one at 13000 is logged.
     */
    private fun logErrorThrottled(error: WEEvent.DualInvestmentInitiatedError) {
        val now = System.currentTimeMillis()
        if (now - lastErrorLogTime >= 3000) {
            analyticsRepository.logEvent(error)
            lastErrorLogTime = now
        }
    }

}
