package com.cytario.market_detail.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.ui.CommonScreen
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.reminder.presentation.component.LoginDialog
import ir.myter.bit24.R
import com.dokar.sheets.rememberBottomSheetState
import androidx.compose.foundation.clickable
import androidx.compose.ui.platform.testTag
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.price.presentation.market_chooser.MarketChooserSheet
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
    // The pair in the top bar opens the pro pair picker in this screen's sheet (the source form of
    // ComposeContentLambda's market detail case): a pair picked closes it and shows that market.
    CommonScreen(
        uiState = uiState,
        events = model.looseStateFlow,
        onAction = model::sendAction,
        navController = navController,
        topBar = { uiModel -> uiModel?.let { MarketDetailTopBar(it, model::sendAction, onOpenMarketChooser = { scope.launch { sheetState.expand() } }) } },
        content = { uiModel ->
            MarketDetailScreenContent(model, sheetState, scope)(uiModel, remember { SnackbarHostState() })
            // A guest's favourite or reminder asks for login first.
            if (uiModel.showLoginDialog) {
                LoginDialog(
                    onLoginClicked = { model.sendAction(MarketDetailUiAction.OnLoginClicked) },
                    onDismissDialog = { model.sendAction(MarketDetailUiAction.OnDismissLoginDialog) },
                )
            }
            Bit24ProBottomSheet(sheetState = sheetState) {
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

/** Back, the pair, the reminder bell (with a dot when the market has reminders) and the favourite star. */
@Composable
private fun MarketDetailTopBar(uiModel: MarketDetailUiModel, onAction: (MarketDetailUiAction) -> Unit, onOpenMarketChooser: () -> Unit) {
    val dimensions = currentProDimensions()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensions.spacingLarge, vertical = dimensions.spacingMedium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Bit24ProNewIconButton(iconRes = R.drawable.back, onClick = { onAction(MarketDetailUiAction.OnBackClicked) })
        Bit24ProText(
            modifier = Modifier.weight(1f).padding(horizontal = dimensions.spacingMedium).testTag("marketDetailPair").clickable(onClick = onOpenMarketChooser),
            text = uiModel.selectedMarket?.coinPair.orEmpty(),
        )
        Bit24ProNewIconButton(
            iconRes = if (uiModel.hasAlert) R.drawable.reminder else R.drawable.alert,
            onClick = { onAction(MarketDetailUiAction.OnReminderClicked) },
        )
        Bit24ProNewIconButton(
            iconRes = if (uiModel.selectedMarket?.isFavorite == true) R.drawable.ic_star_filled else R.drawable.ic_star_unfilled,
            onClick = { onAction(MarketDetailUiAction.OnToggleFavorite) },
        )
    }
}
