/*
 * Builds the open-orders tab's paged list and handles a side choice from the filter sheet.
 * OpenOrdersPagingContent is called with a LazyListScope, the current ui model and a snackbar
 * host. When the model is present, it adds order cards through addPagingItems and sends paging,
 * card and history actions to the view-model helpers. When there are no items, it shows an empty
 * view. OpenOrdersSideSelectionHandler runs the side-filter use case in the supplied coroutine
 * scope. Both classes share the view model, scope and sheet state given at construction.
 */
package com.garlania.bit24.presentation.spotTab.childTabs.openOrdersTab

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cytario.core.domain.spot.SpotSide
import com.cytario.core.domain.spot.SpotStatus
import com.cytario.core.domain.spot.SpotType
import com.cytario.core.ui.component.addPagingItems
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.view.Bit24ProEmptyView
import com.cytario.orders.core.OrderItemCard
import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotOpenOrderItem
import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotTradeTab
import com.dokar.sheets.BottomSheetState
import ir.myter.bit24.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The status argument is accepted to fit the callback type but is not passed to the use case.
 */
class OpenOrdersSideSelectionHandler(
    private val scope: CoroutineScope,
    private val sheetState: BottomSheetState,
    private val viewModel: OpenOrdersTabViewModel,
) : (SpotType, SpotSide, SpotStatus) -> Unit {
    override fun invoke(
        type: SpotType,
        side: SpotSide,
        status: SpotStatus,
    ) {
        // The use case runs as a coroutine in the given scope, so invoke returns at once and the
        // work is cancelled along with that scope.
        scope.launch {
            buildOpenOrdersSideSelectedFilterUseCase(
                clickedSide = side,
                sheetState = sheetState,
                viewModel = viewModel,
                type = type,
            )
        }
    }
}

class OpenOrdersPagingContent(
    private val viewModel: OpenOrdersTabViewModel,
    private val scope: CoroutineScope,
    private val sheetState: BottomSheetState,
    ) : (LazyListScope, OpenOrdersTabUiModel?, SnackbarHostState) -> Unit {

    override fun invoke(
        listScope: LazyListScope,
        uiModel: OpenOrdersTabUiModel?,
        snackbarHostState: SnackbarHostState
    ) {
        // A null model adds nothing, not even the empty view. Each item is keyed as
        // order_id:<clientOrderId, or type when that is null>:<orderType>:<updatedAt>. For
        // example, clientOrderId 42, orderType LIMIT and updatedAt 1000 give
        // "order_id:42:LIMIT:1000", so an updated order gets a new key. The card callbacks are
        // remembered against their inputs, so a card keeps the same lambdas until the item, view
        // model, scope or sheet state change.
        uiModel?.let { model ->
            listScope.addPagingItems(
                pagingState = model.paging,
                onAction = { action -> invokeOpenOrdersAction(viewModel, action) },
                key = { _, item: SpotOpenOrderItem -> "order_id:${item.clientOrderId ?: item.type}:${item.orderType}:${item.updatedAt}" },
                itemContent = { _, item: SpotOpenOrderItem ->
                    val onUserAction = remember(viewModel, item) {
                        { handleOpenOrdersUserAction(viewModel, item) }
                    }
                    val onHistoryAction = remember(viewModel, item, scope, sheetState) {
                        { handleOpenOrdersHistoryAction(viewModel, item, scope, sheetState) }
                    }

                    OrderItemCard(
                        item = item,
                        onUserAction = onUserAction,
                        tab = SpotTradeTab.OpenOrders,
                        onHistoryAction = onHistoryAction
                    )
                },
                emptyView = {
                    Box(
                        modifier = Modifier.fillMaxSize().padding(vertical = currentProDimensions().emptyViewPadding),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The message tells a filter that matches nothing apart from having no
                        // open orders at all.
                        val textRes = if (model.hasActiveFilters()) R.string.noItemFound else R.string.still_no_open_orders
                        // Only a filtered empty list offers a way to clear the filters
                        val action: (@Composable () -> Unit)? = if (model.hasActiveFilters()) {
                            {
                                // Clearing goes through removeOpenOrdersFilterUseCase, which
                                // receives only the view model.
                                TextButton(onClick = { removeOpenOrdersFilterUseCase(viewModel) }) {
                                    Text(text = stringResource(R.string.deleteFilter))
                                }
                            }
                        } else {
                            null
                        }
                        // With a null action, the empty view shows just the text.
                        Bit24ProEmptyView(
                            textRes = textRes,
                            action = action,
                        )
                    }
                },
                showHeaderProgressBar = false,
            )
        }
    }
}
