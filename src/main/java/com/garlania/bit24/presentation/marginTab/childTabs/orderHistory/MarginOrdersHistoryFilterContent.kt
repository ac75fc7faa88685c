/*
 * Draws the top filter bar of the margin order history tab as a composable function object: a
 * centered, full-width column with a spacer above and below one OrdersHistoryFilterRow. The
 * constructor supplies one coroutine scope and three bottom sheet states. Each of the three row
 * callbacks is built from the scope, one sheet state and a fixed id, and is cached with remember
 * keyed on that scope and sheet. A null model is allowed: market and date are then passed as null
 * and the filter indicator is off.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.orderHistory

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.orders.core.OrdersHistoryFilterRow
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderSide
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderStatus
import com.dokar.sheets.BottomSheetState

import kotlinx.coroutines.CoroutineScope

/**
 * فیلتر تاریخچه سفارش مارجین — layout فقط (state و رفتار از بیرون).
 */
class MarginOrdersHistoryFilterContent(
    private val coroutineScope: CoroutineScope,
    private val filterSheetState: BottomSheetState,
    private val editLimitsSheetState: BottomSheetState,
    private val detailsSheetState: BottomSheetState,
) : @Composable (MarginOrdersHistoryTabUiModel?) -> Unit {

    @Composable
    override fun invoke(model: MarginOrdersHistoryTabUiModel?) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(Bit24Theme.spacing.iconSpacing))
            OrdersHistoryFilterRow(
                isCompact = false,
                showFilterButton = true,
                selectedMarket = model?.selectedMarket?.getPairSlash(),
                selectedDate = model?.selectedDate,
                isFilterActive = model?.let {
                    // True when side or status is not ALL, so a side other than ALL with status
                    // ALL still marks the filter active; with both at ALL, or with a null model
                    // through the ?: false fallback, it is false.
                    it.selectedSide != MarginOrderSide.ALL || it.selectedStatus != MarginOrderStatus.ALL
                } ?: false,
                onMarketSelectedClick = remember { {} },
                onShowFilters = remember(coroutineScope, filterSheetState) {
                    // Remembered with the scope and filter sheet as keys, so a new callback is
                    // built only when either object changes.
                    ActionCallback(coroutineScope, filterSheetState, 4)
                },
                onRefresh = remember(coroutineScope, editLimitsSheetState) {
                    // The refresh action is built from the edit-limits sheet state with id 5, not
                    // from a view model call.
                    ActionCallback(coroutineScope, editLimitsSheetState, 5)
                },
                onCancelAll = remember(coroutineScope, detailsSheetState) {
                    // Cancel-all is built from the details sheet state with id 6.
                    ActionCallback(coroutineScope, detailsSheetState, 6)
                },
            )
            Spacer(modifier = Modifier.height(Bit24Theme.spacing.spaceSmall))
        }
    }
}
