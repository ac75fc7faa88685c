/*
 * Builds the coin page from one UI model that it collects from the Hilt view model. CoinScreen
 * passes that state, the view model's event flow and sendAction to CommonScreen, which draws
 * CoinTopBar as the top bar and Content as the body. Every tap and lifecycle change goes back to
 * the view model as a CoinScreenUiActions value through that single callback, so the composables
 * only read state and never change it. Content places a scrolling list of prices, the chart and
 * paged orders above a fixed row of sell and buy buttons.
 */
package com.cytario.price.presentation.coin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController

import android.webkit.WebView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.addPagingItems
import com.cytario.price.presentation.coin.component.CoinOrderHistoryItem
import com.cytario.price.presentation.coin.component.PriceInfoBox
import com.cytario.reminder.presentation.component.LoginDialog
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions

import ir.myter.bit24.R

/**
 * The coin page: its toolbar (back, the reminder bell and the favourite star), the prices and
 * market numbers, the chart, the user's recent orders of the coin, and the sell and buy buttons.
 * The view model reads the coin from the route ([NavRoutes.CoinDestination]).
 */
@Composable
fun CoinScreen(
    model: CoinScreenViewModel = hiltViewModel(),
) {
    val navController: NavHostController = LocalNavController.current
    // The state is handed on as a State object, not as a value, so CommonScreen reads it itself.
    // Collection stops while the lifecycle is below STARTED.
    val uiState = model.uiState.collectAsStateWithLifecycle()
    // The top bar's model is nullable, so the bar is left out until a model exists. The content
    // lambda uses its model without a null check.
    CommonScreen(
        navController = navController,
        uiState = uiState,
        events = model.looseStateFlow,
        onAction = model::sendAction,
        topBar = { uiModel -> uiModel?.let { CoinTopBar(it, model::sendAction) } },
        content = { uiModel ->
            Content(uiModel, model::sendAction)
            // The login dialog is composed only while the model asks for it.
            if (uiModel.showLoginDialog) {
                // Both callbacks only send actions. The dialog goes away only when the model sets
                // showLoginDialog back to false.
                LoginDialog(
                    onLoginClicked = { model.sendAction(CoinScreenUiActions.OnLoginClicked) },
                    onDismissDialog = { model.sendAction(CoinScreenUiActions.OnDismissLoginDialogClicked) },
                )
            }
        },
    )
}

/** Back, the coin's name, the reminder bell and the favourite star (filled when it is one). */
@Composable
private fun CoinTopBar(uiModel: CoinScreenUiModel, onAction: (CoinScreenUiActions) -> Unit) {
    val dimensions = currentProDimensions()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensions.spacingLarge, vertical = dimensions.spacingMedium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Bit24ProNewIconButton(iconRes = R.drawable.back, onClick = { onAction(CoinScreenUiActions.OnBackClicked) })
        // The title is faName when faName is not null, even if it is empty. Otherwise it is name,
        // or an empty string when coinDetails or name is null. For example, a null faName with the
        // name "BTC" shows "BTC". The weight of 1 gives the title all the width the icons leave,
        // which pushes the bell and the star to the end.
        Bit24ProText(
            modifier = Modifier.weight(1f).padding(horizontal = dimensions.spacingMedium),
            text = uiModel.coinDetails?.faName ?: uiModel.coinDetails?.name.orEmpty(),
        )
        // The bell only reports the tap. The view model decides what happens next.
        Bit24ProNewIconButton(iconRes = R.drawable.alert, onClick = { onAction(CoinScreenUiActions.OnReminderClicked) })
        // The icon is chosen from isFavorite at each recomposition. A tap only sends an action, so
        // the star changes only after the model updates isFavorite.
        Bit24ProNewIconButton(
            iconRes = if (uiModel.isFavorite) R.drawable.ic_star_filled else R.drawable.ic_star_unfilled,
            onClick = { onAction(CoinScreenUiActions.OnFavoriteClicked) },
        )
    }
}

/**
 * Draws the body from screenState alone and reports each interaction through onAction.
 */
