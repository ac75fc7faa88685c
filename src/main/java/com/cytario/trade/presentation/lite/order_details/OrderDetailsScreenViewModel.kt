/*
 * Shows the receipt of one OTC trade whose id comes from the navigation route, and reacts to the
 * receipt's buttons. Every action passes through sendAction into reduceState. The init block
 * queues the details load and a reset of the shared trade arguments. The rating prompt alternates
 * between a custom bottom sheet and the store review, with a shared preference remembering which
 * one comes next.
 */
package com.cytario.trade.presentation.lite.order_details

import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.cytario.core.domain.ordersHistory.OrdersHistoryTab
import com.cytario.core.domain.sharedPref.SharedPref
import com.cytario.core.domain.utils.TradeUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.createNavTypeMap
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.lite.otc.domain.entity.OTCOrderType
import com.cytario.services.lite.otc.domain.entity.TradeDetails
import com.cytario.services.lite.otc.domain.usecase.GetTradeDetailsUseCase
import com.cytario.trade.presentation.lite.bazaar.openInBazaar
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlin.reflect.typeOf

/**
 * The initial state is a success whose model has null trade details until the request fills them
 * in.
 */
@HiltViewModel
internal class OrderDetailsScreenViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val getTradeDetailsUseCase: GetTradeDetailsUseCase,
    val tradeUtil: TradeUtil,
    val sharedPref: SharedPref
): BaseViewModel<OrderDetailsScreenUiModel, UiState<OrderDetailsScreenUiModel>, OrderDetailsScreenUiActions>
(
    initialState = StickyState.Success(
        OrderDetailsScreenUiModel(
            tradeDetails = null,
        )
    )
) {

    /**
     * The type map supplies nav types for the route's String and OTCOrderType arguments so that
     * toRoute can rebuild the route from saved state.
     */
    val route: NavRoutes.Trade.OrderDetailsScreenRoute = savedStateHandle.toRoute<NavRoutes.Trade.OrderDetailsScreenRoute>(
        createNavTypeMap(typeOf<String>(), typeOf<OTCOrderType>())
    )
    /**
     * A channel-backed flow hands each event to a single collector once, rather than replaying or
     * broadcasting it.
     */
    private val eventChannel = Channel<OtcOrderEvents>()
    val events = eventChannel.receiveAsFlow()
    /**
     * Limits the rating prompt to once per view-model instance, however often ShowRating is sent.
     */
    var ratingShown = false


    /**
     * The reset is queued here and again when the details request completes, so the shared trade
     * arguments end up as buy with no coin.
     */
    init {
        sendAction(OrderDetailsScreenUiActions.GetOrderDetails)
        sendAction(OrderDetailsScreenUiActions.ResetTradeUtils)
    }

    override fun reduceState(action: OrderDetailsScreenUiActions) {
        when(action){
            is OrderDetailsScreenUiActions.GetOrderDetails -> launchRequest(
                request = getTradeDetailsUseCase(route.tradeId),
                action = action,
                showLoading = true,
                onSuccess = { result -> setUiModel(OrderDetailsScreenUiModel(tradeDetails = result.data as TradeDetails?)) },
                onComplete = { sendAction(OrderDetailsScreenUiActions.ResetTradeUtils) }
            )
            is OrderDetailsScreenUiActions.ShowRating -> {
                // Both the stored preference and the in-memory flag must allow the prompt.
                if (sharedPref.shouldShowRatingDialog() && !ratingShown) {
                    ratingShown = true
                    // The flag is set before the coroutine starts, so a second ShowRating that
                    // arrives meanwhile is ignored.
                    viewModelScope.launch {
                        // Alternates between the in-app rating sheet and the Cafe Bazaar review flow
                        if (sharedPref.shouldShowCustomRating()) {
                            setLooseState(
                                LooseState.Navigation(
                                    NavRoutes.Trade.RatingBottomSheetRoute(
                                        coinName = route.coinName,
                                        orderType = route.orderType
                                    )
                                )
                            )
                            // Flipping the preference makes the next prompt take the other branch:
                            // true opens the sheet and stores false, then false opens the store
                            // and stores true again.
                            sharedPref.setShowCustomRating(false)
                        } else {
                            sharedPref.setShowCustomRating(true)
                            // runCatching keeps a failed cast or store launch from crashing the
                            // screen, and the preference has already been flipped by then.
                            runCatching {
                                (action.context as Activity).openInBazaar()
                            }
                        }
                    }
                }
            }
            is OrderDetailsScreenUiActions.GoToOrderHistory -> setLooseState(
                LooseState.Navigation(
                    NavRoutes.NewOrders.OrdersNavigationRoute(OrdersHistoryTab.OTC.tabIndex),
                    NavRoutes.HomeNav
                )
            )
            is OrderDetailsScreenUiActions.GoToHome -> setLooseState(LooseState.PopUp(false))
            is OrderDetailsScreenUiActions.ResetTradeUtils -> tradeUtil.updateArgs(isBuy = true, coin = null)
        }
    }

}

/** One-off events of the receipt: ask the user to rate the app. */
internal sealed interface OtcOrderEvents {
    data object ShowFeedback : OtcOrderEvents
}
