/*
 * Shows a bottom sheet for searching and picking a coin in one of several markets, with the view
 * model holding all state. ChooseMarketBottomSheet collects the view model's uiState and passes it
 * to CommonScreen, which calls ChooseMarketBottomSheetContent with the current model. The content
 * draws a search field, category chips, market tabs, a header and a paged coin list from that
 * model, and reports every tap, query, visible-row change and scroll change back as
 * ChooseMarketBottomSheetUiActions through one sendAction callback. Nothing here keeps its own
 * copy of the selection or query; each piece redraws from the next model it is given.
 */
package com.cytario.reminder.presentation.component.bottom_sheet.choose_market

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.unit.dp
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.component.sheetToolbar
import com.cytario.services.lite.otc.domain.entity.CoinPricing
import com.cytario.core.ui.component.Bit24ProNewTextField
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.TextFieldSize
import com.cytario.core.ui.component.createTextFieldProperties
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import src.bit24.core.util.ui.provideRtl
import ir.myter.bit24.R
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * Entry point: the view model comes from Hilt, and the toolbar close button, like every other
 * event in the sheet, goes back through viewModel.sendAction rather than acting on navigation
 * directly.
 */
@Composable
internal fun ChooseMarketBottomSheet(
    viewModel: ChooseMarketBottomSheetViewModel = hiltViewModel(),
) {
    val navController = LocalNavController.current
    // collectAsState collects for as long as this is composed, not only while the lifecycle is
    // started, and the State object itself is handed to CommonScreen.
    val viewState = viewModel.uiState.collectAsState()
    CommonScreen(
        navController = navController,
        uiState = viewState,
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        fillParent = false,
        backgroundColor = Bit24Theme.currentColorSystem.bottomSheetBackground,
        topBar = {
            sheetToolbar(
                titleRes = R.string.market_,
                onCloseAction = { viewModel.sendAction(ChooseMarketBottomSheetUiActions.CloseSheet) },
            )
        },
        content = { model ->
            ChooseMarketBottomSheetContent(
                model = model,
                sendAction = viewModel::sendAction
            )
        }
    )

}

