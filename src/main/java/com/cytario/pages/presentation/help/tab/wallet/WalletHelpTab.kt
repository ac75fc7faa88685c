/*
 * Shows the wallet help list as a Compose screen. It collects the view model's sticky state,
 * passes one-off events and actions to CommonScreen, and turns a refresh or an item click into an
 * action sent back to the view model.
 */
package com.cytario.pages.presentation.help.tab.wallet

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.ui.CommonScreen
import com.cytario.pages.presentation.help.components.HelpItemCard

@Composable
fun WalletHelpTab(
    navController: NavHostController,
    model: WalletHelpTabViewModel = hiltViewModel()
) {
    // Observed only while the screen is at least started; the State object itself, not its value,
    // goes to CommonScreen.
    val state = model.uiState.collectAsStateWithLifecycle()
    val events = model.looseStateFlow

    CommonScreen(
        navController = navController,
        uiState = state,
        events = events,
        onAction = model::sendAction,
        onRefresh = {
            model.sendAction(WalletHelpTabUiActions.OnRefresh)
        },
        content = { uiModel ->
            run {
                LazyColumn {
                    // Renders only items already in the paging state; nothing here asks for a
                    // further page.
                    itemsIndexed(uiModel.pagingState.items) { _, item ->
                        HelpItemCard(
                            item = item,
                            onItemClicked = { model.sendAction(WalletHelpTabUiActions.OnHelpItemClicked(item)) }
                        )
                    }
                }
            }
        })
}
