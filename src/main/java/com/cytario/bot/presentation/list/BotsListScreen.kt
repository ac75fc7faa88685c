/*
 * Shows the bots list through CommonScreen, giving it a top bar, the list content and a bottom
 * sheet for choosing a bot type. The list view model's state feeds the content and takes its
 * actions, while the main view model's state supplies the bot type marked as selected in the
 * sheet. A history click in the top bar opens the sheet instead of being forwarded, and every
 * other top bar action goes to onEvent. Choosing a bot in the sheet hides it and then sends
 * ChangeSelectedBotType to the list view model.
 */
package com.cytario.bot.presentation.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.bot.presentation.main.BotsMainUiAction
import com.cytario.bot.presentation.main.BotsMainViewModel
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.theme.Bit24Theme
import com.dokar.sheets.rememberBottomSheetState
import kotlinx.coroutines.launch

@Composable
fun BotsListScreen(
    navHostController: NavHostController,
    mainNavHostController: NavHostController,
    onEvent: (BotsMainUiAction) -> Unit,
    viewModel: BotsListViewModel = hiltViewModel(),
    mainViewModel: BotsMainViewModel = hiltViewModel()
) {
    // Collected with the lifecycle, so the screen stops reading new states while it is not at
    // least started.
    val uiStateFlow = viewModel.uiStateFlow.collectAsStateWithLifecycle()
    // Scope for the suspending show and hide calls on the sheet state, which the plain click
    // callbacks cannot make directly.
    val scope = rememberCoroutineScope()
    val sheetState = rememberBottomSheetState()
    val mainUiStateFlow = mainViewModel.uiStateFlow.collectAsStateWithLifecycle()
    CommonScreen(
        uiModelState = uiStateFlow,
        navHostController = navHostController,
        onAction = viewModel::sendAction,
        mainNavHostController = mainNavHostController,
        looseStateFlow = viewModel.looseStateFlow,
        backgroundColor = Bit24Theme.colors.background,
        topBarLambda = {
            BotsListTopBar(
                navHostController = navHostController,
                onAction = {
                    when (it) {
                        BotsMainUiAction.OnHistoryClick -> {
                            // show suspends while the sheet animates, so it runs in the
                            // composition scope.
                            scope.launch {
                                sheetState.show()
                            }
                        }

                        else -> onEvent(it)
                    }
                }
            )
        },
        contentLambda = {
            BotsListContent(
                uiModel = it,
                navHostController = navHostController,
                onAction = viewModel::sendAction
            )
        },
        sheetLambda = {
            val searchTerm = remember {
                // The search text starts empty and survives recomposition, but with plain remember
                // it is not saved across configuration changes.
                mutableStateOf("")
            }
            SheetContent(
                state = sheetState,
                selectedBotType = mainUiStateFlow.value.selectedBotType,
                searchTerm = searchTerm.value,
                onSearchTermChange = {
                    searchTerm.value = it
                },
                onBotClick = { botType ->
                    // The selection is applied only after the sheet has been hidden.
                    scope.launch {
                        sheetState.hide()
                        viewModel.sendAction(BotsListUiAction.ChangeSelectedBotType(botType))
                    }
                },
                onDismiss = {
                    scope.launch {
                        // Dismissing only hides the sheet and leaves the selected bot type as it
                        // was.
                        sheetState.hide()
                    }
                },
            )
        },

    )

}
