/*
 * Builds a horizontal filter row: a scrolling strip with a favorites star button, an "all" button
 * and one text chip per coin category, then a divider and a market tab switcher.
 * CoinCategoryListRow owns one coroutine scope and one LazyListState that every button and chip
 * shares. Each tap first reports the choice through a callback, then launches an animated scroll
 * that brings the tapped entry into view. The strip's order is fixed (favorites at 0, "all" at 1,
 * categories from 2), and the scroll helpers and IndexedItemContent depend on it.
 */
package com.cytario.price.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.design_system.tabbar.Bit24TabSwitcher
import com.cytario.design_system.tabbar.Bit24TabSwitcherSize
import ir.myter.bit24.R
import com.cytario.price.presentation.MarketSwitchType
import com.cytario.services.lite.core.domain.entity.CoinCategory
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.launch
import src.bit24.core.util.ui.provideRtl

/**
 * Star toggle for the favorites filter; when selected it fills the background and changes both the
 * icon tint and the border color, otherwise the background stays transparent.
 */
@Composable
fun FavoriteCategoriesButton(
    selected: Boolean,
    onClick: () -> Unit
) {
    val shape = RoundedCornerShape(
        currentProDimensions().cornerSmall
    )
    val backgroundColor = when {
        selected -> Bit24Theme.currentColorSystem().BackgroundInputSelected
        else -> Color.Transparent
    }
    val contentColor = when {
        selected -> Bit24Theme.currentColorSystem().ContentButtonChromePrimarySelected
        else -> Bit24Theme.currentColorSystem().ContentParagraph
    }
    // This value is used only as the hairline border color below; the icon itself gets a null
    // content description.
    val contentDescription = when {
        selected -> Bit24Theme.currentColorSystem().ContentParagraphSelected
        else -> Bit24Theme.currentColorSystem().ContentHeading
    }
    ClickableItem(
        shape = shape,
        onClick = onClick,
    ) {
        Box(
            modifier = Modifier
                .background(color = backgroundColor, shape = shape)
                .border(width = Dp.Hairline, color = contentDescription, shape = shape),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = Icons.Filled.Star,
                contentDescription = null,
                tint = contentColor,
            )
        }
    }
}

/**
 * Text chip for one category; a null title shows as empty text, and only the text color marks
 * selection.
 */
@Composable
fun CoinCategoryItem(
    coinCategory: CoinCategory,
    selected: Boolean,
    onClick: () -> Unit
) {
    ClickableItem(
        shape = RoundedCornerShape(
            currentProDimensions().cornerSmall
        ),
        onClick = onClick,
    ) {
        StyledText(
            text = coinCategory.title.orEmpty(),
            color = when {
                selected -> Bit24Theme.currentColorSystem().ContentParagraphSelected
                else -> Bit24Theme.currentColorSystem().ContentParagraph
            },
        )
    }
}

/**
 * Holds no selection state of its own: flags and index come from the caller and taps go out
 * through the callbacks. selectedCoinCategoryIndex is a position in coinCategoryList, and null
 * means no single category is chosen.
 */
@Composable
fun CoinCategoryListRow(
    modifier: Modifier = Modifier,
    isFavoriteCategoriesSelected: Boolean,
    isAllCategoriesSelected: Boolean,
    selectedMarketSwitchType: MarketSwitchType,
    selectedCoinCategoryIndex: Int?,
    coinCategoryList: PersistentList<CoinCategory>,
    onSelectFavoriteCategories: () -> Unit,
    onSelectCoinCategory: (Int?) -> Unit,
    onToggleMarket: () -> Unit,
) {
    // Remembered so the same instances survive recomposition and are shared by the fixed buttons
    // and every category chip.
    val coroutineScope = rememberCoroutineScope()
    val lazyListState = rememberLazyListState()
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        provideRtl {
            LazyRow(state = lazyListState) {
                item {
                    FavoriteCategoriesButton(
                        selected = isFavoriteCategoriesSelected,
                        onClick = {
                            onSelectFavoriteCategories()
                            coroutineScope.launch {
                                // The selection callback above has already run by now, so the
                                // change does not wait for the animation.
                                scrollToStartAction(lazyListState)
                            }
                        }
                    )
                }
                // Selects by passing null, the same value that means no specific category, then
                // scrolls the row to this button at item 1.
                item {
                    AllCategoriesButton(
                        selected = isAllCategoriesSelected,
                        onClick = {
                            onSelectCoinCategory(null)
                            coroutineScope.launch {
                                scrollToSecondAction(lazyListState)
                            }
                        }
                    )
                }
                // Rebuilt each time this content block runs and shared by all category items, so
                // chips always read the latest list and selected index.
                val itemContent = IndexedItemContent(
                    items = coinCategoryList,
                    selectedCoinCategoryIndex = selectedCoinCategoryIndex,
                    onSelectCoinCategory = onSelectCoinCategory,
                    coroutineScope = coroutineScope,
                    listState = lazyListState,
                )
                // The index passed on is the position in coinCategoryList, not in the row, which
                // is offset by the two fixed buttons; the chip at index 3 is row item 5.
                itemsIndexed(coinCategoryList) { index, _ ->
                    itemContent(this, index)
                }
            }
        }
        // Separator between the strip and the switcher, itemSpacing tall with dividerPadding on
        // each side.
        VerticalDivider(
            modifier = Modifier
                .height(
                    currentProDimensions().itemSpacing
                )
                .padding(
                    horizontal = currentProDimensions().dividerPadding
                ),
            thickness = currentProDimensions().dividerThickness,
            color = Bit24Theme.currentColorSystem().TabDivider,
        )
        // The tapped tab itself is ignored; any tap toggles the market.
        Bit24TabSwitcher(
            selectedTab = selectedMarketSwitchType,
            tabSize = Bit24TabSwitcherSize.Size28,
            onTabSelected = { onToggleMarket() },
        )
        Spacer(
            modifier = Modifier
                .width(
                    currentProDimensions().itemSpacing
                )
        )
    }
}

/**
 * Chip that clears the category filter; it is styled like CoinCategoryItem but shows a fixed
 * localized label.
 */
@Composable
fun AllCategoriesButton(
    selected: Boolean,
    onClick: () -> Unit
) {
    ClickableItem(
        shape = RoundedCornerShape(
            currentProDimensions().cornerSmall
        ),
        onClick = onClick,
    ) {
        StyledText(
            text = stringResource(R.string.all),
            color = when {
                selected -> Bit24Theme.currentColorSystem().ContentParagraphSelected
                else -> Bit24Theme.currentColorSystem().ContentParagraph
            },
        )
    }
}