@Composable
fun ChooseMarketBottomSheetContent(
    model: ChooseMarketBottomSheetUiModel,
    sendAction: (ChooseMarketBottomSheetUiActions) -> Unit
) {
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    // Row clicks and chip clicks call clearFocus so the search field loses focus before the
    // selection is sent.
    val focusManager = LocalFocusManager.current
    // snapshotFlow re-reads layoutInfo after each layout, and distinctUntilChanged drops repeats,
    // so UpdateVisibleItems is sent only when the set of visible row indexes changes. For example,
    // a small scroll that still shows rows 3 to 9 sends nothing, and the next send happens when
    // row 10 appears. The lambda's index parameter is that whole list.
    LaunchedEffect(listState) {
        snapshotFlow {
            listState.layoutInfo.visibleItemsInfo.map { it.index }
        }.distinctUntilChanged().collect { index ->
            sendAction.invoke(ChooseMarketBottomSheetUiActions.UpdateVisibleItems(index))
        }
    }
    // derivedStateOf makes readers of isScrolling recompose only when isScrollInProgress flips,
    // not on every scrolled frame.
    val isScrolling by remember {
        derivedStateOf {
            listState.isScrollInProgress
        }
    }
    // Keyed on isScrolling, so it relaunches on each flip: the view model gets false on first
    // composition, true when a scroll starts and false when it stops.
    LaunchedEffect(isScrolling) {
        sendAction.invoke(ChooseMarketBottomSheetUiActions.SetScrollState(isScrolling))
    }
    // Unit as the key means this runs once for the life of the composable: the live prices start
    // with the sheet, and StopSocket is sent when the lifecycle drops below STARTED or the content
    // leaves composition.
    LifecycleStartEffect(Unit) {
        sendAction.invoke(ChooseMarketBottomSheetUiActions.StartSocket)
        onStopOrDispose {
            sendAction.invoke(ChooseMarketBottomSheetUiActions.StopSocket)
        }
    }
    // The height cap of 560.dp bounds the sheet, and the LazyColumn's weight(1f) gives the list
    // whatever height is left after the fixed parts above it, so only the list scrolls.
    Column(
        modifier = Modifier.fillMaxWidth().heightIn(max = 560.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SearchField(
            modifier = Modifier.padding(
                horizontal = currentProDimensions().horizontalPadding,
            ),
            model = model,
            sendAction = sendAction
        )
        Spacer(Modifier.height(currentProDimensions().sectionSpacing))
        CoinCategoryList(
            modifier = null,
            model = model,
            sendAction = sendAction
        )
        Spacer(Modifier.height(currentProDimensions().sectionSpacing))
        // The two markets (toman, tether) as tabs; a tab reloads the list in its market.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            // A tab is drawn as selected only when it is equal to model.selectedMarket, and
            // tapping it sends SelectMarket with that market.
            model.markets.forEach { market ->
                ChooseMarketTab(
                    text = market.label,
                    selected = market == model.selectedMarket,
                    onClick = { sendAction(ChooseMarketBottomSheetUiActions.SelectMarket(market)) },
                )
            }
        }
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth(),
            color = Bit24Theme.currentColorSystem.divider,
        )
        Spacer(Modifier.height(currentProDimensions().itemSpacing))
        Row(
            modifier = Modifier
                .padding(horizontal = currentProDimensions().horizontalPadding)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // These header labels line up with MarketRow, which puts the price first and the pair
            // second, using the same horizontal padding and SpaceBetween.
            Bit24ProText(
                text = stringResource(R.string.price_pro),
                style = currentTypography().caption,
                color = Bit24Theme.currentColorSystem.textSecondary
            )
            Bit24ProText(
                text = stringResource(R.string.market_),
                style = currentTypography().caption,
                color = Bit24Theme.currentColorSystem.textSecondary
            )
        }
        // Rows are packed at the top only when items exist and endReached is true; otherwise they
        // are centred. For example, a short first page that still has more to load is drawn
        // centred.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            state = listState,
            verticalArrangement = if (model.pagingState.items.isNotEmpty() && model.pagingState.endReached) Arrangement.Top else Arrangement.Center,
            content = {
                // A row picks its coin in the selected market.
                itemsIndexed(model.pagingState.items) { _, coin ->
                    MarketRow(
                        coin = coin,
                        market = model.selectedMarket,
                        onClick = {
                            focusManager.clearFocus()
                            sendAction(ChooseMarketBottomSheetUiActions.OnSelectMarket(coin))
                        },
                    )
                }
                // Reaching the end of the list asks for the next page.
                if (!model.pagingState.endReached && model.pagingState.items.isNotEmpty()) {
                    // The trailing item is composed only once the list lays it out, that is, when
                    // the user reaches the end. Its LaunchedEffect is keyed on nextKey, so
                    // GetMarkets fires once per page key. If a new page arrives and changes
                    // nextKey while this item is still on screen, it fires again at once, and
                    // pages keep loading until the item is pushed off screen or endReached turns
                    // true.
                    item {
                        LaunchedEffect(model.pagingState.nextKey) { sendAction(ChooseMarketBottomSheetUiActions.GetMarkets) }
                    }
                }
            }
        )
    }

}


/**
 * Draws the horizontal category chips. The selection lives in the model as
 * selectedCoinCategoryIndex, and tapping a chip sends only its index.
 */
