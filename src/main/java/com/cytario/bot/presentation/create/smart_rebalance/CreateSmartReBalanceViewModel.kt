/*
 * Drives the smart-rebalance creation screen: each UI action reaches handleAction, which either
 * changes CreateSmartReBalanceUiModel inline or passes the work to the actionHandlers extension
 * functions. State changes follow one pattern: read currentState().uiModel, build a modified copy,
 * and publish it as StickyState.Success, while navigation leaves as LooseState.Navigation. Use
 * cases run through collectFlow with onLoading, onError and onSuccess callbacks. Some branches
 * chain further actions with dispatch or onAction, such as LoadCoinInfo sending
 * CheckCoinRiskWarning and a successful copy sending ShowBotCreatedDialog. Socket updates are
 * collected from construction, and the socket is unsubscribed in onCleared.
 */
package com.cytario.bot.presentation.create.smart_rebalance

import androidx.lifecycle.viewModelScope
import com.cytario.bot.presentation.component.models.toDisplayName
import com.cytario.bot.presentation.create.smart_rebalance.actionHandlers.checkUserLoggedIn
import com.cytario.bot.presentation.create.smart_rebalance.actionHandlers.handleLoadCoinInfo
import com.cytario.bot.presentation.create.smart_rebalance.actionHandlers.handleObserveDebounceAssetSearch
import com.cytario.bot.presentation.create.smart_rebalance.actionHandlers.handleObserveDebounceMarketSearch
import com.cytario.bot.presentation.create.smart_rebalance.actionHandlers.shouldSearchDebounceResetState
import com.cytario.bot.presentation.create.smart_rebalance.actionHandlers.applyErrorsToUiModel
import com.cytario.bot.presentation.create.smart_rebalance.actionHandlers.runIfValid
import com.cytario.bot.presentation.create.smart_rebalance.actionHandlers.handleAddAssetsToSelectedAssets
import com.cytario.bot.presentation.create.smart_rebalance.actionHandlers.handleAddMarketsToSelectedMarkets
import com.cytario.bot.presentation.create.smart_rebalance.actionHandlers.calculateLossPercentageAmount
import com.cytario.bot.presentation.create.smart_rebalance.actionHandlers.calculateProfitPercentageAmount
import com.cytario.bot.presentation.create.smart_rebalance.actionHandlers.handleChangeEqualReBalancingValue
import com.cytario.bot.presentation.create.smart_rebalance.actionHandlers.handleChangeFilter
import com.cytario.bot.presentation.create.smart_rebalance.actionHandlers.handleChangeInvestmentAmount
import com.cytario.bot.presentation.create.smart_rebalance.actionHandlers.handleChangeLossLimitValue
import com.cytario.bot.presentation.create.smart_rebalance.actionHandlers.handleChangeMarket
import com.cytario.bot.presentation.create.smart_rebalance.actionHandlers.handleChangeProfitLimitValue
import com.cytario.bot.presentation.create.smart_rebalance.actionHandlers.handleChangeQuoteCoinType
import com.cytario.bot.presentation.create.smart_rebalance.actionHandlers.handleChangeSearchAssetTextValue
import com.cytario.bot.presentation.create.smart_rebalance.actionHandlers.handleChangeSearchMarketTextValue
import com.cytario.bot.presentation.create.smart_rebalance.actionHandlers.handleChangeSelectedAssetInvestmentPercentValue
import com.cytario.bot.presentation.create.smart_rebalance.actionHandlers.handleChangeStateFromCopyToCreate
import com.cytario.bot.presentation.create.smart_rebalance.actionHandlers.handleCheckCoinRiskWarning
import com.cytario.bot.presentation.create.smart_rebalance.actionHandlers.handleClearMarketPagingState
import com.cytario.bot.presentation.create.smart_rebalance.actionHandlers.handleCollectSocketUpdates
import com.cytario.bot.presentation.create.smart_rebalance.actionHandlers.handleCreateBot
import com.cytario.bot.presentation.create.smart_rebalance.actionHandlers.handleDepositCash
import com.cytario.bot.presentation.create.smart_rebalance.actionHandlers.handleDepositNetworkSelected
import com.cytario.bot.presentation.create.smart_rebalance.actionHandlers.handleDepositUsdt
import com.cytario.bot.presentation.create.smart_rebalance.actionHandlers.handleDismissCoinChooseSheet
import com.cytario.bot.presentation.create.smart_rebalance.actionHandlers.handleEqualizeSelectedMarkets
import com.cytario.bot.presentation.create.smart_rebalance.actionHandlers.handleGetActiveRatingBots
import com.cytario.bot.presentation.create.smart_rebalance.actionHandlers.handleGetProfitableBotDetails
import com.cytario.bot.presentation.create.smart_rebalance.actionHandlers.handleGetUserAssets
import com.cytario.bot.presentation.create.smart_rebalance.actionHandlers.handleNavigateToBuyCurrency
import com.cytario.bot.presentation.create.smart_rebalance.actionHandlers.handleNavigateToDepositCurrency
import com.cytario.bot.presentation.create.smart_rebalance.actionHandlers.handleOnPrefixedNumericAction
import com.cytario.bot.presentation.create.smart_rebalance.actionHandlers.handlePrefixedNumericChangeValue
import com.cytario.bot.presentation.create.smart_rebalance.actionHandlers.handleRebalancePercentAllocationError
import com.cytario.bot.presentation.create.smart_rebalance.actionHandlers.handleRemoveAsset
import com.cytario.bot.presentation.create.smart_rebalance.actionHandlers.handleRemoveMarket
import com.cytario.bot.presentation.create.smart_rebalance.actionHandlers.handleResetPagingState
import com.cytario.bot.presentation.create.smart_rebalance.actionHandlers.handleResetToInit
import com.cytario.bot.presentation.create.smart_rebalance.actionHandlers.handleSelectAsset
import com.cytario.bot.presentation.create.smart_rebalance.actionHandlers.handleSelectMarket
import com.cytario.bot.presentation.create.smart_rebalance.actionHandlers.handleShowBotCreatedDialog
import com.cytario.bot.presentation.create.smart_rebalance.actionHandlers.handleShowCoinChooseSheet
import com.cytario.bot.presentation.create.smart_rebalance.actionHandlers.handleSubscribeToBalanceUpdates
import com.cytario.bot.presentation.create.smart_rebalance.actionHandlers.handleSubscribeToNewMarketUpdates
import com.cytario.bot.presentation.create.smart_rebalance.actionHandlers.handleToggleSelectCurrency
import com.cytario.bot.presentation.create.smart_rebalance.actionHandlers.handleUnsubscribeSocket
import com.cytario.bot.presentation.create.smart_rebalance.components.ReBalancingConditionType
import com.cytario.core.domain.UiText
import com.cytario.core.domain.entity.market.MarketType
import com.cytario.core.domain.entity.market.toLabel
import com.cytario.core.domain.model.TransactionSide
import com.cytario.core.domain.model.market_sort.sortDirectionToKey
import com.cytario.core.domain.model.market_sort.sortTypeToKey
import com.cytario.core.domain.utils.DepositWithdrawUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.pro.markets.domain.usecase.GetMarketDetailsUseCase
import com.cytario.pro.markets.domain.usecase.GetMarketsListUseCase
import com.cytario.services.bot.domain.entity.bots.min_investment_request.GetMinInvestmentAmountRequest
import com.cytario.services.bot.domain.entity.bots.rating.SmartRebalanceProfitableDetails
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.CreateSmartRebalanceBotRequest
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.SmartRebalanceSelectedMarketItem
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.toPercentChangeValue
import com.cytario.services.bot.domain.entity.bots.MinInvestmentAmount
import com.cytario.services.bot.domain.entity.user.UserInfo
import com.cytario.services.bot.domain.entity.bots.key
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.RebalanceCheckType
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetDetails
import com.cytario.pro.markets.domain.entity.MarketDetails
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.ui.component.ViewState
import com.cytario.util.common.ext.truncateDecimals
import androidx.compose.runtime.toMutableStateList
import com.cytario.core.ui.model.addedPage
import kotlinx.coroutines.launch
import com.cytario.services.bot.domain.usecase.GetMinInvestmentAmountUseCase
import com.cytario.services.bot.domain.usecase.GetUserInfoUseCase
import com.cytario.services.bot.domain.usecase.rating.GetActiveRatingStrategiesUseCase
import com.cytario.services.bot.domain.usecase.rating.GetProfitableBotDetailsUseCase
import com.cytario.services.bot.domain.usecase.smart_rebalance.CreateSmartRebalanceBotUseCase
import com.cytario.services.bot.domain.usecase.smart_rebalance.GetSmartRebalanceBotUserAssetsUseCase
import com.cytario.services.lite.core.domain.usecase.AddHighRiskAlertItemUseCase
import com.cytario.services.lite.core.domain.usecase.GetCoinRiskWarningUseCase
import com.cytario.services.lite.core.domain.usecase.HasHighRiskAlertItemUseCase
import com.cytario.services.pro.assets.domain.usecase.mainWallet.GetAssetDetailsUseCase
import com.cytario.socket.pro.ProSocketManager
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.divideSafely
import com.cytario.util.common.ext.isGreaterThan
import com.cytario.util.common.ext.isLessThan
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.util.common.textfield.debounceSearch
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.myter.bit24.R
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import kotlinx.coroutines.Job

