package com.cytario.pages.presentation.help.tab.trade

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.*

@Composable
fun TradeHelpTab(
    navController: NavHostController,
    model: TradeHelpTabViewModel = hiltViewModel()
) {
    // Collected with lifecycle awareness so state updates stop while the screen is not at least
    // started.
    val uiState = model.uiState.collectAsStateWithLifecycle()

    // The action handler re-runs a refresh, so a retry from the common error UI restarts paging
    // from the first page.
    CommonScreen(
        navController = navController,
        uiState = uiState,
        looseState = model.looseState,
        onAction = model::sendAction,
        actionHandler = {
            model.sendAction(TradeHelpTabUiActions.OnRefresh)
        },
        content = { uiModel, _ ->
            if (uiModel != null) {
                // Content is drawn only once a ui model exists; a null model shows nothing here
                // and leaves the state to the common screen.
                LazyColumn {
                    // Items are keyed by id, so duplicate ids across pages would break the lazy
                    // list keys.
                    pagedList(
                        pagingState = uiModel.pagingState,
                        isInitialPage = uiModel.pagingState.isFirstPage(),
                        onRefresh = {
                            model.sendAction(TradeHelpTabUiActions.OnRefresh)
                        },
                        errorItem = {
                            ErrorWithRefresh(errors, message) {
                                // Any error item retries through a full refresh rather than
                                // reloading just the failed page.
                                model.sendAction(TradeHelpTabUiActions.OnRefresh)
                            }
                        },
                        keyExtractor = {
                            it.id
                        },
                        emptyItem = {

                        },
                        progressItem = {
                            FullScreenProgressContent(Modifier.fillParentHeight())
                        },
                        itemContent = { _, help ->
                            TradeHelpTabLambda(model)(help)
                        }
                    )
                }
            }
        }
    )
}
