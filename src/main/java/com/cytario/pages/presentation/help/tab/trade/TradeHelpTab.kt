/*
 * Shows the trade help list. It collects the view model's state, passes it to CommonScreen
 * together with the view model's loose-state events and action sink, and lays out the loaded
 * paging items in a lazy column. The refresh callback sends OnRefresh, which resets paging and
 * reloads. Each item's click goes through TradeHelpTabLambda back to the view model.
 */
package com.cytario.pages.presentation.help.tab.trade

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.ui.CommonScreen
import androidx.compose.foundation.lazy.items

@Composable
fun TradeHelpTab(
    navController: NavHostController,
    model: TradeHelpTabViewModel = hiltViewModel()
) {
    // Collection is tied to the lifecycle, so state updates are not collected while the screen is
    // stopped.
    val uiState = model.uiState.collectAsStateWithLifecycle()

    CommonScreen(
        navController = navController,
        uiState = uiState,
        events = model.looseStateFlow,
        onAction = model::sendAction,
        onRefresh = {
            model.sendAction(TradeHelpTabUiActions.OnRefresh)
        },
        content = { uiModel ->
            run {
                LazyColumn {
                    // Items are keyed by id, so duplicate ids across pages would break the lazy
                    // list keys.
                    // The loaded pages' items, one card each.
                    items(uiModel.pagingState.items) { help ->
                        TradeHelpTabLambda(model)(help)
                    }
                }
            }
        }
    )
}
