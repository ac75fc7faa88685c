/*
 * Renders one of three pieces of the markets screen, chosen by kind, and forwards every user
 * action to the view model. The constructor's captured value and the two invoke arguments change
 * meaning per branch, so each branch casts them to the type it expects. A kind paired with a
 * captured or argument value of the wrong type throws ClassCastException at the cast. Kind 0 and 1
 * read the MarketsUiModel from captured, while the sheet branch reads it from first and uses
 * captured as the coroutine scope.
 */
package com.cytario.price.presentation.markets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.price.presentation.component.CoinCategoryListRow
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.dokar.sheets.rememberBottomSheetState
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Content lambdas of the markets screen, selected by [kind]:
 * 0 draws the sticky category header, 1 draws a single market row,
 * anything else shows the markets bottom sheet.
 */
class MarketsContent(
    val captured: Any?,
    val viewModel: MarketsViewModel,
    val kind: Int,
) {
    @Composable
    operator fun invoke(first: Any?, second: Any?) {
        when (kind) {
            0 -> {
                // Sticky header: first is the LazyItemScope receiver, second the item index.
                val uiModel = captured as MarketsUiModel
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Bit24Theme.colors.headerBackground, RectangleShape)
                ) {
                    Spacer(modifier = Modifier.height(currentProDimensions.headerTopSpacing))
                    // Categories are converted to a persistent list before being passed, and the
                    // three lambdas route header clicks to the matching view model handlers.
                    CoinCategoryListRow(
                        null,
                        uiModel.showMarketSwitch,
                        uiModel.isLoading,
                        uiModel.marketSwitchType,
                        uiModel.selectedCategoryId,
                        uiModel.categories.toPersistentList(),
                        { viewModel.onMarketSwitchClick() },
                        { viewModel.onCategorySelected(it) },
                        { viewModel.onCategoriesMoreClick() },
                    )
                    Spacer(modifier = Modifier.height(currentProDimensions.headerBottomSpacing))
                }
            }
            1 -> {
                // Market row: first is the item index, second the market.
                val uiModel = captured as MarketsUiModel
                val market = second as MarketListItem
                // The remember key is the membership result itself, so the state is rebuilt only
                // when the market's favorite status flips. The id is compared as a string, so an
                // id of 42 matches the entry "42" in favoriteIds.
                val isFavorite by remember(uiModel.favoriteIds.contains(market.id.toString())) {
                    mutableStateOf(uiModel.favoriteIds.contains(market.id.toString()))
                }
                MarketItem(
                    null,
                    market,
                    isFavorite,
                    { viewModel.onMarketClick(market) },
                    { viewModel.onToggleFavorite(market) },
                )
            }
            else -> {
                // Bottom sheet: first is the ui model, second the unused snackbar host state.
                val coroutineScope = captured as CoroutineScope
                // Nullable cast: a null model draws no sheet and creates no sheet state.
                val uiModel = first as MarketsUiModel?
                if (uiModel != null) {
                    val sheetState = rememberBottomSheetState()
                    // The effect restarts whenever visibility changes, but only a true value
                    // expands the sheet. False or null leaves it as it is.
                    LaunchedEffect(uiModel.isBottomSheetVisible) {
                        if (uiModel.isBottomSheetVisible == true) {
                            // The expand runs in the captured scope rather than the effect's own
                            // scope, so restarting this effect does not cancel it.
                            coroutineScope.launch { sheetState.expand() }
                        }
                    }
                    Bit24ProBottomSheet(
                        state = sheetState,
                        onDismiss = { viewModel.onBottomSheetDismissed(uiModel) },
                    ) {
                        MarketsBottomSheetContent(uiModel, viewModel)
                    }
                }
            }
        }
    }
}
