/*
 * Draws the score history tab's filter header and its list rows. ScoreHistoryTabHeader shows a
 * dropdown labelled with the chosen prize history type, and ScoreHistoryTabContent adds the paged
 * history rows to a lazy list. Neither class keeps state: both read the nullable UI model they are
 * given and reach the view model only through sendAction.
 */
package com.cytario.club.presentation.tab.history.tabs.scoreHistory

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.component.Bit24ProDropDown
import com.cytario.core.ui.component.addPagingItems
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.club.presentation.tab.history.component.ScoreHistoryItem
import ir.myter.bit24.R

/**
 * The header is itself a composable function of the model, so it can be called with null. In that
 * case the label falls back to the 'all' string.
 */
class ScoreHistoryTabHeader(val viewModel: ScoreHistoryTabViewModel) :
    @Composable (ScoreHistoryTabUiModel?) -> Unit {
    @Composable
    override fun invoke(data: ScoreHistoryTabUiModel?) {
        Column(
            modifier = Modifier
                .padding(top = currentProDimensions.itemSpacing)
                .fillMaxWidth()
                .padding(horizontal = currentProDimensions.horizontalPadding),
            verticalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing)
        ) {
            // The tap only sends an action; this header keeps no open or closed state of its own.
            Bit24ProDropDown(
                label = data?.selectedType?.name ?: stringResource(id = R.string.all),
                enabled = true,
                onClick = { viewModel.sendAction(ScoreHistoryTabUiActions.OnShowTypeBottomSheet) }
            )

            // The column spaces its children by itemSpacing, so the gap under the dropdown is
            // itemSpacing plus bottomSpacing. For example, 8 plus 16 gives 24.
            Spacer(modifier = Modifier.height(currentProDimensions.bottomSpacing))
        }
    }
}

/**
 * This class is not composable itself. It runs while the lazy list is built and adds no rows while
 * the model is null.
 */
class ScoreHistoryTabContent(val viewModel: ScoreHistoryTabViewModel) :
    Function3<LazyListScope, ScoreHistoryTabUiModel?, SnackbarHostState, Unit> {
    override fun invoke(scope: LazyListScope, data: ScoreHistoryTabUiModel?, snackbarHostState: SnackbarHostState) {
        if (data != null) {
            // The last row asks for the next page through the same load action, so a failed page
            // is fetched again by the same paging path. The empty content is left blank on
            // purpose, so an empty result shows nothing here.
            scope.addPagingItems(
                pagingState = data.pagingState,
                callPagingApi = { viewModel.sendAction(ScoreHistoryTabUiActions.OnLoadScoreHistories) },
                content = { item, _ -> ScoreHistoryItem(history = item) },
                emptyContent = {}
            )
        }
    }
}
