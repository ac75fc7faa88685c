/*
 * Fills the tab-row slots by constructor index: index 0 emits one tab per market, and any other
 * index builds the scrollable tab row itself. In both branches the first argument is cast to
 * Composer. The row branch passes a copy of itself with index 0 as the tabs slot and
 * ChooseMarketContentLambda index 0 as the indicator. As a result, tabs, indicator and selected
 * index all read the same model.
 */
package com.cytario.reminder.presentation.component.bottom_sheet.choose_market

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.margin.presentation.MarginContentLambda
import kotlinx.coroutines.CoroutineScope

class CoinCategoryListLambda(
    private val model: ChooseMarketBottomSheetUiModel,
    private val focusManager: FocusManager,
    private val scope: CoroutineScope,
    private val listState: LazyListState,
    private val onSelect: (Market) -> Unit,
    private val index: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (index) {
            0 -> {
                // One tab per market
                val composer = p1 as Composer
                // Tabs are emitted in model.markets order, and each is marked selected when it
                // equals selectedMarket. The row's IRT → 0, USDT → 1 index only lines up if the
                // markets are listed in that order.
                for (market in model.markets) {
                    ChooseMarketTab(
                        null,
                        market.label,
                        market == model.selectedMarket,
                        ChooseMarketClickHandler(
                            focusManager = focusManager,
                            coroutineScope = scope,
                            coinCategoryItemClick = onSelect,
                            market = market,
                            listState = listState
                        ),
                        false,
                        0L,
                        0L,
                        null,
                        null,
                        composer,
                        0
                    )
                }
            }

            else -> {
                val composer = p1 as Composer
                // Any market other than IRT yields 1, so with the two markets IRT selects the
                // first tab and USDT the second.
                val selectedIndex = if (model.selectedMarket == Market.IRT) 0 else 1
                ScrollableTabRow(
                    selectedTabIndex = selectedIndex,
                    modifier = Modifier.fillMaxWidth(),
                    containerColor = Bit24Theme.currentColorSystem().sheetBackground,
                    edgePadding = currentProDimensions().horizontalPadding,
                    indicator = ChooseMarketContentLambda(
                        captured = model,
                        index = 0
                    ),
                    divider = MarginContentLambda(22),
                    tabs = CoinCategoryListLambda(model, focusManager, scope, listState, onSelect, 0)
                )
            }
        }
    }
}
