/*
 * Draws a two-panel screen for picking currencies, built entirely from a
 * CreateSmartReBalanceUiModel and reporting user actions through lambda parameters, so nothing
 * changes on screen until the caller updates the model and recomposes. The upper panel holds a
 * title row with a back button, a search field, three sort headers and a height-capped list of
 * rows. The lower panel shows a selection error if one is flagged, a count line, a right-to-left
 * list of the same rows and an add button. Sort state is never kept locally: each header reads the
 * model's current sort type and direction.
 */
package com.cytario.bot.presentation.create.smart_rebalance.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiModel
import com.cytario.core.domain.entity.market.MarketType
import com.cytario.core.domain.model.market_sort.MarketSortType
import com.cytario.core.domain.model.market_sort.SortDirection
import com.cytario.core.domain.model.market_sort.toTitleRes
import com.cytario.core.ui.Text
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.Bit24ProNewTextField
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.TextFieldSize
import com.cytario.core.ui.component.textFieldProperties
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.price.presentation.proMarketChooser.component.MarketChooserFilter
import ir.myter.bit24.R

/**
 * Stateless composable: search text, sort state, error flags and the row list are all read from
 * uiModel, and edits go back out through onSearchChange, onSortClick, onAssetSelected, onBack and
 * onAddClick.
 */