@Composable
fun CoinCategoryList(
    modifier: Modifier?,
    model: ChooseMarketBottomSheetUiModel,
    sendAction: (ChooseMarketBottomSheetUiActions) -> Unit
) {
    // This scope belongs to the composition, so a running scroll animation is cancelled if the
    // chip row leaves the screen.
    val coroutineScope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    val focusManager = LocalFocusManager.current
    provideRtl {
        LazyRow(
            state = listState,
            horizontalArrangement = Arrangement.spacedBy(currentProDimensions().itemSpacing),
        ) {
            // Each category's text is its key (a key must be one a Bundle can hold), so the
            // categories must be distinct. Two equal entries would give two items the same key,
            // which LazyRow rejects.
            itemsIndexed(
                model.coinCategories,
                key = { _, item ->
                    item.toString()
                }
            ) { index, item ->
                ClickableItem(
                    onClick = {
                        focusManager.clearFocus()
                        sendAction(ChooseMarketBottomSheetUiActions.SelectCoinCategory(index))
                        coroutineScope.launch {
                            // animateScrollToItem brings the given item to the leading edge,
                            // stopping at the end of the row. A tap on chip 1 aims at chip 3, so
                            // chips past the tapped one come into view.
                            listState.animateScrollToItem(index = index + 2)
                        }
                    },
                    shape = RoundedCornerShape(currentProDimensions().chipHeight)
                ) {
                    // Fill, border and text colour all compare selectedCoinCategoryIndex with this
                    // chip's index, so they switch together when the model changes.
                    Box(
                        modifier = Modifier
                            .height(currentProDimensions().chipHeight)
                            .background(
                                color = if (model.selectedCoinCategoryIndex == index) Bit24Theme.currentColorSystem.selectedBackground else Color.Unspecified,
                                shape = RoundedCornerShape(currentProDimensions().chipHeight)
                            )
                            .border(
                                width = 1.dp,
                                color = if (model.selectedCoinCategoryIndex == index) Bit24Theme.currentColorSystem.textPrimary else Bit24Theme.currentColorSystem.outlineSecondary,
                                shape = RoundedCornerShape(currentProDimensions().chipHeight),
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Row(
                            modifier = Modifier.padding(
                                horizontal = currentProDimensions().horizontalPadding,
                                vertical = currentProDimensions().itemSpacing
                            ),
                            verticalAlignment = Alignment.CenterVertically

                        ) {
                            Bit24ProText(
                                text = item.title.orEmpty(),
                                style = currentTypography().caption,
                                color = if (model.selectedCoinCategoryIndex == index) Bit24Theme.currentColorSystem.textPrimary else Bit24Theme.currentColorSystem.textSecondary,
                            )
                        }
                    }
                }
            }
        }
    }

}

/**
 * Search box bound to model.query: each change is sent, and the view model searches once typing
 * settles.
 */
@Composable
fun SearchField(
    modifier: Modifier,
    model: ChooseMarketBottomSheetUiModel,
    sendAction: (ChooseMarketBottomSheetUiActions) -> Unit
) {
    // A null query is shown as an empty field. The text comes only from the model, so what appears
    // is whatever the view model last stored.
    val text = model.query.orEmpty()
    Bit24ProNewTextField(
        modifier = modifier.fillMaxWidth(),
        text = text,
        placeholderRes = R.string.searchCoinNameEnFa,
        properties = createTextFieldProperties(
            TextFieldSize.Small
        ),
        curveType = CurveType.Full,
        backgroundColor = Bit24Theme.currentColorSystem.bottomSheetBackground,
        onValueChanged = { sendAction(ChooseMarketBottomSheetUiActions.OnSearchQueryEntered(it)) }
    )
}

/**
 * A text-only tab with no indicator: the colour change is animated, but the switch between
 * selectedStyle and unselectedStyle happens at once.
 */
@Composable
fun ChooseMarketTab(
    modifier: Modifier = Modifier,
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    singleLine: Boolean = true,
    selectedColor: Color = Bit24Theme.currentColorSystem.textPrimary,
    unselectedColor: Color = Bit24Theme.currentColorSystem.textSecondary,
    selectedStyle: TextStyle = currentTypography().body,
    unselectedStyle: TextStyle = currentTypography().caption
) {
    // animateColorAsState moves from the current colour toward the new target each time selected
    // changes, instead of jumping.
    val textColor by animateColorAsState(
        targetValue = if (selected) selectedColor else unselectedColor,
        label = "ticketsTab:AnimatedTextColor"
    )

    ClickableItem(
        modifier = modifier,
        onClick = onClick,
        shape = RectangleShape,
    ) {
        // With singleLine true, text is limited to one line; otherwise Int.MAX_VALUE leaves the
        // line count unbounded.
        Bit24ProText(
            modifier = Modifier.padding(currentProDimensions().itemSpacing),
            text = text,
            style = when (selected) {
                true -> selectedStyle
                else -> unselectedStyle
            },
            maxLines = if (singleLine) 1 else Int.MAX_VALUE,
            color = textColor
        )
    }
}

/** One coin of the list: its symbol and name, and its price in [market]. */
@Composable
private fun MarketRow(coin: CoinPricing, market: Market, onClick: () -> Unit) {
    ClickableItem(
        modifier = Modifier.fillMaxWidth(),
        shape = RectangleShape,
        onClick = onClick,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = currentProDimensions().horizontalPadding, vertical = currentProDimensions().itemSpacing),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The price is followed by a space and the market code, so eachPrice "12" with code
            // "X" reads "12 X". A null price leaves only the space and the code.
            Bit24ProText(text = coin.eachPrice.orEmpty() + " " + market.code)
            // The symbol, the slash string resource and the market code form the pair, and two
            // spaces separate it from the Persian name. Null symbol or name parts are dropped as
            // empty strings.
            Bit24ProText(text = coin.symbol.orEmpty() + stringResource(R.string.slash) + market.code + "  " + coin.faName.orEmpty())
        }
    }
}
