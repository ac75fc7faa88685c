package com.cytario.trade.presentation.lite.confirm_order

import androidx.lifecycle.SavedStateHandle
import app.trade.confirmorder.ConfirmOrderNavigationMapper
import app.trade.confirmorder.ConfirmOrderStateProvider
import com.cytario.analytics.data.repository.AnalyticsRepositoryImpl
import com.cytario.analytics.domain.model.WEEvent
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.lite.otc.domain.entity.CoinBuy
import com.cytario.services.lite.otc.domain.entity.CoinSell
import com.cytario.services.lite.otc.domain.entity.OTCOrderType
import com.cytario.services.lite.otc.domain.usecase.BuyCoinUseCase
import com.cytario.services.lite.otc.domain.usecase.SellCoinUseCase
import com.cytario.util.common.ext.orPlaceholder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Confirms an OTC buy or sell order using the values passed in `navArgs`. It starts in a success
 * state with the button showing content.
 */
@HiltViewModel
class ConfirmOrderScreenViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val analyticsRepository: AnalyticsRepositoryImpl,
    private val buyCoinUseCase: BuyCoinUseCase,
    private val sellCoinUseCase: SellCoinUseCase,
) : BaseViewModel<ConfirmOrderScreenUiModel, UiState<ConfirmOrderScreenUiModel>, ConfirmOrderScreenUiActions>(
    initialState = StickyState.Success(
        model =
            ConfirmOrderScreenUiModel(
                buttonViewState = ViewState.Content,
            ),
    ),
) {
    /**
     * This must be set before `OnConfirmClicked` is handled. Otherwise reading it throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var navArgs: NavRoutes.Trade.ConfirmOrderScreenRoute

    override fun handleAction(action: ConfirmOrderScreenUiActions) {
        when (action) {
            // Closing only pops this screen and does not send any request.
            ConfirmOrderScreenUiActions.OnCloseClicked -> updateLooseState(LooseState.PopUp(false))

            ConfirmOrderScreenUiActions.OnConfirmClicked -> {
                // The analytics event is logged before the order request starts, so it is recorded
                // even when the request later fails.
                navArgs.let {
                    val orderType = OTCOrderType.toAnalyticsType(it.orderType)
                    // A missing symbol is logged as "-" rather than null.
                    val baseSymbol = it.coin.symbol.orPlaceholder("-")
                    val quoteSymbol = it.baseCoin.symbol.orPlaceholder("-")
                    analyticsRepository.logEvent(
                        WEEvent.OTCInitiated(
                            orderType = orderType,
                            quoteSymbol = baseSymbol,
                            baseSymbol = quoteSymbol,
                            totalCost = it.total,
                            amount = it.amount,
                            price = it.total,
                        )
                    )
                }
                // Only `Buy` takes the buy path. Every other order type is sent as a sell.
                when (navArgs.orderType) {
                    OTCOrderType.Buy -> {
                        // A buy request carries `navArgs.amount`, while the sell request below
                        // carries `navArgs.total`. `showLoading = false` leaves progress display
                        // to the request and error state providers.
                        buyCoinUseCase(
                            buyCoinRequest =
                                CoinBuy(
                                    baseCoinCode = navArgs.amount,
                                    baseCoinSymbol = navArgs.baseCoin.symbol,
                                    quoteCoinSymbol = navArgs.coin.symbol,
                                ),
                        ).executeUseCase(
                            onRequestState = ConfirmOrderStateProvider.buyRequestState(viewModel = this),
                            onErrorState = ConfirmOrderStateProvider.buyErrorState(viewModel = this),
                            navigation = ConfirmOrderNavigationMapper.buyNavigation(args = navArgs),
                            errorToast = action,
                            showLoading = false,
                        )
                    }

                    else -> {
                        // The sell request uses the same symbol mapping as the buy request.
                        sellCoinUseCase(
                            sellCoinRequest =
                                CoinSell(
                                    baseCoinCode = navArgs.total,
                                    baseCoinSymbol = navArgs.baseCoin.symbol,
                                    quoteCoinSymbol = navArgs.coin.symbol,
                                ),
                        ).executeUseCase(
                            onRequestState = ConfirmOrderStateProvider.sellRequestState(viewModel = this),
                            onErrorState = ConfirmOrderStateProvider.sellErrorState(viewModel = this),
                            navigation = ConfirmOrderNavigationMapper.sellNavigation(args = navArgs),
                            errorToast = action,
                            showLoading = false,
                        )
                    }
                }
            }
        }
    }
}
