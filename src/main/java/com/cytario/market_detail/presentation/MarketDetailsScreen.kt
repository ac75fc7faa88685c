/*
 * Shows the market detail screen. It collects the view model's UI state in a lifecycle-aware way
 * and hands it, with the view model's event flow, to CommonScreen. Every user gesture goes back to
 * the view model as a MarketDetailUiAction through sendAction. One coroutine scope and one bottom
 * sheet state are remembered and shared: the top bar expands the sheet, and the chooser inside the
 * sheet collapses it. When the screen leaves composition, the view model is told to drop its event
 * subscriptions.
 */
package com.cytario.market_detail.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.ui.CommonScreen
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.remember
import com.cytario.reminder.presentation.component.LoginDialog
import com.dokar.sheets.rememberBottomSheetState
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.price.presentation.market_chooser.MarketChooserSheet
import com.cytario.market_detail.presentation.component.TopBar
import kotlinx.coroutines.launch

@Composable
fun MarketDetailsScreen(
    navController: NavHostController,
    model: MarketDetailViewModel = hiltViewModel()
) {
    // Collection pauses while the lifecycle is below started, so hidden screens don't recompose on
    // state changes.
    val uiState = model.uiState.collectAsStateWithLifecycle()
    val scope = rememberCoroutineScope()
    // The same sheet state instance must reach both TopBar and Bit24ProBottomSheet, or expanding
    // from the pair would not open this sheet.
    val sheetState = rememberBottomSheetState()

    // Keyed on Unit, the effect is not restarted by recomposition, so the unsubscribe action is
    // sent once, when the screen is disposed.
    DisposableEffect(Unit) {
        onDispose {
            model.sendAction(MarketDetailUiAction.UnSubscribeFromAllEvents)
        }
    }
    // The pair in the top bar opens the pro pair picker in this screen's sheet (the source form of
    // ComposeContentLambda's market detail case): a pair picked closes it and shows that market.
    CommonScreen(
        uiState = uiState,
        events = model.looseStateFlow,
        onAction = model::sendAction,
        navController = navController,
        topBar = { uiModel ->
            // Back, the pair (opening the pair picker), the reminder bell (with a dot when the
            // market has reminders) and the favourite star.
            uiModel?.let {
                // With a null model no top bar is drawn. Missing market or coin values fall back
                // to empty strings, and a null favourite flag counts as not favourite.
                TopBar(
                    reminderViewState = it.reminderViewState,
                    onReminderClicked = { model.sendAction(MarketDetailUiAction.OnReminderClicked) },
                    quoteCoinSymbol = it.selectedMarket?.quoteCoin?.symbol.orEmpty(),
                    quoteCoinFaName = it.selectedMarket?.quoteCoin?.faName.orEmpty(),
                    baseCoinSymbol = it.selectedMarket?.baseCoin?.symbol.orEmpty(),
                    baseCoinFaName = it.selectedMarket?.baseCoin?.faName.orEmpty(),
                    isFavorite = it.selectedMarket?.isFavorite == true,
                    subtitle = null,
                    reminderLoading = it.isFavoriteLoading,
                    showIndicator = it.hasAlert,
                    onToggleFavorites = { model.sendAction(MarketDetailUiAction.OnToggleFavorite) },
                    onOpenMarketChooser = { scope.launch { sheetState.expand() } },
                    onBackClicked = { model.sendAction(MarketDetailUiAction.OnBackClicked) },
                )
            }
        },
        content = { uiModel ->
            MarketDetailScreenContent(model, sheetState, scope)(uiModel, remember { SnackbarHostState() })
            // A guest's favourite or reminder asks for login first.
            if (uiModel.showLoginDialog) {
                // Both buttons only send actions; whether the dialog hides again depends on the
                // view model clearing showLoginDialog.
                LoginDialog(
                    onLoginClicked = { model.sendAction(MarketDetailUiAction.OnLoginClicked) },
                    onDismissDialog = { model.sendAction(MarketDetailUiAction.OnDismissLoginDialog) },
                )
            }
            Bit24ProBottomSheet(sheetState = sheetState) {
                // A pick sends the base and quote symbols, or empty strings when a coin is
                // missing. Collapse suspends, so it runs in the remembered scope; dismissing
                // collapses without selecting.
                MarketChooserSheet(
                    navController = navController,
                    onSelectedPair = { market ->
                        model.sendAction(MarketDetailUiAction.OnMarketSelected(market.baseCoin?.symbol.orEmpty(), market.quoteCoin?.symbol.orEmpty()))
                        scope.launch { sheetState.collapse() }
                    },
                    needLogin = false,
                    needKyc = false,
                    onDismiss = { scope.launch { sheetState.collapse() } },
                )
            }
        }
    )
}
