/*
 * Handles a market picked from a bottom sheet: it starts collapsing the sheet in the given
 * coroutine scope, switches the tab to profitable bots, and sends ChangeSelectedMarket with the
 * market's coin codes. The collapse runs in a launched coroutine, so the tab change and the action
 * are issued before the sheet finishes closing.
 */
package com.cytario.bot.presentation.create.martingle

import androidx.compose.runtime.MutableState

import com.cytario.bot.presentation.component.models.CreateAndRankingTabType
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.cytario.util.common.ext.orPlaceholder
import com.dokar.sheets.BottomSheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MarketSelectionHandler(
    val scope : CoroutineScope,
    val viewModel : CreateMartingaleViewModel,
    val sheetState : BottomSheetState,
    val tabState : MutableState<CreateAndRankingTabType>
) : (MarketListItem) -> Unit {
    override fun invoke(item: MarketListItem) {
        scope.launch {
            sheetState.collapse()
        }

        tabState.value = CreateAndRankingTabType.PROFITABLE_BOTS

        // Missing base or quote coin codes are sent as "-".
        viewModel.sendAction(
            CreateMartingaleUiAction.ChangeSelectedMarket(
                baseCoin = item.baseCoin?.code.orPlaceholder("-"),
                quoteCoin = item.quoteCoin?.code.orPlaceholder("-")
            )
        )

    }
}
