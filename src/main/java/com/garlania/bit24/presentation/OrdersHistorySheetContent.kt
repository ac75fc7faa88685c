/*
 * Renders the orders history bottom sheet by wrapping the shared sheet component around the type
 * chooser, which receives the same sheet state, view model and coroutine scope this object was
 * built with.
 */
package com.garlania.bit24.presentation

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope

/**
 * Both the wrapper and the chooser are given the one sheetState, so they refer to the same sheet.
 */
class OrdersHistorySheetContent(
    private val sheetState: BottomSheetState,
    private val viewModel: OrdersHistoryViewModel,
    private val scope: CoroutineScope,
) : OrdersHistorySheetContentType{
    @Composable
    override fun invoke(
        uiModel: OrdersHistoryUiModel,
        snackbarHostState: SnackbarHostState,
    ) {
        Bit24ProBottomSheet(
            sheetState = sheetState,
            content = {
                OrdersHistoryTypeChooserContent(
                    sheetState = sheetState,
                    viewModel = viewModel,
                    scope = scope
                )
            }
        )
    }
}
