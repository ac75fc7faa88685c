package com.garlania.bit24.presentation.marginTab.childTabs.component.marginOrderDetailSheet

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.dokar.sheets.BottomSheetValue
import com.dokar.sheets.rememberBottomSheetState
import com.garlania.bit24.presentation.marginTab.childTabs.component.marginOrderDetailSheet.component.MarginOrderTradeItem
import kotlinx.coroutines.flow.collectLatest

/**
 * Shows the trades of one margin order in a sheet, asks the view model for the order's details,
 * and reports cancellation and dismissal through the two callbacks.
 */
@Composable
fun MarginOrderDetailsSheet(
    orderId: String,
    onOrderCancelled: () -> Unit,
    viewModel: MarginOrderDetailViewModel = hiltViewModel(),
    onDismissSheet: () -> Unit,
) {

    val sheetState = rememberBottomSheetState()
    // Keyed on orderId, so details are fetched again whenever a different order is shown, not on
    // every recomposition.
    LaunchedEffect(orderId) {
        viewModel.sendAction(MarginOrderDetailUiAction.GetOrderDetails(orderId))
    }

    // Keyed on Unit, so the events flow is collected once for as long as the sheet stays composed.
    LaunchedEffect(Unit) {
        // Any emitted event triggers onOrderCancelled; the event's value is never inspected.
        viewModel.events.collectLatest {
            onOrderCancelled()
        }
    }

    // The delegate ignores all three of its arguments and only dismisses the sheet.
    CommonScreen(
        uiState = viewModel.uiModel.collectAsStateWithLifecycle(),
        uiEvents = viewModel.uiEvents,
        onAction = viewModel::sendAction,
        progressBarTint = Bit24Theme.color.progressTint,
        topBar = {},
        delegate = { _, _, _ ->
            onDismissSheet()
        },
        sheetContentSet = {
            val uiModel by viewModel.uiModel.collectAsStateWithLifecycle()

            // Keeps the bottom sheet in step with the state requested by the view model
            LaunchedEffect(uiModel.limitsSheetState) {
                when (uiModel.limitsSheetState) {
                    BottomSheetValue.Expanded -> sheetState.collapse()
                    else -> sheetState.expand()
                }
            }

            LazyColumn {
                items(uiModel.trades) { item ->
                    MarginOrderTradeItem(null, item)
                    // A divider follows every trade, including the last one.
                    HorizontalDivider(
                        modifier = Modifier.padding(horizontal = currentProDimensions.horizontalPadding),
                        thickness = currentProDimensions.dividerThickness,
                        color = Bit24Theme.color.divider
                    )
                }
            }
        }
    )
}