/**
 * The default model is built once, when the file is loaded. initState returns that same instance
 * on every read, so CheckUserLoggedIn, ChangeQuoteCoinType and ResetToInitState all start from
 * this one object.
 */
private val defaultUiModel =CreateSmartReBalanceUiModel()
private val initState: CreateSmartReBalanceUiModel get() = defaultUiModel

/**
 * Each injected use case backs one or a few actions. proSocketManager is shared by the collection
 * started in init, the subscribe branches and both unsubscribe paths. The screen starts in
 * StickyState.Loading built from the default model.
 */
@HiltViewModel
class CreateSmartReBalanceViewModel @Inject constructor(
    val getUserInfoUseCase: GetUserInfoUseCase,
    val getMarketDetailsUseCase: GetMarketDetailsUseCase,
    val getAssetsDetailsUseCase: GetAssetDetailsUseCase,
    val getMinInvestmentAmountUseCase: GetMinInvestmentAmountUseCase,
    val getMarketsListUseCase: GetMarketsListUseCase,
    val getSmartRebalanceBotUserAssetsUseCase: GetSmartRebalanceBotUserAssetsUseCase,
    val createSmartRebalanceBotUseCase: CreateSmartRebalanceBotUseCase,
    val proSocketManager: ProSocketManager,
    val depositWithdrawUtil: DepositWithdrawUtil,
    val getProfitableBotDetailsUseCase: GetProfitableBotDetailsUseCase,
    val getActiveRatingStrategiesUseCase: GetActiveRatingStrategiesUseCase,
    val getCoinRiskWarningUseCase: GetCoinRiskWarningUseCase,
    val hasHighRiskAlertItemUseCase: HasHighRiskAlertItemUseCase,
    val addHighRiskAlertItemUseCase: AddHighRiskAlertItemUseCase
) :
    BaseViewModel<CreateSmartReBalanceUiModel, UiState<CreateSmartReBalanceUiModel>,
            CreateSmartReBalanceUiAction>(
        StickyState.Loading(initState)
    ) {
    /**
     * Holds a running risk-warning job so that CancelGetCoinRiskWarning can cancel it. That branch
     * also sets it back to null.
     */
    var coinRiskWarningJob: Job? = null
    /**
     * Set only by SetLifecycleState and read only through the lambda given to
     * handleCheckCoinRiskWarning.
     */
    var isLifecycleActive = false


    init {
        // Socket collection starts at construction, ahead of every action, including the subscribe
        // actions that later use the same proSocketManager.
        handleCollectSocketUpdates(proSocketManager)
    }

    /** The minimum investment shown on the form, and whether it is being fetched. */
    private fun setMinAmount(minAmount: String?, loading: Boolean) {
        // A null minAmount keeps the old minimum while loading and clears it otherwise. For
        // example, with an old value of "500", setMinAmount(null, true) keeps "500" and
        // setMinAmount(null, false) gives "". Without a ui model nothing changes.
        currentState().uiModel?.let { model ->
            setState(StickyState.Success(model.copy(investmentAndAmountLimits = model.investmentAndAmountLimits.copy(
                investmentMinAmount = minAmount ?: model.investmentAndAmountLimits.investmentMinAmount.takeIf { loading }.orEmpty(),
                investmentMinAmountLoading = loading
            ))))
        }
    }

    override fun onCleared() {
        // Called directly, as the cleared scope would never run a dispatched action; the
        // UnsubscribeSocket branch below takes the same handler.
        handleUnsubscribeSocket(proSocketManager)
    }

    /**
     * Each action type maps to one branch. Branches that only call a handler leave all state work
     * to it, and most inline branches do nothing while currentState().uiModel is null.
     */
    override fun handleAction(action: CreateSmartReBalanceUiAction) {
        action as CreateSmartReBalanceUiAction
        when (action) {

            is CreateSmartReBalanceUiAction.CheckUserLoggedIn -> {
                val actionInfo = action

                // Rebuilds from initState rather than from the current model. Every earlier form
                // input is therefore dropped, and only the login flag and the profitable bot id
                // are set on top of the default model.
                val uiModel = initState

                // On error the login flag keeps its initState value, but a given bot id still
                // loads that bot's details. On success the flag is true only when the data is a
                // UserInfo whose isLoggedIn is true, and checkUserLoggedIn then runs in
                // viewModelScope.
                collectFlow(
                    flow = getUserInfoUseCase(),
                    action = actionInfo,
                    showLoading = false,
                    onError = {
                        setState(StickyState.Success(uiModel.copy(generalStates = uiModel.generalStates.copy(profitableBotId = actionInfo.botId))))
                        actionInfo.botId?.let { dispatch(CreateSmartReBalanceUiAction.GetProfitableBotDetails(it)) }
                    },
                    onSuccess = { result ->
                        val isLoggedIn = (result.data as? UserInfo)?.isLoggedIn == true
                        setState(StickyState.Success(uiModel.copy(generalStates = uiModel.generalStates.copy(isUserLoggedIn = isLoggedIn, profitableBotId = actionInfo.botId))))
                        viewModelScope.launch { checkUserLoggedIn(result) }
                        // A ranked bot's id (the copy) loads that bot into the form.
                        actionInfo.botId?.let { dispatch(CreateSmartReBalanceUiAction.GetProfitableBotDetails(it)) }
                    }
                )
            }

            CreateSmartReBalanceUiAction.SubscribeToBalanceUpdates -> {
                // Subscribes to balance pushes through the shared proSocketManager.
                // QuoteCoinBalanceChanged is the branch that applies a balance to the form.
                handleSubscribeToBalanceUpdates(proSocketManager)
            }

            is CreateSmartReBalanceUiAction.GetMinAmount -> {
                // A non-null rebalanceDetails, from a copied bot, supplies every request field.
                // Otherwise the request is read from the form's side, condition and chips.
                val profitableBotDetails = action.rebalanceDetails
                currentState().uiModel?.let { model ->

                    val isPortfolioSideRight = model.isPortfolioSideRight
                    val rbConditionType = model.selectedReBalanceCondition
                    val percentReBalanceType = model.activePercentChips

                    val request =
                        if (profitableBotDetails != null) {
                            // Joins the copied bot's asset symbols with dashes, so BTC and ETH
                            // give "BTC-ETH". A null symbol adds an empty piece, and the count is
                            // the number of assets.
                            val assets = profitableBotDetails.profitableBotAssets.joinToString(
                                "-", transform = { it.symbol.orEmpty() }
                            )
                            GetMinInvestmentAmountRequest.SmartRebalance(
                                baseCoin = assets,
                                quoteCoin = profitableBotDetails.quoteCoinSymbol ?: "",
                                assetsCount = profitableBotDetails.profitableBotAssets.size.toString(),
                                percent = profitableBotDetails.rebalancePercent ?: ""
                            )
                        } else {
                            // isPortfolioSideRight picks which list is the portfolio:
                            // selectedMarkets or selectedAssets (mended: the sides were swapped
                            // here, unlike runIfValid and the create request, where the right
                            // side is the markets). The same side also gives the count.
                            val assets =
                                if (isPortfolioSideRight) model.selectedMarkets.joinToString(
                                    "-",
                                    transform = { it.baseCoin?.symbol.orEmpty() }
                                )
                                else model.selectedAssets.joinToString(
                                    "-",
                                    transform = { it.coinSymbol }
                                )
                            // The quote coin is sent as the label of the selected MarketType. With
                            // the PERCENT condition the percent comes from the active chip, and
                            // any other condition sends "1". For example, two selected markets on
                            // the Right side send assetsCount "2".
                            GetMinInvestmentAmountRequest.SmartRebalance(
                                baseCoin = assets,
                                quoteCoin = model.selectedQuoteCoin.toLabel(),
                                assetsCount = if (isPortfolioSideRight) model.selectedMarkets.size.toString()
                                else model.selectedAssets.size.toString(),
                                percent = if (rbConditionType == ReBalancingConditionType.PERCENT)
                                    percentReBalanceType.toPercentChangeValue()
                                else "1"
                            )
                        }

                    // While loading, the form keeps the last minimum, and an error clears it. On
                    // success the amount is stored as a plain string passed through
                    // truncateDecimals(0). Data that is not a MinInvestmentAmount gives null,
                    // which setMinAmount turns into an empty string.
                    collectFlow(
                        flow = getMinInvestmentAmountUseCase(request),
                        onLoading = { setMinAmount(null, loading = true) },
                        showLoading = false,
                        action = action,
                        onError = { setMinAmount(null, loading = false) },
                        onSuccess = { result ->
                            setMinAmount((result.data as? MinInvestmentAmount)?.minAmount?.toPlainString()?.truncateDecimals(0), loading = false)
                        }
                    )
                }

            }

            is CreateSmartReBalanceUiAction.LoadCoinInfo -> {
                val baseCoinSymbol = action.baseCoin
                val quoteCoinSymbol = action.quoteCoin
                val actionInfo = action
                // On success, the market details and both symbols are written onto the current
                // model. handleLoadCoinInfo then runs in viewModelScope, after that state is set.
                collectFlow(
                    flow = getMarketDetailsUseCase.invoke(baseCoinSymbol, quoteCoinSymbol),
                    action = actionInfo,
                    onSuccess = { result ->
                        currentState().uiModel?.let { model ->
                            setState(StickyState.Success(model.copy(marketInformation = MarketInformation(result.data as MarketDetails), baseCoinSymbol = baseCoinSymbol, quoteCoinSymbol = quoteCoinSymbol)))
                        }
                        viewModelScope.launch { handleLoadCoinInfo() }
                    }
                )
                // Dispatched right after the details request is started and outside its callbacks,
                // so the risk check runs whether or not the details load.
                dispatch(
                    CreateSmartReBalanceUiAction.CheckCoinRiskWarning(
                        baseCoinSymbol,
                        quoteCoinSymbol
                    )
                )
            }

            is CreateSmartReBalanceUiAction.GetUserBalance -> {

                currentState().uiModel?.let { model ->
                    val selectedCoin = currentState().uiModel?.selectedQuoteCoin

                    // The label of the selected quote coin names the asset whose details are
                    // fetched.
                    val quoteCoin = selectedCoin?.toLabel() ?: ""

                    // Each callback re-reads currentState() instead of using the model captured
                    // above, so changes made while the request runs are kept. Loading and failure
                    // only change assetsViewState. Success stores availableValue (null when the
                    // data is not AssetDetails) and sets Content; estimatedAmountText shows "---"
                    // for a null balance.
                    collectFlow(
                        flow = getAssetsDetailsUseCase(quoteCoin),
                        onLoading = { currentState().uiModel?.let { current -> setState(StickyState.Success(current.copy(userAssets = current.userAssets.copy(assetsViewState = ViewState.Loading)))) } },
                        action = action,
                        showLoading = false,
                        onError = { currentState().uiModel?.let { current -> setState(StickyState.Success(current.copy(userAssets = current.userAssets.copy(assetsViewState = ViewState.Failed)))) } },
                        onSuccess = { result ->
                            currentState().uiModel?.let { current ->
                                setState(StickyState.Success(current.copy(userAssets = current.userAssets.copy(userBalance = (result.data as? AssetDetails)?.asset?.availableValue, assetsViewState = ViewState.Content))))
                            }
                        }
                    )
                }
            }

            is CreateSmartReBalanceUiAction.SubscribeToNewMarketUpdates -> {
                // Hands the action and the shared socket manager to the handler.
                // MarketDetailsChanged is the branch that writes pushed market details into the
                // form.
                handleSubscribeToNewMarketUpdates(
                    action = action,
                    proSocketManager = proSocketManager
                )
            }

            is CreateSmartReBalanceUiAction.MarketDetailsChanged -> {
                // Replaces only the market details. estimatedAmountText and
                // ChangeInvestmentPercentage both take their decimal count from these details, so
                // later amounts use the new value.
                currentState().uiModel?.let { model ->
                    val newModel = model.copy(
                        marketInformation = model.marketInformation.copy(
                            marketDetails = action.updatedMarketDetails
                        )
                    )
                    setState(StickyState.Success(newModel))
                }
            }


            is CreateSmartReBalanceUiAction.QuoteCoinBalanceChanged -> {
                currentState().uiModel?.let { model ->
                    // Filter for the coin that matches the CURRENT selected quote coin
                    if (action.coinSymbol == model.selectedQuoteCoin.toLabel()) {
                        // Only a balance for the selected quote coin reaches this point.
                        // BigDecimal.toPlainString stores it without exponent notation, so 1E+3 is
                        // stored as "1000".
                        val updatedAssets = model.userAssets.copy(
                            userBalance = action.availableCoinBalance.toPlainString()
                        )
                        val updatedModel = model.copy(userAssets = updatedAssets)
                        setState(StickyState.Success(updatedModel))
                    }
                }
            }

            is CreateSmartReBalanceUiAction.SelectedCoinsChanged -> {

                val uiModel = currentState().uiModel

                // Only isUserLoggedIn and ratingIsEnable are carried over, each false when
                // missing; every other general state takes its default. The fresh model from the
                // secondary constructor clears selections, amounts, errors and the profitable bot
                // id before LoadCoinInfo loads the new pair.
                val generalStates = GeneralStates(
                    isUserLoggedIn = uiModel?.generalStates?.isUserLoggedIn ?: false,
                    ratingIsEnable = currentState().uiModel?.generalStates?.ratingIsEnable
                        ?: false
                )
                setUiModel(CreateSmartReBalanceUiModel(generalStates))
                dispatch(
                    CreateSmartReBalanceUiAction.LoadCoinInfo(action.baseCoin, action.quoteCoin)
                )
            }

            is CreateSmartReBalanceUiAction.CreateBot -> {
                // Creating a new bot from the form is left to handleCreateBot. Copying a ranked
                // bot goes through CreateCopyBot below.
                handleCreateBot(
                    action = action,
                    createSmartRebalanceBotUseCase = createSmartRebalanceBotUseCase
                )
            }

            is CreateSmartReBalanceUiAction.CreateCopyBot -> {
                // Validates the amount before anything is sent. An amount above the balance, an
                // empty amount, or an amount below the minimum each sets
                // assetsInvestmentValueError, and any of them stops the branch.
                currentState().uiModel?.let { model ->
                    val investmentInfo = model.investmentAndAmountLimits
                    // The copied bot's details are cast to SmartRebalanceProfitableDetails. With
                    // no details the cast gives null, and every request field taken from them
                    // becomes null or empty.
                    val profitableBotDetails =
                        model.profitableBotDetails?.botDetail as SmartRebalanceProfitableDetails?

                    var modifiedUiModel = currentState().uiModel

                    val minAmount = ConversionUtil.parseBigDecimal(
                        investmentInfo.investmentMinAmount, 7, false
                    )
                    val investedAmount = ConversionUtil.parseBigDecimal(
                        investmentInfo.investmentAmountString, 7, false
                    )

                    val userBalance =
                        ConversionUtil.parseBigDecimal(model.userAssets.userBalance, 7, false)

                    // Later checks overwrite earlier messages. With a balance of 100, a minimum of
                    // 500 and an amount of 200, the maximum check first sets its error and the
                    // minimum check then replaces it. An amount of 0 passes the balance check and
                    // gets the empty-amount error.
                    var isErrorOccurred = false

                    // Check for maximum investment amount error
                    if (investedAmount > userBalance) {
                        isErrorOccurred = true
                        modifiedUiModel = modifiedUiModel?.copy(
                            errorHandling = modifiedUiModel.errorHandling.copy(
                                assetsInvestmentValueError = InfoType.Error(
                                    UiText.StringResource(
                                        R.string.bots_max_investment_amount_error,
                                        userBalance.toPlainString()
                                            ?.formatWithGrouping(),
                                    )
                                )
                            )
                        )
                    }

                    // Check for empty amount error (mended: == ZERO also compared the scale, and the
                    // parsed amount has seven decimals, so an empty amount was never caught)
                    if (investedAmount.signum() == 0) {
                        isErrorOccurred = true
                        modifiedUiModel = modifiedUiModel?.copy(
                            errorHandling = modifiedUiModel.errorHandling.copy(
                                assetsInvestmentValueError = InfoType.Error(
                                    UiText.StringResource(R.string.investment_amount_empty_error)
                                )
                            )
                        )
                    }

                    // Check for minimum investment amount error (mended: it was raised for an amount
                    // above the minimum instead of below it)
                    else if (minAmount.signum() != 0 && investedAmount.isLessThan(
                            minAmount
                        )
                    ) {
                        // Reached only for a non-empty amount and a minimum that is not zero, so a
                        // minimum that parses to zero never raises this error.
                        isErrorOccurred = true
                        modifiedUiModel = modifiedUiModel?.copy(
                            errorHandling = modifiedUiModel.errorHandling.copy(
                                assetsInvestmentValueError = InfoType.Error(
                                    UiText.StringResource(
                                        R.string.bots_spot_grid_min_investment_amount_error,
                                        investmentInfo.investmentMinAmount
                                            .formatWithGrouping(),
                                        model.selectedQuoteCoin.toDisplayName()
                                    )
                                )
                            )
                        )

                    }

                    if (isErrorOccurred) {
                        // The error model is published, and no request is sent.
                        setUiModel(modifiedUiModel)
                        return
                    }

                    // Parsed the same way as investedAmount, so the value sent equals the one that
                    // passed validation.
                    val investmentAmount = ConversionUtil.parseBigDecimal(
                        investmentInfo.investmentAmountString, 7, false
                    )
                    // TIME maps to 2. Every other case, including missing details, maps to 1.
                    val rebalanceCheckType = if (profitableBotDetails?.rebalanceCheckType == RebalanceCheckType.TIME) 2 else 1
                    val rebalanceCheckTypeValue = profitableBotDetails?.rebalancePercent
                    val rebalanceTime = profitableBotDetails?.rebalancePeriod?.value
                    val limitType = profitableBotDetails?.limitType?.key
                    val finalProfitAmountLimit = profitableBotDetails?.profitLimit
                    val finalLossAmountLimit = profitableBotDetails?.lossLimit
                    // Each copied asset keeps its symbol (empty when null) and its percent. The
                    // third field is always null here.
                    val selectedAssets =
                        arrayListOf<SmartRebalanceSelectedMarketItem>().apply {
                            profitableBotDetails?.profitableBotAssets?.forEach { item ->
                                val assetItem = SmartRebalanceSelectedMarketItem(
                                    item.symbol
                                        ?: "",
                                    item.percent,
                                    null
                                )
                                add(assetItem)
                            }
                        }
                    val label = profitableBotDetails?.quoteCoinSymbol ?: ""
                    // A bot id that is not a whole number becomes null.
                    val profitableBotId =
                        model.generalStates.profitableBotId?.toLongOrNull()

                    // Loading marks the create button as loading on the model captured at the
                    // start of this branch. Errors pass through applyErrorsToUiModel, and success
                    // opens the created dialog through onAction.
                    collectFlow(
                        flow = createSmartRebalanceBotUseCase(
                            CreateSmartRebalanceBotRequest(
                                label,
                                investmentAmount,
                                2,
                                rebalanceCheckTypeValue,
                                rebalanceTime,
                                rebalanceCheckType,
                                limitType,
                                finalLossAmountLimit,
                                finalProfitAmountLimit,
                                profitableBotId,
                                selectedAssets
                            )
                        ),
                        onLoading = { setState(StickyState.Success(model.copy(generalStates = model.generalStates.copy(createButtonViewState = ViewState.Loading)))) },
                        action = action,
                        showLoading = false,
                        onError = { error -> setState(StickyState.Success(applyErrorsToUiModel(error.errors))) },
                        onSuccess = { onAction(CreateSmartReBalanceUiAction.ShowBotCreatedDialog) }
                    )

                }
            }

            is CreateSmartReBalanceUiAction.ChangeInvestmentPortfolioType -> {
                // Switching the side only changes investmentPortfolioSwitcherType. Both selected
                // lists are kept, and isPortfolioSideRight decides which one later requests read.
                currentState().uiModel?.let { model ->
                    // Only update if the side is actually changing
                    if (action.textSwitcherSide != model.investmentPortfolioSwitcherType) {
                        val updatedModel = model.copy(
                            investmentPortfolioSwitcherType = action.textSwitcherSide
                        )
                        setState(StickyState.Success(updatedModel))
                    }
                }
            }

            is CreateSmartReBalanceUiAction.ChangeQuoteCoinType -> {
                handleChangeQuoteCoinType(
                    action = action,
                    initState = initState
                )
            }

            is CreateSmartReBalanceUiAction.ChangeInvestmentAmount -> {
                handleChangeInvestmentAmount(
                    action = action
                )
            }

            is CreateSmartReBalanceUiAction.ChangeInvestmentPercentage -> {
                // Turns a percent into an amount: the balance times the percent, divided by 100
                // through divideSafely at the quote coin's decimal count, then cut with
                // RoundingMode.DOWN. For example, a balance of 1000 at 25 percent with 2 decimals
                // gives "250.00".
                val targetPercent = action.percentOfInvestment.toBigDecimal()

                currentState().uiModel?.let { currentModel ->
                    val userBalance = currentState().uiModel?.userAssets?.userBalance
                    val totalBalance = ConversionUtil.parseBigDecimal(userBalance, 7, false)
                    val market = currentState().uiModel?.marketInformation?.marketDetails?.market
                    val precision = ConversionUtil.parseIntSafe(market?.quoteCoinDecimal)
                    val exactAmount = (totalBalance * targetPercent).divideSafely(
                            num = BigDecimal(100),
                            scale = precision
                        )
                        .setScale(precision, RoundingMode.DOWN).toPlainString().let { result ->
                            // A zero amount leaves the field empty
                            if (result.toBigDecimalOrNull()?.signum() == 0) "" else result
                        }

                    // The percent is stored as sent, and any earlier amount error is cleared along
                    // with the new amount.
                    currentModel.copy(
                        investmentAndAmountLimits = currentModel.investmentAndAmountLimits.copy(
                            investmentAmountString = exactAmount,
                            investmentPercentage = action.percentOfInvestment
                        ),
                        errorHandling = currentModel.errorHandling.copy(
                            assetsInvestmentValueError = null
                        )
                    ).let {
                        setState(StickyState.Success(it))
                    }

                }
            }

            is CreateSmartReBalanceUiAction.ChangeReBalancingConditionType -> {
                currentState().uiModel?.let { model ->
                    val newConditionType = action.rebalanceConditionType

                    if (newConditionType != model.selectedReBalanceCondition) {
                        val updatedModel = model.copy(
                            selectedReBalanceCondition = newConditionType,
                        )

                        // The new condition is published before the refetch because GetMinAmount
                        // reads currentState() and must send the new condition's percent. A repeat
                        // of the current condition changes nothing and triggers no request.
                        setState(StickyState.Success(updatedModel))
                        runIfValid(model) { onAction(CreateSmartReBalanceUiAction.GetMinAmount(null)) }
                    }
                }
            }

            is CreateSmartReBalanceUiAction.ChangePercentReBalanceValue -> {
                currentState().uiModel?.let { model ->
                    val newPercentReBalanceType = action.rebalanceChangeType

                    if (newPercentReBalanceType != model.activePercentChips) {
                        val updatedModel = model.copy(
                            activePercentChips = newPercentReBalanceType,
                        )

                        setState(StickyState.Success(updatedModel))
                        // The active chip sets the percent sent in the minimum-investment request,
                        // so a new chip triggers a new request once runIfValid allows it.
                        runIfValid(model) { onAction(CreateSmartReBalanceUiAction.GetMinAmount(null)) }
                    }
                }

            }

            is CreateSmartReBalanceUiAction.ChangeTimeReBalanceValue -> {
                currentState().uiModel?.let { model ->
                    val newTimeRebalanceType = action.timeRebalanceType

                    if (newTimeRebalanceType != model.activeTimeChips) {
                        val updatedModel = model.copy(
                            activeTimeChips = newTimeRebalanceType,
                        )
                        // The time chip is not part of the minimum-investment request, so unlike
                        // the percent chip no refetch follows.
                        setState(StickyState.Success(updatedModel))
                    }
                }
            }

            is CreateSmartReBalanceUiAction.ChangeProfitAndLossLimitType -> {
                currentState().uiModel?.let { model ->
                    val newLimitType = action.limitType

                    // Both typed limits and both computed final amounts are emptied, so no value
                    // entered under the old type remains. Choosing the type already set does
                    // nothing.
                    if (newLimitType != model.investmentAndAmountLimits.profitAndLossLimitType) {
                        // Clear limit-related inputs when switching types
                        val updatedModel = model.copy(
                            investmentAndAmountLimits = model.investmentAndAmountLimits.copy(
                                profitLimitValueString = "",
                                lossLimitValueString = "",
                                // Set new limit type
                                profitAndLossLimitType = newLimitType,
                                finalProfitAmount = "",
                                finalLossAmount = ""
                            ),
                        )

                        setState(StickyState.Success(updatedModel))
                    }
                }
            }

            CreateSmartReBalanceUiAction.ToggleProfitAndLossCheckBox -> {
                // Flips the enable flag inside investmentAndAmountLimits. The typed limit values
                // are kept, so switching back on shows them again.
                currentState().uiModel?.let { model ->
                    val newLimitEnable = !model.investmentAndAmountLimits.profitAndLossLimitEnable

                    val updatedModel = model.copy(
                        investmentAndAmountLimits = model.investmentAndAmountLimits.copy(
                            profitAndLossLimitEnable = newLimitEnable
                        )
                    )

                    setState(StickyState.Success(updatedModel))
                }
            }


            is CreateSmartReBalanceUiAction.ChangeLossLimitValue -> {
                // Loss and profit limit edits are handled outside this file.
                // CalculateLossPercentageAmount and CalculateProfitPercentageAmount further down
                // are separate actions.
                handleChangeLossLimitValue(
                    action = action
                )
            }

            is CreateSmartReBalanceUiAction.ChangeProfitLimitValue -> {
                handleChangeProfitLimitValue(
                    action = action
                )
            }


            CreateSmartReBalanceUiAction.ToggleSelectCurrency -> {
                handleToggleSelectCurrency()
            }

            is CreateSmartReBalanceUiAction.ChangeFilter -> {
                handleChangeFilter(action)
            }

            is CreateSmartReBalanceUiAction.GetMarkets -> {
                // Requests the next page of markets for the selected quote coin, using the current
                // search text and sort keys, 20 per page.
                currentState().uiModel?.let { model ->

                    val selectedSortType = model.selectedSortType?.sortTypeToKey()
                    val quoteCoin = model.selectedQuoteCoin.toLabel()
                    val selectedSortDirection = model.selectedSortDirection?.sortDirectionToKey()
                    // The page requested is the nextKey of the current paging state, sent as a
                    // string.
                    val pageNumber = model.marketPagingState.nextKey.toString()

                    // Loading sets isLoading and clears isError, and an error does the reverse.
                    // Both keep the markets already loaded, and each callback re-reads the current
                    // model.
                    collectFlow(
                        flow = getMarketsListUseCase.getMarketsList(
                            selectedSortType,
                            selectedSortDirection,
                            null,
                            model.searchMarketText,
                            false,
                            false,
                            true,
                            quoteCoin,
                            null,
                            pageNumber,
                            "20"
                        ),
                        onLoading = { currentState().uiModel?.let { setState(StickyState.Success(it.copy(marketPagingState = it.marketPagingState.copy(isLoading = true, isError = false)))) } },
                        action = action,
                        showLoading = false,
                        onError = { currentState().uiModel?.let { setState(StickyState.Success(it.copy(marketPagingState = it.marketPagingState.copy(isLoading = false, isError = true)))) } },
                        onSuccess = { result ->
                            // The page's markets are added after those already listed; the last
                            // page keeps the next key where it is.
                            currentState().uiModel?.let { current ->
                                val pagingState = current.marketPagingState
                                val page = result.data as Pagination<MarketListItem>
                                // The page is final when the server's lastPage equals the
                                // requested key, as with nextKey 3 and lastPage "3".
                                val finalPage = page.lastPage == pagingState.nextKey.toString()
                                setState(StickyState.Success(current.copy(marketPagingState = pagingState.addedPage(page.results.orEmpty(), finalPage))))
                            }
                        }
                    )
                }
            }

            is CreateSmartReBalanceUiAction.GetUserAssets -> {
                // The user-asset list has its own paging state and search text in the model and is
                // loaded by its handler, separately from the markets.
                handleGetUserAssets(
                    action = action,
                    getSmartRebalanceBotUserAssetsUseCase = getSmartRebalanceBotUserAssetsUseCase
                )
            }

            is CreateSmartReBalanceUiAction.SelectMarket -> {
                handleSelectMarket(
                    action = action
                )
            }

            is CreateSmartReBalanceUiAction.RemoveMarket -> {
                handleRemoveMarket(action = action)
            }

            CreateSmartReBalanceUiAction.AddMarketsToSelectedMarkets -> {
                handleAddMarketsToSelectedMarkets()
            }

            is CreateSmartReBalanceUiAction.SelectAsset -> {
                handleSelectAsset(action = action)
            }

            is CreateSmartReBalanceUiAction.RemoveAsset -> {
                handleRemoveAsset(action = action)
            }

            CreateSmartReBalanceUiAction.AddAssetsToSelectedAssets -> {
                handleAddAssetsToSelectedAssets()
            }

            is CreateSmartReBalanceUiAction.ChangeSearchMarketTextValue -> {
                handleChangeSearchMarketTextValue(action = action)
            }

            is CreateSmartReBalanceUiAction.ChangeSearchAssetTextValue -> {
                handleChangeSearchAssetTextValue(action = action)
            }

            CreateSmartReBalanceUiAction.ObserveDebounceMarketSearch -> {
                val scope = viewModelScope
                // debounceSearch watches the market search text selected from stateFlow. When
                // shouldSearchDebounceResetState() allows it, the market search handler is
                // launched in viewModelScope.
                debounceSearch(
                    stateFlow,
                    { it.uiModel?.searchMarketText.orEmpty() },
                    { if (shouldSearchDebounceResetState()) viewModelScope.launch { handleObserveDebounceMarketSearch() } },
                    scope
                )
            }

            CreateSmartReBalanceUiAction.ResetPagingState -> {
                handleResetPagingState()
            }

            is CreateSmartReBalanceUiAction.ChangeEqualReBalancingValue -> {
                handleChangeEqualReBalancingValue(action = action)
            }

            CreateSmartReBalanceUiAction.EqualizeSelectedMarkets -> {
                handleEqualizeSelectedMarkets()
            }

            is CreateSmartReBalanceUiAction.OnPrefixedNumericAction -> {
                handleOnPrefixedNumericAction(action = action)
            }

            CreateSmartReBalanceUiAction.HandleRebalancePercentAllocationError -> {
                // Runs without arguments, so the handler reads everything it needs from the
                // current state.
                handleRebalancePercentAllocationError()
            }

            is CreateSmartReBalanceUiAction.PrefixedNumericChangeValue -> {
                handlePrefixedNumericChangeValue(action = action)
            }

            is CreateSmartReBalanceUiAction.CalculateLossPercentageAmount -> {
                calculateLossPercentageAmount()
            }

            is CreateSmartReBalanceUiAction.CalculateProfitPercentageAmount -> {
                calculateProfitPercentageAmount()
            }

            is CreateSmartReBalanceUiAction.ChangeSelectedAssetInvestmentPercentValue -> {
                handleChangeSelectedAssetInvestmentPercentValue(action = action)
            }

            is CreateSmartReBalanceUiAction.ChangeMarket -> {
                handleChangeMarket(action = action)
            }

            CreateSmartReBalanceUiAction.ClearMarketPagingState -> {
                handleClearMarketPagingState()
            }

            CreateSmartReBalanceUiAction.UnsubscribeSocket -> {
                // Uses the same handler that onCleared calls, so unsubscribing on demand and on
                // clearing behave alike.
                handleUnsubscribeSocket(proSocketManager = proSocketManager)
            }

            CreateSmartReBalanceUiAction.ObserveDebounceAssetSearch -> {
                val scope = viewModelScope
                // Same debounce pattern as the market search, but it watches searchUserAssetsText
                // and runs the asset search handler.
                debounceSearch(
                    stateFlow,
                    { it.uiModel?.searchUserAssetsText.orEmpty() },
                    { if (shouldSearchDebounceResetState()) viewModelScope.launch { handleObserveDebounceAssetSearch() } },
                    scope
                )
            }

            CreateSmartReBalanceUiAction.ShowBotCreatedDialog -> {
                handleShowBotCreatedDialog()
            }

            CreateSmartReBalanceUiAction.ResetToInitState -> {
                // Passes the shared default model from initState to the reset handler.
                handleResetToInit(initialUiModel = initState)
            }

            CreateSmartReBalanceUiAction.OnDepositClicked -> {
                // Without a model nothing happens. A logged-out user is sent to mobile
                // authentication instead of a deposit.
                val uiModelInfo = currentState().uiModel ?: return
                if (!uiModelInfo.generalStates.isUserLoggedIn) {
                    setState(
                        LooseState.Navigation(
                            route = NavRoutes.AuthenticationNav.Mobile
                        )
                    )
                } else {
                    // TomanMarketType leads to DepositCash, and every other quote coin leads to
                    // the network chooser.
                    val action =
                        if (currentState().uiModel?.selectedQuoteCoin == MarketType.TomanMarketType)
                            CreateSmartReBalanceUiAction.DepositCash
                        else
                            CreateSmartReBalanceUiAction.NavigateToNetworkChooserSheet
                    dispatch(action)
                }
            }


            CreateSmartReBalanceUiAction.DepositCash -> {
                handleDepositCash()
            }


            CreateSmartReBalanceUiAction.DepositUSDT -> {
                handleDepositUsdt()
            }

            CreateSmartReBalanceUiAction.NavigateToNetworkChooserSheet -> {
                currentState().uiModel?.let {
                    // The chooser route always names TetherMarketType, whatever quote coin is
                    // selected. The model is only checked for presence.
                    val route = NavRoutes.Wallet.NetworkChooserBottomSheetRoute(
                        symbol = MarketType.TetherMarketType.toLabel(),
                        faName = MarketType.TetherMarketType.toDisplayName()
                    )
                    setState(
                        LooseState.Navigation(
                            route = route
                        )
                    )
                }
            }


            CreateSmartReBalanceUiAction.NavigateToDepositCurrency -> {
                handleNavigateToDepositCurrency()
            }


            is CreateSmartReBalanceUiAction.DepositNetworkSelected -> {
                handleDepositNetworkSelected(
                    action = action,
                    depositWithdrawUtil = depositWithdrawUtil
                )
            }


            CreateSmartReBalanceUiAction.NavigateToBuyCurrency -> {
                handleNavigateToBuyCurrency()
            }


            CreateSmartReBalanceUiAction.ShowCoinChooseSheet -> {
                handleShowCoinChooseSheet()
            }

            CreateSmartReBalanceUiAction.DismissCoinChooseSheet -> {
                handleDismissCoinChooseSheet()
            }

            is CreateSmartReBalanceUiAction.GetProfitableBotDetails -> {
                // Fetches the ranked bot's details for the copy flow, the same action
                // CheckUserLoggedIn dispatches when a bot id is given.
                handleGetProfitableBotDetails(
                    action = action,
                    getProfitableBotDetailsUseCase = getProfitableBotDetailsUseCase
                )
            }

            CreateSmartReBalanceUiAction.ChangeStateFromCopyToCreate -> {
                handleChangeStateFromCopyToCreate()
            }

            CreateSmartReBalanceUiAction.GetActiveRatingBots -> {
                handleGetActiveRatingBots(
                    getActiveRatingStrategiesUseCase = getActiveRatingStrategiesUseCase
                )
            }

            is CreateSmartReBalanceUiAction.CheckCoinRiskWarning -> {
                // The lambda passes isLifecycleActive by reference, so the handler sees the flag
                // as it is when the lambda is called, not when this action was sent.
                handleCheckCoinRiskWarning(
                    { isLifecycleActive },
                    action,
                    getCoinRiskWarningUseCase,
                    hasHighRiskAlertItemUseCase,
                    addHighRiskAlertItemUseCase
                )
            }

            CreateSmartReBalanceUiAction.CancelGetCoinRiskWarning -> {
                // When no job is held, the ?. call does nothing. Clearing the field afterwards
                // leaves no cancelled job behind for a later cancel.
                coinRiskWarningJob?.cancel()
                coinRiskWarningJob = null
            }
            is CreateSmartReBalanceUiAction.SetLifecycleState -> {
                // Only the flag changes; no state is published.
                isLifecycleActive = action.isActive
            }
        }
    }

}
