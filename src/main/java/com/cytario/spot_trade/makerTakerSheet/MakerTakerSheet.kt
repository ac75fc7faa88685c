/*
 * Shows a sheet for one market pair and links it to MarketTakerSheetViewModel. The sheet first
 * gives the view model the pair's coins and the login state. It then draws the view model's UI
 * state through CommonScreen and MarketTakerSheetContent. Taps on market items go to the view
 * model as OnClickMarketTakerItem actions. Layout, night mode, trade, cancel and remind taps go
 * back to the caller's callbacks. Any value on the view model's events flow closes the sheet, and
 * MarketTakerItem draws one tappable action.
 */
package com.cytario.spot_trade.makerTakerSheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import com.cytario.core.ui.component.Bit24ProText
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController

import com.cytario.core.domain.model.Coin
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.LocalDarkMode
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.spot_trade.core.MarketTakerItemModel
import com.cytario.spot_trade.core.MarketTakerItemType
import com.cytario.spot_trade.core.SpotTradeDisplayType

import kotlinx.coroutines.flow.collectLatest

/**
 * The coin, login and favorite values are read once, when the effect starts. Later changes to
 * these parameters are not sent to the view model again, but displayType and userIsLogin still
 * reach the content directly.
 */
@Composable
fun MakerTakerSheet(
    modifier: Modifier = Modifier,
    baseCoin: Coin?,
    quoteCoin: Coin?,
    userIsLogin: Boolean,
    displayType: SpotTradeDisplayType,
    onChangeFavoriteState: (Boolean) -> Unit,
    onChangeTradeDisplayType: (SpotTradeDisplayType) -> Unit,
    onNightModeToggle: () -> Unit,
    onDismissSheet: () -> Unit,
    onRemindClick: () -> Unit,
    onTradeClick: () -> Unit,
    onCancelClick: () -> Unit,
    navHostController: NavHostController,
    model: MarketTakerSheetViewModel = hiltViewModel()
) {
    // The composition local supplies the current mode. The sheet only reports toggles through
    // onNightModeToggle, so the mode shown changes only when the caller changes LocalDarkMode.
    val isDarkMode = LocalDarkMode.current

    // Hands the coins to the view model once, then closes the sheet whenever it asks for it
    LaunchedEffect(key1 = true) {
        // A null coin becomes a default Coin(). The favorite flag falls back to false when
        // baseCoin is null.
        model.sendAction(
            MarketTakerSheetUiAction.SetValuesToUiModel(
                userIsLogin = userIsLogin,
                baseCoin = baseCoin ?: Coin(),
                quoteCoin = quoteCoin ?: Coin(),
                isFavorite = baseCoin?.isFavorite ?: false
            )
        )
        // collectLatest suspends for as long as the effect runs, so the initial action must be
        // sent before it starts. Otherwise that action would never go out.
        model.events.collectLatest {
            // The emitted value is ignored, so every event closes the sheet.
            onDismissSheet()
        }
    }

    val currentColors = Bit24Theme.currentColorSystem
    // The view model's state flow becomes Compose State, so CommonScreen recomposes on each new UI
    // model.
    val uiState = model.uiState.collectAsState()

    // Routine events come from looseStateFlow, while dismissal comes from the separate events flow
    // collected above.
    CommonScreen(
        navController = navHostController,
        uiState = uiState,
        events = model.looseStateFlow,
        onAction = model::sendAction,
        backgroundColor = currentColors.sheetBackground,
        topBar = {},
        // The sheet's body stands in MarketTakerSheetContent (the fee rates, the night mode and
        // layout switches, the market's actions); the first commit's own body here was written
        // against another kit (SheetHeader, Header, Description, ModelTextToUiComponent).
        content = { uiModel ->
            MarketTakerSheetContent(
                modifier = modifier,
                onClose = onDismissSheet,
                darkMode = isDarkMode,
                onNightModeToggle = onNightModeToggle,
                displayType = displayType,
                onAlignmentToggle = {
                    onChangeTradeDisplayType(if (displayType == SpotTradeDisplayType.Horizontal) SpotTradeDisplayType.Vertical else SpotTradeDisplayType.Horizontal)
                },
                onItemClick = { type -> model.sendAction(MarketTakerSheetUiAction.OnClickMarketTakerItem(marketTakerItemType = type)) },
                onTradeClick = onTradeClick,
                onCancelClick = onCancelClick,
                isFavoriteEnabled = userIsLogin,
                onRemindClick = onRemindClick,
                viewModel = model,
            ).Content(uiModel, remember { SnackbarHostState() })
        },
    )
}

/**
 * Draws one tappable market action with its icon above its title.
 */
@Composable
fun MarketTakerItem(modifier: Modifier = Modifier, model: MarketTakerItemModel, state: ViewState, onTypeSelected: (type: MarketTakerItemType) -> Unit) {
    // A tap reports this item's own type, not a value taken from the click.
    ClickableItem(
        modifier = modifier.padding(currentProDimensions.spacing),
        onClick = { onTypeSelected(model.type) }
    ) {
        // Mended to the current kit: the action's icon over its title, greyed while its request
        // runs (MarketTakerItemModel has no description or value texts).
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The icon has no content description, so only the title text describes the action for
            // accessibility.
            Icon(painter = painterResource(model.icon), contentDescription = null, tint = Bit24Theme.currentColorSystem.iconColor)
            // The title uses the secondary text color only while state is Loading, and the normal
            // text color in every other state.
            Bit24ProText(
                text = model.title,
                color = if (state == ViewState.Loading) Bit24Theme.currentColorSystem.textSecondary else Bit24Theme.currentColorSystem.textColor,
            )
        }
    }
}
