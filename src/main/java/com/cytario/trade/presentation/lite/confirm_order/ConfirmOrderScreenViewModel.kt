/*
 * Confirms an OTC buy or sell order whose details arrive as navigation route arguments, then
 * submits it and sends the user onward. The screen starts in a success state with the button
 * showing content. A confirm tap logs an analytics event, picks the buy or sell use case and
 * collects its flow, switching the button to loading and back. An error is shown as a message. A
 * success navigates to the order details screen, popping back to the buy-and-sell route.
 */
package com.cytario.trade.presentation.lite.confirm_order

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import com.cytario.core.navigation.createNavTypeMap
import kotlin.reflect.typeOf
import com.cytario.analytics.data.repository.AnalyticsRepositoryImpl
import com.cytario.analytics.domain.model.WEEvent
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.lite.otc.domain.entity.BuyResult
import com.cytario.services.lite.otc.domain.entity.CoinBuy
import com.cytario.services.lite.otc.domain.entity.SellResult
import com.cytario.services.lite.otc.domain.entity.OTCOrderType.Companion.toTypeName
import com.cytario.services.lite.otc.domain.entity.CoinSell
import com.cytario.services.lite.otc.domain.entity.OTCOrderType
import com.cytario.services.lite.otc.domain.usecase.BuyCoinUseCase
import com.cytario.services.lite.otc.domain.usecase.SellCoinUseCase
import com.cytario.util.common.ext.orPlaceholder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Hilt supplies the saved state that holds the route arguments, the analytics repository and the
 * two order use cases. The initial model shows the button as plain content, not loading.
 */
@HiltViewModel
class ConfirmOrderScreenViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val analyticsRepository: AnalyticsRepositoryImpl,
    private val buyCoinUseCase: BuyCoinUseCase,
    private val sellCoinUseCase: SellCoinUseCase,
) : BaseViewModel<ConfirmOrderScreenUiModel, UiState<ConfirmOrderScreenUiModel>, ConfirmOrderScreenUiActions>(
    initialState = StickyState.Success(
        uiModel =
            ConfirmOrderScreenUiModel(
                buttonViewState = ViewState.Content,
            ),
    ),
) {
    /** The order to confirm, from the route this screen was opened with. */
    val navArgs: NavRoutes.Trade.ConfirmOrderScreenRoute = savedStateHandle.toRoute<NavRoutes.Trade.ConfirmOrderScreenRoute>(createNavTypeMap(typeOf<OTCOrderType>()))

    /**
     * Close sends a one-off pop-up state. Confirm logs the event, then submits and collects the
     * order.
     */
    override fun handleAction(action: ConfirmOrderScreenUiActions) {
        when (action) {
            ConfirmOrderScreenUiActions.OnCloseClicked -> sendLooseState(LooseState.PopUp(false))

            // Each tap starts a new request collection. On success the tracking code is read from
            // a `BuyResult` or a `SellResult`, and any other result type gives an empty `tradeId`.
            // On error a null message is shown as an empty string.
            ConfirmOrderScreenUiActions.OnConfirmClicked -> {
                // The event is logged before the request starts, so it is recorded even if the
                // order later fails. Missing coin symbols are sent with "-" as the placeholder,
                // and `price` is reported as the crypto value.
                navArgs.let {
                    analyticsRepository.logEvent(
                        WEEvent.OTCInitiated(
                            type = it.orderType.toTypeName(),
                            marketSymbol = it.coin.orPlaceholder("-"),
                            cryptoSymbol = it.baseCoin.orPlaceholder("-"),
                            cryptoAmount = it.baseCoinAmount,
                            marketValue = it.coinAmount,
                            cryptoValue = it.price,
                        )
                    )
                }
                // Only `Buy` takes the buy path. Every other order type is sent as a sell. A buy
                // pays the quote amount (`coinAmount`); a sell gives the base amount.
                val request = when (navArgs.orderType) {
                    // Both requests use `baseCoin` as the base symbol and `coin` as the quote
                    // symbol, so the trading pair is the same whichever side is traded.
                    OTCOrderType.Buy -> buyCoinUseCase(
                        CoinBuy(amount = navArgs.coinAmount, baseCoinSymbol = navArgs.baseCoin, quoteCoinSymbol = navArgs.coin)
                    )

                    else -> sellCoinUseCase(
                        CoinSell(amount = navArgs.baseCoinAmount, baseCoinSymbol = navArgs.baseCoin, quoteCoinSymbol = navArgs.coin)
                    )
                }
                // The button shows the request's progress; a failure leaves the sheet open with
                // the message, a success opens the order's receipt.
                collectFlow(
                    request,
                    action = action,
                    showLoading = false,
                    onLoading = { setUiModel(ConfirmOrderScreenUiModel(buttonViewState = ViewState.Loading)) },
                    onError = { error ->
                        setUiModel(ConfirmOrderScreenUiModel(buttonViewState = ViewState.Content))
                        sendLooseState(LooseState.ShowMessage(isError = true, message = error.message.orEmpty(), action = action))
                    },
                    onSuccess = { result ->
                        setUiModel(ConfirmOrderScreenUiModel(buttonViewState = ViewState.Content))
                        val trackingCode = (result.data as? BuyResult)?.trackingCode ?: (result.data as? SellResult)?.trackingCode
                        sendLooseState(
                            LooseState.Navigation(
                                NavRoutes.Trade.OrderDetailsScreenRoute(
                                    tradeId = trackingCode.orEmpty(),
                                    coinName = navArgs.baseCoin,
                                    orderType = navArgs.orderType,
                                ),
                                popUpTo = NavRoutes.Trade.BuyAndSellRoute,
                            )
                        )
                    }
                )
            }
        }
    }
}
