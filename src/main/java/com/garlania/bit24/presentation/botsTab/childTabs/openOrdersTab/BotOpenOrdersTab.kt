package com.garlania.bit24.presentation.botsTab.childTabs.openOrdersTab

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.theme.currentProDimensions
import com.dokar.sheets.rememberBottomSheetState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@Composable
fun BotOpenOrdersTab(
    viewModel: BotOpenOrdersTabViewModel = hiltViewModel(),
    onOpenOrdersSizeChanged:(size:String)->Unit
) {
    // Sheet show()/hide() are suspend calls and click handlers are not coroutines, so they are
    // launched in this scope; it is cancelled when the composable leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Sort and filter sheets keep separate states so each can open and close on its own.
    val sheetState = rememberBottomSheetState()
    val filterSheetState = rememberBottomSheetState()
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val lazyPager = viewModel.pagingFlow
    val margin = currentProDimensions()
    val viewModelShape = RoundedCornerShape(
        topStart = margin.topCornerRadius,
        topEnd = margin.topCornerRadius,
        bottomStart = 0.dp,
        bottomEnd = 0.dp
    )
    // Report the open orders count to the parent whenever the state changes
    LaunchedEffect(Unit) {
        // Keyed on Unit, this collector starts once and lives as long as the composable, so the
        // callback captured on first composition is the one used; a later onOpenOrdersSizeChanged
        // lambda is not picked up.
        viewModel.uiState
            .map { it.getUiModel()?.openOrdersCount }
            .collectLatest { openOrdersCount ->
                onOpenOrdersSizeChanged((openOrdersCount ?: 0).toString())
            }
    }
    CommonScreen(
        uiState = uiState,
        lazyPager = lazyPager,
        onAction = viewModel::sendAction,
        viewModelShape = viewModelShape,
        isBotOpenOrdersTab = true,
        onFilterSheetPreColumnClick = {
            viewModel.sendAction(BotOpenOrdersTabUiAction.OnReset)
        },
        filterBarContent = {
            BotOpenOrdersFilterBar(
                onSortIconClick = {
                    coroutineScope.launch {
                        sheetState.show()
                    }
                },
                onFilterSheetIconClick = {
                    coroutineScope.launch {
                        filterSheetState.show()
                    }
                }
            )
        },
        onRowCancelOrderClicked = { _, _, action ->
            viewModel.sendAction(action)
        },
        bottomSheetContent = {
            BottomSheetContent(
                sheetState = sheetState,
                onCancel = {
                    coroutineScope.launch {
                        // Cancel, confirm and dismiss only close the sort sheet and send no
                        // action.
                        sheetState.hide()
                    }
                },
                onConfirm = {
                    coroutineScope.launch {
                        sheetState.hide()
                    }
                },
                onDismiss = {
                    coroutineScope.launch {
                        sheetState.hide()
                    }
                }
            )
            BotOpenOrdersFilterSheet(
                sheetState = filterSheetState,
                onApply = { orderType, botType ->
                    coroutineScope.launch {
                        // show()/hide() suspend until the sheet animation ends, so the filter
                        // action is sent only after the sheet has closed; both run in one
                        // coroutine in this order.
                        filterSheetState.hide()
                        viewModel.sendAction(
                            BotOpenOrdersTabUiAction.OnSelectedFilters(orderType, botType)
                        )
                    }
                },
                onReset = {
                    coroutineScope.launch {
                        // The sheet closes before the reset is sent, keeping the same order as
                        // onApply.
                        filterSheetState.hide()
                        viewModel.sendAction(BotOpenOrdersTabUiAction.OnReset)
                    }
                },
                onDismiss = {
                    coroutineScope.launch {
                        filterSheetState.hide()
                    }
                }
            )
        }
    )
}
