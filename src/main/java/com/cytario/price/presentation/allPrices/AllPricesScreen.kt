/*
 * Hosts the all-prices page. Its top bar has a refresh-icon button that sends
 * ToggleTextSwitcherSide to the view model. Its body cross-fades between MarketsScreen and
 * PricesScreen according to the ui model's textSwitcherSide. The view model's uiState is collected
 * with lifecycle awareness and handed to CommonScreen, together with its loose events, sendAction
 * and the content lambda. The lite filter bottom sheet's result recipient is passed through to
 * PricesScreen only.
 */
package com.cytario.price.presentation.allPrices

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.domain.model.TextSwitcherSide
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.Alignment
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.navigation.NavRoutes
import com.cytario.price.presentation.component.bottom_sheet.lite_price_filter.LitePriceFilterBottomSheetResult
import com.cytario.core.navigation.ResultRecipient
import com.cytario.core.ui.CommonScreen
import com.cytario.price.presentation.allPrices.AllPricesScreenUiActions.NavigateBack
import com.cytario.price.presentation.allPrices.AllPricesScreenUiActions.ToggleTextSwitcherSide
import com.cytario.price.presentation.markets.MarketsScreen
import com.cytario.price.presentation.prices.PricesScreen

@Composable
fun AllPricesScreen(
    priceFilterResultRecipient: ResultRecipient<NavRoutes.Prices.LiteFilterBottomSheetRoute, LitePriceFilterBottomSheetResult>,
    model: AllPricesScreenViewModel = hiltViewModel()
) {
    // System back does not pop this screen; it sends NavigateBack, which the view model turns into
    // a top-level navigation to Home.
    BackHandler { model.sendAction(NavigateBack) }
    val navController = LocalNavController.current
    val uiState = model.uiState.collectAsStateWithLifecycle()
    CommonScreen(
        navController = navController,
        uiState = uiState,
        events = model.looseStateFlow,
        onAction = model::sendAction,
        topBar = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The refresh icon does not reload data; each tap flips the switcher side between
                // Left and Right.
                IconButton(onClick = { model.sendAction(ToggleTextSwitcherSide) }) {
                    Icon(
                        imageVector = Icons.Default.Refresh,
                        contentDescription = null
                    )
                }
                IconButton(onClick = {}) {
                    Icon(
                        imageVector = Icons.Default.Search,
                        contentDescription = "Search",
                        tint = MaterialTheme.colorScheme.outline
                    )
                }
            }
        },
        content = { uiModel ->
            AllPricesContent(uiModel, priceFilterResultRecipient)
        },
    )
}

@Composable
private fun AllPricesContent(
    model: AllPricesScreenUiModel,
    recipient: ResultRecipient<NavRoutes.Prices.LiteFilterBottomSheetRoute, LitePriceFilterBottomSheetResult>
) {
    // The animation is keyed on textSwitcherSide, so each change of side replaces the whole child
    // screen with a fade. For example, Right, the initial side, shows PricesScreen, and one toggle
    // brings in MarketsScreen.
    AnimatedContent(
        targetState = model.textSwitcherSide,
        transitionSpec = { fadeIn() togetherWith fadeOut() },
        label = "allPricesContentChangeAnimation",
    ) { side ->
        when (side) {
            TextSwitcherSide.Left -> MarketsScreen()
            // Only the prices side takes the recipient, so results from the lite filter bottom
            // sheet reach PricesScreen and nothing else.
            TextSwitcherSide.Right -> PricesScreen(priceFilterResultRecipient = recipient)
        }
    }
}
