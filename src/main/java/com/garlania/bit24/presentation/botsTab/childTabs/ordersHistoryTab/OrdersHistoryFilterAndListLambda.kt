/*
 * Acts as a three-argument callback for the orders history tab, either applying chosen order
 * filters or filling a lazy list with paged order rows. Its arguments arrive untyped and each kind
 * casts them, so a wrong argument type throws ClassCastException. Filters are sent only after the
 * bottom sheet has collapsed. Each list row gets the same scope, view model and sheet state that
 * the callback was built with.
 */
package com.garlania.bit24.presentation.botsTab.childTabs.ordersHistoryTab

import androidx.compose.foundation.lazy.LazyListScope
import com.cytario.core.ui.component.addPagingItems
import com.cytario.services.bot.domain.entity.botHistory.BotOrderStatusType
import com.cytario.services.bot.domain.entity.botHistory.BotOrderType
import com.cytario.services.bot.domain.entity.botHistory.OrdersBotType
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// kind 0 applies the selected order filters, any other kind renders the paged orders list
class OrdersHistoryFilterAndListLambda private constructor(
    val kind: Int,
    val viewModel: BotOrdersHistoryTabViewModel, val scope: CoroutineScope, val sheetState: BottomSheetState
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * This parameter order gives kind 1, the list renderer. The reordered constructor below gives
     * kind 0, the filter handler.
     */
    constructor(
        viewModel: BotOrdersHistoryTabViewModel,
        scope: CoroutineScope,
        sheetState: BottomSheetState
    ) : this(1, viewModel, scope, sheetState)

    constructor(
        scope: CoroutineScope,
        sheetState: BottomSheetState,
        viewModel: BotOrdersHistoryTabViewModel
    ) : this(0, viewModel, scope, sheetState)

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Unit {
        when (kind) {
            0 -> {
                val type = p1 as BotOrderType
                val strategy = p2 as OrdersBotType
                val status = p3 as BotOrderStatusType
                // Collapse completes before the filter action is sent, because both steps run in
                // order inside one coroutine.
                scope.launch {
                    sheetState.collapse()
                    viewModel.onAction(
                        BotOrdersHistoryTabUiAction.OnSelectedOrdersType(
                            type,
                            strategy,
                            status
                        )
                    )
                }
            }

            else -> {
                // p3 is the screen's snackbar host state, which is not used here
                val listScope = p1 as LazyListScope
                // The cast allows null, and a null model adds nothing to the list, not even the
                // empty view.
                val uiModel = p2 as BotOrdersHistoryTabUiModel?
                if (uiModel != null) {
                    // Paging is driven by OrdersHistoryPagingLambda with kind 2. Rows come from
                    // BotTradeHistoryItemContent, EmptyOrdersHistoryContent is shown when there
                    // are none, and dividers are turned off.
                    listScope.addPagingItems(
                        uiModel.pagingState,
                        OrdersHistoryPagingLambda(viewModel, 2),
                        { _, item -> BotTradeHistoryItemContent(scope, viewModel, sheetState, item) },
                        emptyContent = { EmptyOrdersHistoryContent(uiModel, viewModel) },
                        showDivider = false
                    )
                }
            }
        }
    }
}
