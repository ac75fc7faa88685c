package com.cytario.spot_trade.makerTakerSheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.t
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
    val isDarkMode = LocalDarkMode.current

    // Hands the coins to the view model once, then closes the sheet whenever it asks for it
    LaunchedEffect(key1 = true) {
        // Null coins are replaced with an empty Coin, and a null base coin counts as not favorite,
        // so the view model always receives non-null values.
        model.sendAction(
            MarketTakerSheetUiAction.SetValuesToUiModel(
                userIsLogin = userIsLogin,
                baseCoin = baseCoin ?: Coin(),
                quoteCoin = quoteCoin ?: Coin(),
                isFavorite = baseCoin?.isFavorite ?: false
            )
        )
        // collectLatest suspends for the life of the effect, so it must come after sendAction;
        // placed first, the coins would never be sent.
        model.dismissSheetEvent.collectLatest {
            onDismissSheet()
        }
    }

    val currentColors = Bit24Theme.currentColorSystem
    val uiState = model.uiState.collectAsState()

    CommonScreen(
        navHostController = navHostController,
        uiState = uiState,
        uiEvent = model.uiEvent,
        onAction = model::sendAction,
        backgroundColor = currentColors.T0,
        usePlaceHolder = true,
        topBar = {},
        content = {
            Column(
                modifier
                    .fillMaxSize()
                    .background(Bit24Theme.currentColorSystem.T2, BOTTOM_NAV_SHAPE)
            ) {
                SheetHeader(
                    onClose = onDismissSheet,
                    title = stringResource(id = Strings.MAKER_TAKER_FEE_RATE),
                    isDarkMode = isDarkMode,
                    toggleMode = onNightModeToggle
                )
                // The header reads the coins from the view model state rather than the parameters,
                // so it shows the values set by SetValuesToUiModel, including the empty Coin
                // fallbacks.
                Header(
                    baseCoin = model.currentUiState.baseCoin,
                    quoteCoin = model.currentUiState.quoteCoin,
                    updateFavoriteState = onChangeFavoriteState,
                    updateTradeScreenView = onChangeTradeDisplayType,
                    currentTradeScreenView = displayType
                )
                // The nested Scaffold keeps the buy and sell row pinned below the list;
                // innerPadding stops the last rows from sitting under it.
                Scaffold(
                    bottomBar = {
                        BuyAndSellButtonRow(
                            onBuyClick = {
                                onTradeClick()
                            },
                            onSellClick = {
                                onCancelClick()
                            },
                            userIsLogin = userIsLogin,
                            onLoginClick = onRemindClick
                        )
                    },
                ) { innerPadding ->
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(innerPadding),
                        contentPadding = PaddingValues(8.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // Each item reports only its type on click; the view model decides what
                        // the click does.
                        items(model.currentUiState.marketTakerItemList) { item ->
                            MarketTakerItem(Modifier, item, model.currentUiState) { type ->
                                model.sendAction(MarketTakerSheetUiAction.OnClickMarketTakerItem(marketTakerItemType = type))
                            }
                        }
                        // The description is appended as a single trailing item after the fee
                        // rows, so it scrolls with them.
                        item {
                            Description(
                                userIsLogin = userIsLogin,
                                level = model.currentUiState.userPricing,
                                role = model.currentUiState.userRole(),
                                baseCoin = model.currentUiState.baseCoin,
                                quoteCoin = model.currentUiState.quoteCoin
                            )
                        }
                    }
                }
            }
        },
        bottomBar = {}
    )
}

/**
 * One fee row: description and currency name stacked on the left, value right-aligned, each shown
 * as a placeholder while progressBarState is set.
 */
@Composable
fun MarketTakerItem(modifier: Modifier = Modifier, model: MarketTakerItemModel, state: ViewState, onTypeSelected: (type: MarketTakerItemType) -> Unit) {
    ClickableItem(
        modifier = modifier
            .t(currentProDimensions.spacing),
        onClick = { onTypeSelected(model.type) }
    ) {
        Row(
            Modifier.padding(vertical = currentDimensions.J1),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column {
                ModelTextToUiComponent(
                    data = model.descriptionText,
                    style = getDimensionsStyle(),
                    color = getColorStyle(),
                    fontWeight = FontWeight.W500,
                    textAlign = TextAlign.Start,
                    placeholder = PlaceholderConfig(enablePlaceHolder = state.progressBarState),
                )
                CustomVerticalSpacer(height = currentDimensions.G0)
                ModelTextToUiComponent(
                    data = model.nameOfSpecificCurrency,
                    placeholder = PlaceholderConfig(enablePlaceHolder = state.progressBarState),
                    color = getColorStyle2(),
                    style = currentTypoGraphy.type.S15,
                    fontWeight = FontWeight.W400,
                )
            }
            // The weighted spacer takes all leftover width, pushing the value text to the end of
            // the row.
            Spacer(modifier = Modifier.weight(1f))
            ModelTextToUiComponent(
                data = model.valueText,
                style =  getDimensionsStyle(),
                color = getColorStyle(),
                fontWeight = FontWeight.W500,
                textAlign = TextAlign.End,
                placeholder = PlaceholderConfig(enablePlaceHolder = state.progressBarState),
            )
        }
    }
}