@Composable
fun Content(
    screenState: CoinScreenUiModel,
    onAction: (CoinScreenUiActions) -> Unit
) {
    // Keep the price socket open only while the screen is started
    LifecycleStartEffect(null) {
        // With a null key the effect is not restarted by recomposition. StartSocket is sent on
        // each ON_START, and StopSocket on each ON_STOP or when Content leaves the composition, so
        // the two actions alternate.
        onAction(CoinScreenUiActions.StartSocket)
        onStopOrDispose {
            onAction(CoinScreenUiActions.StopSocket)
        }
    }

    val dimensions = currentProDimensions()
    // A Box is used so the button row can sit on top of the list at the bottom.
    Box(modifier = Modifier.fillMaxSize()) {
        // The bottom padding equals the button row's height, so the last items can scroll clear of
        // the buttons instead of staying under them.
        LazyColumn(
            modifier = Modifier.padding(
                bottom = dimensions.bottomButtonsHeight
            ),
        ) {
            item {
                // When coinDetails is null, all four boxes receive the "-" placeholder in place of
                // a number.
                val coinDetails = screenState.coinDetails
                Row(modifier = Modifier.fillMaxWidth().padding(dimensions.spacingLarge)) {
                    Column(modifier = Modifier.weight(1f)) {
                        // The left column holds the sell price and the market cap, and the right
                        // column holds the buy price and the 24-hour volume. Only the two prices
                        // are marked as Toman.
                        PriceInfoBox(titleRes = R.string.sellPrice, amount = coinDetails?.sellPrice.orPlaceholder("-").formatWithGrouping(), isToman = true)
                        Spacer(Modifier.height(dimensions.spacingSmall))
                        PriceInfoBox(titleRes = R.string.marketValue, amount = coinDetails?.marketCap.orPlaceholder("-").formatWithGrouping(), isToman = false)
                    }
                    Column(modifier = Modifier.weight(1f)) {
                        PriceInfoBox(titleRes = R.string.buyPrice, amount = coinDetails?.buyPrice.orPlaceholder("-").formatWithGrouping(), isToman = true)
                        Spacer(Modifier.height(dimensions.spacingSmall))
                        PriceInfoBox(titleRes = R.string.volume24H, amount = coinDetails?.volume.orPlaceholder("-").formatWithGrouping(), isToman = false)
                    }
                }
                HorizontalDivider(modifier = Modifier.padding(horizontal = dimensions.spacingLarge))
            }
            // The coin's chart against Toman, drawn by the chart widget page.
            item {
                // The factory creates the WebView once. The update block runs at each
                // recomposition, but it loads the URL only when it differs from the one already
                // shown, so state changes such as price updates do not reload the chart.
                // JavaScript is turned on so the page's scripts can run.
                AndroidView(
                    modifier = Modifier.fillMaxWidth().height(dimensions.chartHeight),
                    factory = { context -> WebView(context).apply { settings.javaScriptEnabled = true } },
                    update = { webView -> if (webView.url != screenState.tradingViewUrl) webView.loadUrl(screenState.tradingViewUrl) },
                )
            }
            // The user's recent orders of this coin (signed-in users only).
            if (screenState.pagingState.items.isNotEmpty()) {
                item {
                    Bit24ProText(
                        modifier = Modifier.padding(dimensions.spacingLarge),
                        text = stringResource(R.string.recentOrdersOfCoin),
                    )
                }
                // The callback asks for the next page only while endReached is false, so no more
                // GetOrders actions are sent after the last page. Each row ignores its index.
                addPagingItems(
                    pagingState = screenState.pagingState,
                    callPagingApi = { if (!screenState.pagingState.endReached) onAction(CoinScreenUiActions.GetOrders) },
                    content = { order, _ -> CoinOrderHistoryItem(order = order) },
                )
            }
        }

        // The row is aligned to the bottom of the Box and drawn after the list, so it stays fixed
        // over the list while the list scrolls.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(
                    vertical = dimensions.spacingMedium,
                    horizontal = dimensions.spacingLarge
                )
        ) {
            // Equal weights give Sell and Buy the same width; the state comes from the UI model,
            // which enables each by the coin's details.
            Bit24ProNewButton(
                modifier = Modifier.weight(1f),
                textRes = R.string.sell,
                state = screenState.sellButtonState,
                buttonSize = ButtonSize.Large,
                onClick = {
                    onAction(CoinScreenUiActions.OnSellClicked)
                }
            )
            // The gap between the buttons is taken from the width before the two equal weights
            // split what remains.
            Spacer(modifier = Modifier.width(dimensions.spacingMedium))
            // Buy is filled with the theme's buy colour, while Sell uses the button's default
            // type.
            Bit24ProNewButton(
                modifier = Modifier.weight(1f),
                textRes = R.string.buy,
                type = ButtonType.Fill(Bit24Theme.currentColorSystem().buyButtonColor),
                state = screenState.buyButtonState,
                buttonSize = ButtonSize.Large,
                onClick = {
                    onAction(CoinScreenUiActions.OnBuyClicked)
                }
            )
        }
    }
}
