/*
 * Feeds the open-orders list into a LazyListScope and provides the button shown when the filters
 * leave that list empty. OpenOrdersScreenContent hands the ui model's paging state to
 * addPagingItems and wires its callbacks back to the view model as actions. Paging, loading and
 * empty views are therefore all driven by that one state.
 */
package com.garlania.bit24.presentation.botsTab.childTabs.openOrdersTab

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.ProNewButton
import com.cytario.core.ui.component.addPagingItems
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.wallet_history.presentation.marginWallet.tabs.transfers.DispatchLambda
import ir.myter.bit24.R

class OpenOrdersScreenContent(private val viewModel: BotOpenOrdersTabViewModel) :
    Function3<LazyListScope, BotOpenOrdersTabUiModel?, SnackbarHostState, Unit> {
    override fun invoke(
        scope: LazyListScope,
        value: BotOpenOrdersTabUiModel?,
        snackbarHostState: SnackbarHostState
    ) {
        // Nothing is added to the list until the ui model exists.
        if (value == null) return

        val pagingState = value.pagingState
        // Reaching the next page dispatches plain GetOrders, which continues from the paging
        // state's nextKey with the current filters. The empty view gets the same view model so it
        // can dispatch a reset.
        scope.addPagingItems(
            pagingState = pagingState,
            onNextPage = { viewModel.dispatch(BotOpenOrdersTabUiAction.GetOrders) },
            loadContent = { OpenOrdersLoadingShimmer() },
            item = DispatchLambda(value, 6),
            emptyContent = { BotOpenOrdersEmptyContent(value, viewModel) },
            reverseLayout = false,
        )
    }
}

/** Content of the empty view: a centered button that clears the selected filters. */
@Composable
internal fun ColumnScope.DeclineFiltersButton(viewModel: BotOpenOrdersTabViewModel) {
    // The click dispatches OnReset, which also clears the selected market, not only the type and
    // strategy, and then reloads from a new paging state.
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        ProNewButton(
            size = ButtonSize.Medium,
            colors = ButtonType.Outline(
                backgroundColor = Bit24Theme.currentColorSystem.buttonOutlineBackground,
                textColor = Bit24Theme.currentColorSystem.buttonOutlineText,
            ),
            stringText = R.string.declineFilters,
            textColor = Bit24Theme.currentColorSystem.primaryText,
            onClick = { viewModel.dispatch(BotOpenOrdersTabUiAction.OnReset) },
        )
    }
}
