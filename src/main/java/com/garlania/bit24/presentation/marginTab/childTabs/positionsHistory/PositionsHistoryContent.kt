/*
 * Supplies the list content and the filter reset button for the positions history tab. The first
 * class runs inside a LazyListScope. It returns at once when the model is null; otherwise it hands
 * the model's paging data to Bit24ProPagingList and sends each item click to the view model's
 * onClick. The second draws a centered outlined button that calls onDeclineFilters on the view
 * model.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.positionsHistory

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProPagingList
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentColorSystem
import com.cytario.wallet_history.presentation.marginWallet.tabs.transfers.DispatchLambda
import ir.myter.bit24.R

private class PositionsHistoryContent : Function3<LazyListScope, MarginPositionsHistoryTabUiModel?, SnackbarHostState, Unit> {
    private val `$viewModel`: MarginPositionsHistoryViewModel

    constructor(`$viewModel`: MarginPositionsHistoryViewModel) {
        this.`$viewModel` = `$viewModel`
    }

    @OptIn(ExperimentalFoundationApi::class)
    override operator fun invoke(
        scope: LazyListScope,
        model: MarginPositionsHistoryTabUiModel?,
        unused: SnackbarHostState
    ) {
        // With a null model, neither the sticky header nor the paging list is added.
        if (model == null) return
        scope.stickyHeader {
        }


        // The loading, error and empty slots get empty content, so anything shown in those states
        // comes from Bit24ProPagingList itself, with showLoadingInitial set to true.
        com.cytario.core.ui.component.Bit24ProPagingList(
            model.paging,
            onItemClick = {
                `$viewModel`.onClick(it)
            },
            loadingContent = {},
            errorContent = {},
            linkItem = DispatchLambda(model, 10),
            emptyContent = {},
            showLoadingInitial =  true
        )
    }
}

private class PositionsHistoryContent_1 {
    private val `$viewModel`: MarginPositionsHistoryViewModel

    constructor(`$viewModel`: MarginPositionsHistoryViewModel) {
        this.`$viewModel` = `$viewModel`
    }

    @Composable
    operator fun invoke(
        unused: ColumnScope
    ) {
        // The Box fills the width and centers the button horizontally within it.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // A click only calls onDeclineFilters, so any change to the list has to come from the
            // view model's state.
            Bit24ProNewButton(
                textRes = R.string.declineFilters,
                type = ButtonType.Outline(
                    Bit24Theme.currentColorSystem().outlineColor,
                    Bit24Theme.currentColorSystem().outlineContentColor
                ),
                size = ButtonSize.Medium,
                textColor = Bit24Theme.currentColorSystem().textPrimary,
                onClick = {
                    `$viewModel`.onDeclineFilters()
                }
            )
        }
    }
}