@Composable
fun ChooseCurrencyFromMarketSection(
    modifier: Modifier,
    uiModel: CreateSmartReBalanceUiModel,
    onBack: () -> Unit,
    onSearchChange: (String) -> Unit,
    onMarketClick: (String) -> Unit,
    onAssetSelected: (String) -> Unit,
    onSortClick: (MarketSortType, SortDirection) -> Unit,
    onAddClick: () -> Unit,
    onRemoveClick: () -> Unit
) {
    // Theme values are read once per composition and reused below for spacing, colors and text
    // styles.
    val localDimension = currentProDimensions()
    val localColorScheme = Bit24Theme.currentColorSystem()
    val localTypoGraphy = currentTypography()

    // Copies of model fields used by the search field, both lists, the count line and the three
    // sort headers.
    val searchText = uiModel.searchQuery
    val markets = uiModel.selectedMarkets
    val sortType = uiModel.sortType
    val sortDirection = uiModel.sortDirection


    Column(
        modifier = modifier
    ) {


        // Upper panel; its children are aligned to the end edge.
        Column(
            modifier = Modifier
                .background(
                    color = localColorScheme.sectionBackground,
                    shape = RectangleShape
                ),
            horizontalAlignment = Alignment.End,
        ) {

            // Title row packed to the end, with the title text, a spacer of itemSpacing and then
            // the back button.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    style = localTypoGraphy.sectionTitle,
                    text = stringResource(R.string.add_crypto_currency),

                    )

                Spacer(
                    modifier = Modifier.width(localDimension.itemSpacing)
                )

                // The back button only forwards the tap to onBack; navigation is up to the caller.
                Bit24ProNewIconButton(
                    onClick = onBack,
                    type = IconButtonType.Icon(),
                    iconRes = R.drawable.back,
                    size = IconButtonSize.Small,
                    curveType = CurveType.Full,
                    iconTint = Color.Transparent,
                    color = Bit24Theme.currentColorSystem().iconButtonBackground,
                )


            }

            // The field shows uiModel.searchQuery and passes each edit to onSearchChange, so
            // typing only appears once the caller writes the new text back into the model. Its
            // layout direction is forced to left-to-right.
            Bit24ProNewTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .onFocusChanged { },
                value = searchText,
                height = localDimension.textFieldHeight,
                backgroundColor = localColorScheme.textFieldBackground,
                placeholder = R.string.searchCoinName,
                properties = textFieldProperties(TextFieldSize.Small),
                curveType = CurveType.Full,
                singleLine = true,
                onValueChange = onSearchChange,
                layoutDirection = LayoutDirection.Ltr,
            )

            Spacer(
                modifier = Modifier.height(localDimension.filtersTopSpacing)
            )

            //Filters
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = localDimension.filtersHorizontalPadding),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                // A header gets the model's direction only when its own type is the active sort
                // type, otherwise null; so at most one of the three headers shows a direction at a
                // time.
                val currentChangePercentSortDirection =
                    if (sortType == MarketSortType.ChangePercent) {
                        sortDirection
                    } else {
                        null
                    }

                // The weights 0.2, 0.4 and 0.4 split the row's width: this header gets a fifth,
                // the other two get two fifths each.
                MarketChooserFilter(
                    modifier = Modifier.weight(0.2f),
                    sortTypeText = MarketSortType.ChangePercent.toTitleRes(false),
                    sortDirection = currentChangePercentSortDirection,
                    alignment = Alignment.CenterStart,
                    onClick = {
                        onSortClick(MarketSortType.ChangePercent, it)
                    }
                )
                // Same pattern for the price header: the direction passes through only while
                // EachPrice is the active sort type.
                val currentEachPriceSortDirection = if (sortType == MarketSortType.EachPrice) {
                    sortDirection
                } else {
                    null
                }


                // The price header's title depends on the market type: TomanMarketType uses the
                // IRT label and every other type uses the USDT label. Its click reports EachPrice
                // together with the direction the filter hands back.
                MarketChooserFilter(
                    modifier = Modifier.weight(0.4f),
                    sortTypeText = if (uiModel.marketType == MarketType.TomanMarketType) {
                        R.string.latestPriceIRT
                    } else {
                        R.string.latestPriceUSDT
                    },
                    sortDirection = currentEachPriceSortDirection,
                    onClick = {
                        onSortClick(MarketSortType.EachPrice, it)
                    }
                )
                // Same pattern for the symbol header, keyed on BaseCoinSymbol.
                val currentSymbolSortDirection = if (sortType == MarketSortType.BaseCoinSymbol) {
                    sortDirection
                } else {
                    null
                }

                // Tapping this header reports BaseCoinSymbol with the direction from the filter;
                // the model decides the new sort.
                MarketChooserFilter(
                    modifier = Modifier.weight(0.4f),
                    sortTypeText = MarketSortType.BaseCoinSymbol.toTitleRes(true),
                    sortDirection = currentSymbolSortDirection,
                    onClick = {
                        onSortClick(MarketSortType.BaseCoinSymbol, it)
                    }
                )


            }


            // Height is capped at 280.dp so a long list scrolls inside this panel. Each element
            // gets its own item with no key, so rows are tracked by position.
            LazyColumn(
                modifier = Modifier
                    .heightIn(max = 280.dp), content = {
                    markets.forEach { item ->
                        item {
                            // Toggling a row reports only its baseCurrency; the caller decides
                            // whether that adds or removes it from the selection.
                            UserAssetRow(
                                asset = item, onCheckedChange = {
                                    onAssetSelected(item.baseCurrency)
                                }
                            )
                        }

                    }

                })

        }

        // Lower panel, separated from the upper one by sectionTopPadding and drawn with the same
        // section background.
        Column(
            modifier = Modifier
                .padding(top = currentProDimensions().sectionTopPadding)
                .fillMaxWidth()
                .background(
                    color = localColorScheme.sectionBackground,
                    shape = RectangleShape
                ),
            horizontalAlignment = Alignment.End,
        ) {

            // Only one error line is shown: if both flags are set, the maximum error wins because
            // of the else-if, and if neither is set nothing is drawn.
            if (uiModel.isMaximumSelectedError) {
                Text(
                    modifier = Modifier.padding(bottom = localDimension.bottomPadding),
                    style = localTypoGraphy.caption,
                    color = localColorScheme.errorText,
                    textRes = R.string.maximum_selected_currency_error
                )
            } else if (uiModel.isMinimumSelectedError) {
                Text(
                    modifier = Modifier.padding(bottom = localDimension.bottomPadding),
                    style = localTypoGraphy.caption,
                    color = localColorScheme.errorText,
                    textRes = R.string.minimum_selected_currency_error

                )
            }




            // The count line formats the number of rows and the literal 10 into
            // selected_assets_count. For example, three selected rows give the arguments 3 and 10.
            // It is shown even when the list is empty.
            Text(
                modifier = Modifier.padding(
                    start = localDimension.horizontalPadding,
                    top = localDimension.verticalPadding,
                    end = localDimension.horizontalPadding,
                    bottom = localDimension.bottomPadding
                ),
                style = localTypoGraphy.caption,
                text = stringResource(
                    R.string.selected_assets_count,
                    markets.size,
                    10 //TODO: make dynamic
                ),

                )


            // The lower list is skipped entirely when there are no rows. Unlike the upper list it
            // has no height cap, and it is drawn with right-to-left layout direction.
            if (markets.isNotEmpty()) {
                // The selected assets are always laid out right-to-left
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                    // Each row here calls onAssetSelected with its baseCurrency, just like the
                    // upper list.
                    LazyColumn(
                        modifier = Modifier,
                        content = {
                            uiModel.selectedMarkets.forEach { item ->
                                item {
                                    UserAssetRow(
                                        asset = item, onCheckedChange = {
                                            onAssetSelected(item.baseCurrency)
                                        }
                                    )
                                }

                            }

                        })
                }
            }



            // The full-width add button only calls onAddClick; it stays tappable whether or not an
            // error line is showing.
            Bit24ProNewButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = localDimension.horizontalPadding,
                        top = localDimension.itemSpacing,
                        end = localDimension.horizontalPadding,
                        bottom = localDimension.verticalPadding
                    ),
                size = ButtonSize.Large,
                text = stringResource(R.string.add),
                onClick = {
                    onAddClick()
                }
            )
        }
    }

}
