/*
 * Builds the market chooser sheet from four composables, each reading from or sending to a
 * MarketChooserViewModel. The header collects the view model's state to fill the search field and
 * passes focus and text changes back to it. The filters and the sort row draw from a
 * MarketChooserUiModel handed in by the caller, and every chip, tab or header tap goes back to the
 * view model. The pair row wraps the shared pair item, turning its star into add or remove
 * favourite actions and its tap into the caller's selection.
 */
package com.cytario.price.presentation.market_chooser

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.domain.entity.market.MarketType
import com.cytario.core.domain.model.market_sort.MarketSortType
import com.cytario.core.presentation.pro.ProTabItem
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.Bit24ProNewTextField
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.price.presentation.market_chooser.component.BotMarketChooserPairItem
import com.cytario.price.presentation.markets.CategoriesChips
import com.cytario.price.presentation.proMarketChooser.component.MarketChooserFilter
import com.cytario.pro.markets.domain.entity.MarketListItem
import ir.myter.bit24.R

/** The sheet's top: its title and close button, and the search over the markets. */
@Composable
internal fun MarketChooserHeader(viewModel: MarketChooserViewModel, onClose: () -> Unit) {
    // Collection pauses while the lifecycle is below started, and the header recomposes on each
    // new state; until uiModel is present the query falls back to an empty field.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val dimensions = currentProDimensions()
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = dimensions.horizontalPadding)) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // Weight 1 gives the title all the width left over, which keeps the close button at
            // the row's end.
            Bit24ProText(modifier = Modifier.weight(1f), text = R.string.chooseMarket)
            Bit24ProNewIconButton(modifier = Modifier.testTag("marketChooserClose"), iconRes = R.drawable.ic_close, onClick = onClose)
        }
        // The field shows the view model's query rather than local state, so a keystroke appears
        // only after onSearchQueryChanged has updated the state and the new state is collected
        // again.
        Bit24ProNewTextField(
            text = uiState.uiModel?.query.orEmpty(),
            modifier = Modifier.fillMaxWidth().testTag("marketChooserSearch")
                .onFocusChanged { viewModel.onSearchFocusChanged(it) },
            onValueChanged = { viewModel.onSearchQueryChanged(it) },
            singleLine = true,
            maxLines = 1,
            placeholderRes = R.string.search,
        )
    }
}

/**
 * Under the search, while not searching: the category chips and the Toman and tether market tabs
 * (the source form of the chooser's case of FaqAnimatedContentLambda).
 */
@Composable
internal fun MarketChooserFilters(model: MarketChooserUiModel, viewModel: MarketChooserViewModel, color: Color, isSearching: Boolean) {
    val dimensions = currentProDimensions()
    Column(modifier = Modifier.fillMaxWidth()) {
        // While isSearching is true the column stays empty, and the chips and tabs return when it
        // turns false.
        if (!isSearching) {
            // The chips get their list, the selected category, the chip height, body text style
            // and padding, and a tap passes the chip's category to onCategorySelected.
            CategoriesChips(
                Modifier.fillMaxWidth(),
                model.categories,
                model.selectedCategory,
                dimensions.chipHeight,
                currentTypography().body,
                PaddingValues(dimensions.chipHorizontalPadding, dimensions.chipVerticalPadding),
                { viewModel.onCategorySelected(it) },
            )
            // Only the tether and Toman tabs are built, spaced by itemSpacing; a tab is selected
            // when its type equals the model's, and unselected tabs use the colour passed in.
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = dimensions.horizontalPadding),
                horizontalArrangement = Arrangement.spacedBy(dimensions.itemSpacing),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Favourite is left out of the tabs.
                listOf(MarketType.TetherMarketType, MarketType.TomanMarketType).forEach { type ->
                    ProTabItem(
                        modifier = Modifier.testTag("marketType_${type.javaClass.simpleName}"),
                        titleRes = when (type) {
                            // The when is an expression with no else, so it must name every
                            // MarketType; this branch is never reached because the list above
                            // holds only tether and Toman.
                            MarketType.FavoriteMarketType -> R.string.favorite_market
                            MarketType.TetherMarketType -> R.string.tetherUsdt
                            MarketType.TomanMarketType -> R.string.tomanIrt
                        },
                        activeColor = Bit24Theme.currentColorSystem().primary,
                        inactiveColor = color,
                        selected = type == model.selectedMarketType,
                        onSelected = { viewModel.dispatch(MarketChooserUiAction.OnChangeMarketType(type)) },
                    )
                }
            }
        }
    }
}

/** The list's sort headers: the pair, the price in the selected market's quote coin, the 24h change. */
@Composable
internal fun MarketChooserSortRow(model: MarketChooserUiModel, viewModel: MarketChooserViewModel) {
    val dimensions = currentProDimensions()
    // A header gets the current direction only if it matches selectedSortType, and null otherwise;
    // with EachPrice selected, only the price header shows a direction.
    val directionOf = { type: MarketSortType -> model.selectedSortDirection.takeIf { model.selectedSortType == type } }
    // The weights fill the whole row, giving the pair and price headers 40% each and the change
    // header 20%.
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = dimensions.horizontalPadding), horizontalArrangement = Arrangement.SpaceEvenly) {
        // Each header passes the new direction to its own sort method on the view model.
        MarketChooserFilter(
            modifier = Modifier.weight(0.4f),
            kind = R.string.market,
            direction = directionOf(MarketSortType.BaseCoinSymbol),
            onSortDirectionChanged = { viewModel.onSortByBaseCoinSymbol(it) },
        )
        // The price title follows the market type: Toman shows the IRT label, and any other type
        // shows USDT.
        MarketChooserFilter(
            modifier = Modifier.weight(0.4f),
            kind = if (model.selectedMarketType == MarketType.TomanMarketType) R.string.latestPriceIRT else R.string.latestPriceUSDT,
            direction = directionOf(MarketSortType.EachPrice),
            onSortDirectionChanged = { viewModel.onSortByEachPrice(it) },
        )
        MarketChooserFilter(
            modifier = Modifier.weight(0.2f),
            kind = R.string.change24H,
            direction = directionOf(MarketSortType.ChangePercent),
            onSortDirectionChanged = { viewModel.onSortByChangePercent(it) },
        )
    }
}

/**
 * A market of the list (the source form of its compiled row): its star adds or removes the
 * favourite, a tap picks the pair.
 */
@Composable
internal fun MarketChooserPairRow(viewModel: MarketChooserViewModel, item: MarketListItem, onSelected: (MarketListItem) -> Unit) {
    // No pair is checked in this picker (the bots' many-pair picker checks its picked pairs).
    val checked = remember { SnapshotStateList<String>() }
    // The remembered list stays empty, so no pair is marked. A star dispatches remove when
    // isFavorite is true and add otherwise, including when it is null. A tap goes straight to
    // onSelected without touching the view model.
    BotMarketChooserPairItem(
        item = item,
        list = checked,
        onToggleFavorite = {
            viewModel.dispatch(
                if (item.isFavorite == true) MarketChooserUiAction.OnRemoveFavorite(item) else MarketChooserUiAction.OnAddFavorite(item)
            )
        },
        onClick = { onSelected(item) },
    )
}
