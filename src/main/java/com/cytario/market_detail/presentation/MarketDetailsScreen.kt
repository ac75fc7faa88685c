package com.cytario.market_detail.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.ui.CommonScreen
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.cytario.util.common.ext.orPlaceholder
import com.dokar.sheets.rememberBottomSheetState
import kotlinx.coroutines.launch

@Composable
fun MarketDetailsScreen(
    navController: NavHostController,
    model: MarketDetailViewModel = hiltViewModel()
) {
    // Collection pauses while the lifecycle is below STARTED, so the state does not update in the
    // background.
    val uiState = model.uiState.collectAsStateWithLifecycle()
    val scope = rememberCoroutineScope()
    // The sheet state survives recomposition. Its expand and hide calls suspend, so they run in
    // the remembered scope.
    val sheetState = rememberBottomSheetState()

    // The Unit key runs this effect once per entry into composition. onDispose unsubscribes from
    // all events when the screen leaves composition.
    DisposableEffect(Unit) {
        onDispose {
            model.sendAction(MarketDetailUiAction.UnSubscribeFromAllEvents)
        }
    }
    CommonScreen(
        uiState = uiState,
        effects = model.effects,
        sendAction = model::sendAction,
        navController = navController,
        dispatcher = MarketDetailDispatcher(model),
        topBar = {},
        content = {
            MarketDetailScreenContent(
                model = model,
                onOpenMarkets = {
                    scope.launch { sheetState.expand() }
                }
            )
        },
        sheetContent = {
            MarketSheetContent(
                model = model,
                navController = navController,
                onMarketSelected = { item: MarketListItem ->
                    scope.launch {
                        // Close the sheet before switching to the chosen market
                        sheetState.hide()
                        // A missing base or quote symbol is sent as "-" rather than null.
                        val action = MarketDetailUiAction.OnMarketSelected(
                            item.baseCoin?.symbol.orPlaceholder("-"),
                            item.quoteCoin?.symbol.orPlaceholder("-")
                        )
                        // The action is sent only after hide returns, because it runs in the same
                        // coroutine.
                        model.sendAction(action)
                    }
                },
                onDismiss = {
                    scope.launch { sheetState.hide() }
                }
            )
        }
    )
}
