/*
 * Drives a coin conversion calculator screen by keeping one CalculatorUiModel, holding two coins,
 * the typed amount, the result texts and market lists, and changing it in reduceState, one branch
 * per CalculatorUiActions value. A typed amount is checked against the from coin's decimal places,
 * stored and submitted to the debouncer, whose collector dispatches Calculate, and the reply is
 * applied by reducer functions. Picking a coin takes two steps: ChooseFromCoin or ChooseToCoin
 * records coinType and opens the picker, and the chosen coin returns as OnSelectCoin, which fills
 * the recorded side and loads that coin's markets. Navigation is emitted as LooseState events.
 */
package com.cytario.pages.presentation.calculator

import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.utils.TradeUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.TopLevelDestination
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.pages.presentation.calculator.action_handlers.CalculatorMarketFilterHandler
import com.cytario.pages.presentation.calculator.action_handlers.calculatorStateReducer
import com.cytario.pages.presentation.calculator.action_handlers.fromCoinStateReducer
import com.cytario.pages.presentation.calculator.action_handlers.getCoinStateReducer
import com.cytario.pages.presentation.calculator.action_handlers.getFromMarketStateReducer
import com.cytario.pages.presentation.calculator.action_handlers.getToMarketStateReducer
import com.cytario.services.lite.otc.domain.entity.Coin
import com.cytario.services.lite.otc.domain.entity.OTCOrderType.Companion.toCode
import com.cytario.pages.presentation.calculator.action_handlers.handleObserveCoinsChange
import com.cytario.pages.presentation.calculator.action_handlers.handleObserveMarkets
import com.cytario.pro.markets.domain.usecase.GetMarketsListUseCase
import com.cytario.services.lite.otc.domain.entity.OTCOrderType
import com.cytario.services.lite.otc.domain.usecase.CalculateUseCase
import com.cytario.services.lite.otc.domain.usecase.GetBaseCoinListUseCase
import com.cytario.services.lite.otc.domain.usecase.GetCoinsListUseCase
import com.cytario.util.common.Debouncer
import com.cytario.util.common.ext.ConversionUtil.parseIntSafe
import com.cytario.util.common.ext.countDecimalDigits
import com.cytario.util.common.ext.orPlaceholder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.launch

/**
 * Starts in a success state with blank amount and value texts, no coins and no coinType, empty
 * market lists and every view state at Content.
 */
@HiltViewModel
class CalculatorViewModel @Inject constructor(
    val tradeUtil: TradeUtil,
    val getCoinsListUseCase: GetCoinsListUseCase,
    val getMarketsListUseCase: GetMarketsListUseCase,
    val calculateUseCase: CalculateUseCase,
    val getBaseCoinListUseCase: GetBaseCoinListUseCase

) : BaseViewModel<CalculatorUiModel, UiState<CalculatorUiModel>, CalculatorUiActions>(
    StickyState.Success(
        CalculatorUiModel(
            fromCoinAmount = "",
            toCoinAmount = "",
            fromCoin = null,
            toCoin = null,
            fromMarkets = persistentListOf(),
            toMarkets = persistentListOf(),
            markets = persistentListOf(),
            valueInUsd = "",
            valueInIrt = "",
            coinType = null,
            isCallingApi = false,
            marketsViewState = ViewState.Content,
            fromCoinButtonViewState = ViewState.Content,
            toCoinButtonViewState = ViewState.Content,
        )
    ),
) {

    /**
     * Amounts from OnEnteredAmount are submitted here, and the collector set up by InitDebouncer
     * dispatches Calculate for what it emits.
     */
    val debouncer = Debouncer<String>(viewModelScope)

    /** The screen's model as it stands. */
    private val uiModel: CalculatorUiModel? get() = uiState.value.uiModel

    /** A coin the coin picker sent back: it fills the side that opened the picker. */
    fun onCoinSelected(coin: Coin) = dispatch(CalculatorUiActions.OnSelectCoin(coin))

    /**
     * InitDebouncer starts the collector that turns submitted amounts into Calculate, the two
     * observe actions call their handlers, and GetDefaultCoins requests page 1 of coins with
     * irtInclude = 1, which getCoinStateReducer applies.
     */
    init {
        sendActions(
            CalculatorUiActions.InitDebouncer,
            CalculatorUiActions.ObserveCoinsChange,
            CalculatorUiActions.ObserveMarkets,
            CalculatorUiActions.GetDefaultCoins,
        )
    }

    override fun reduceState(action: CalculatorUiActions) {
        when (action) {
            CalculatorUiActions.OnBackClick -> {
                emitLooseState(LooseState.PopUp(false))
            }

            CalculatorUiActions.GetDefaultCoins -> {
                launchRequest(
                    request = getCoinsListUseCase(
                        irtInclude = 1,
                        page = 1,
                    ),
                    action = action,
                    onSuccess = { getCoinStateReducer()(it) },
                )
            }


            CalculatorUiActions.ObserveCoinsChange -> {
                handleObserveCoinsChange()
            }

            CalculatorUiActions.ObserveMarkets -> {
                handleObserveMarkets()
            }

            is CalculatorUiActions.OnEnteredAmount -> {
                // Input with more decimal digits than the from coin allows is dropped: with
                // quoteDecimalPlace "2", an input that countDecimalDigits reports as 3 leaves the
                // model unchanged, so the field keeps its old text.
                val digits = action.amount.countDecimalDigits()

                // With no from coin or no decimal place value, the limit is 0.
                val allowedDecimals = uiModel?.fromCoin?.quoteDecimalPlace?.let { parseIntSafe(it) } ?: 0

                if (digits <= allowedDecimals) {
                    updateUiModel(
                        uiModel?.copy(fromCoinAmount = action.amount)
                    )
                    // Clearing the amount also clears the result text, since no Calculate runs for
                    // a blank amount.
                    if (action.amount.isBlank()) {
                        updateUiModel(
                            uiModel?.copy(toCoinAmount = "")
                        )
                    }
                    // A blank field or a lone "." is never submitted, so neither leads to
                    // Calculate.
                    if (action.amount.isNotBlank() && action.amount != ".") {
                        debouncer.submit(action.amount)
                    }

                }
            }

            // Does nothing unless the amount is not blank and both coins are set. Progress shows
            // through isCallingApi, set in onLoading and cleared in onComplete and onError; on
            // success fromCoinStateReducer runs before calculatorStateReducer, and on error only
            // calculatorStateReducer runs.
            CalculatorUiActions.Calculate -> {
                uiModel?.let {
                    val fromCoin = it.fromCoin
                    val toCoin = it.toCoin
                    val fromCoinAmount = it.fromCoinAmount
                    if (fromCoinAmount.isNotBlank()) {
                        fromCoin?.let {
                            toCoin?.let {
                                launchRequest(
                                    request = calculateUseCase(
                                        fromCoin = fromCoin.symbol.orPlaceholder("-"),
                                        toCoin = toCoin.symbol.orPlaceholder("-"),
                                        fromCoinAmount = fromCoinAmount.orPlaceholder("-")
                                    ),
                                    action = action,
                                    showLoading = false,
                                    onLoading = { updateUiModel(uiModel?.copy(isCallingApi = true)) },
                                    onComplete = { updateUiModel(uiModel?.copy(isCallingApi = false)) },
                                    onError = { updateUiModel(uiModel?.copy(isCallingApi = false)); calculatorStateReducer()(it) },
                                    onSuccess = { fromCoinStateReducer()(it); calculatorStateReducer()(it) },
                                )
                            }
                        }
                    }
                }
            }

            CalculatorUiActions.OnNavigateToProTrade -> {
                emitLooseState(LooseState.NavigateToTopLevel(TopLevelDestination.SpotTrade(), true))

            }


            is CalculatorUiActions.OnNavigateToTrade -> {
                // Looks the coin up by symbol among Buy base coins quoted in IRT, one item on page
                // 1. While it runs coinLoadingState replaces the state, and coinContentState
                // restores it on completion or error. On success CalculatorSelectionCallback with
                // id 1 passes the page's first coin, or null, to tradeUtil.updateArgs and returns
                // a navigation to the Trade destination with isWithPopBackStack true, which is
                // emitted.
                viewModelScope.launch {
                    launchRequest(
                        request = getBaseCoinListUseCase(
                            type = OTCOrderType.Buy.toCode().orPlaceholder("-"),
                            symbol = null,
                            search = action.coin.symbol,
                            quote = "IRT",
                            page = 1,
                            perPage = 1

                        ),
                        action = action,
                        showLoading = false,
                        onLoading = { setState(coinLoadingState(action, this@CalculatorViewModel)()) },
                        onComplete = { setState(coinContentState(action, this@CalculatorViewModel)()) },
                        onError = { setState(coinContentState(action, this@CalculatorViewModel)()) },
                        onSuccess = { emitLooseState(CalculatorSelectionCallback(this@CalculatorViewModel, 1)(it) as LooseState<CalculatorUiModel>) }


                    )


                }
            }

            is CalculatorUiActions.OnSelectCoin -> {
                // Any coinType other than FromCoin, including null before either picker was
                // opened, fills the to side; each branch then loads markets for the coin it set.
                if (uiModel?.coinType == CoinType.FromCoin) {
                    updateUiModel(
                        uiModel?.copy(fromCoin = action.coin)
                    )
                    dispatch(CalculatorUiActions.GetFromCoinMarkets)
                } else {
                    updateUiModel(
                        uiModel?.copy(toCoin = action.coin)
                    )
                    dispatch(CalculatorUiActions.GetToCoinMarkets)
                }

            }

            // coinType is set before the picker opens because its coin comes back through
            // OnSelectCoin, which reads coinType to pick the side. The opposite side's symbol goes
            // in as selectedCoin.
            CalculatorUiActions.ChooseFromCoin -> {
                updateUiModel(
                    uiModel?.copy(coinType = CoinType.FromCoin)
                )
                emitLooseState(
                    LooseState.Navigation(
                        NavRoutes.Trade.SelectCoinBottomSheetRoute(
                            selectedCoin = uiModel?.toCoin?.symbol, hasMarket = false
                        )
                    )
                )
            }

            // Mirrors ChooseFromCoin for the to side, passing the from coin's symbol to the
            // picker.
            CalculatorUiActions.ChooseToCoin -> {
                updateUiModel(
                    uiModel?.copy(coinType = CoinType.ToCoin)
                )
                emitLooseState(
                    LooseState.Navigation(
                        NavRoutes.Trade.SelectCoinBottomSheetRoute(
                            selectedCoin = uiModel?.fromCoin?.symbol, hasMarket = false
                        )
                    )
                )
            }


            // Only the two coins trade places; amounts, results and market lists stay as they are,
            // and no Calculate is dispatched.
            CalculatorUiActions.OnSwapCoins -> {
                val fromCoin = uiModel?.fromCoin
                val toCoin = uiModel?.toCoin

                updateUiModel(
                    uiModel?.copy(
                        fromCoin = toCoin,
                        toCoin = fromCoin,
                    )
                )
            }


            // For IRT no request is made: fromMarkets is emptied and return leaves reduceState,
            // which works because let is inline. Otherwise page 1 with 40 markets is requested; on
            // success CalculatorMarketFilterHandler with id 0 gets ui, the model as it was at
            // dispatch, and its state is set before getFromMarketStateReducer runs.
            CalculatorUiActions.GetFromCoinMarkets -> {
                uiModel?.let { ui ->

                    if (ui.fromCoin?.symbol == "IRT") {
                        updateUiModel(
                            uiModel?.copy(fromMarkets = persistentListOf())
                        )
                        return
                    }

                    launchRequest(
                        request = getMarketsListUseCase.getMarketsList(
                            null, null, null, "", false, false, false, null,
                            baseCoinSymbol = ui.fromCoin?.symbol.orPlaceholder("-"),
                            page = "1",
                            perPage = "40",
                        ),
                        action = action,
                        showLoading = false,
                        onLoading = { updateUiModel(uiModel?.copy(marketsViewState = ViewState.Loading)) },
                        onError = { getFromMarketStateReducer()(it) },
                        onSuccess = { setState(CalculatorMarketFilterHandler(this, ui, 0)(it) as UiState<CalculatorUiModel>); getFromMarketStateReducer()(it) }
                    )
                }

            }

            // Same flow as GetFromCoinMarkets for the to coin, with toMarkets emptied for IRT and
            // handler id 1.
            CalculatorUiActions.GetToCoinMarkets -> {
                uiModel?.let { ui ->

                    if (ui.toCoin?.symbol == "IRT") {
                        updateUiModel(
                            uiModel?.copy(toMarkets = persistentListOf())
                        )
                        return
                    }

                    launchRequest(
                        request = getMarketsListUseCase.getMarketsList(
                            null, null, null, "", false, false, false, null,
                            baseCoinSymbol = ui.toCoin?.symbol.orPlaceholder("-"),
                            page = "1",
                            perPage = "40",
                        ),
                        action = action,
                        showLoading = false,
                        onLoading = { updateUiModel(uiModel?.copy(marketsViewState = ViewState.Loading)) },
                        onError = { getToMarketStateReducer()(it) },
                        onSuccess = { setState(CalculatorMarketFilterHandler(this, ui, 1)(it) as UiState<CalculatorUiModel>); getToMarketStateReducer()(it) }
                    )
                }

            }

            // The emitted amount is ignored here; Calculate reads fromCoinAmount from the model
            // when it runs.
            CalculatorUiActions.InitDebouncer -> {
                debouncer.collect {
                    dispatch(CalculatorUiActions.Calculate)
                }
            }
        }
    }

}
