/*
 * Hosts every bottom sheet of the margin order history tab in one composable function object. The
 * five sheets are filter, order details, edit limits, and two compact order detail sheets bound to
 * the confirm and cancel states. All sheet states come from the constructor, so callers open and
 * close sheets through the same objects they pass in. The edit-limits sheet is also driven by the
 * model's limitsSheetState. Nothing is composed until a model exists.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.orderHistory

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember

import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.dokar.sheets.BottomSheetState
import com.dokar.sheets.BottomSheetValue

import kotlinx.coroutines.CoroutineScope

/**
 * همه بات‌شیت‌های مارجین در یک محتوای مشترک.
 */
class MarginOrdersHistorySheetsContent(
    private val filterSheetState: BottomSheetState,
    private val detailsSheetState: BottomSheetState,
    private val editLimitsSheetState: BottomSheetState,
    private val viewModel: MarginOrdersHistoryViewModel,
    private val confirmSheetState: BottomSheetState,
    private val cancelSheetState: BottomSheetState,
    private val coroutineScope: CoroutineScope,
    private val onRequestClose: () -> Unit,
) : @Composable (MarginOrdersHistoryTabUiModel?, SnackbarHostState) -> Unit {

    @Composable
    override fun invoke(model: MarginOrdersHistoryTabUiModel?, snackbar: SnackbarHostState) {
        if (model == null) return

        // Remembered without keys, so the id 0 callback is built once at this call site and not
        // rebuilt if the scope or sheet changes.
        val onApply = remember { ActionCallback(coroutineScope, filterSheetState, 0) }
        Bit24ProBottomSheet(state = filterSheetState) {
            FilterSheetContent(
                filterState = model.currentFilterState,
                onApply = onApply,
                onDismissRequest = remember(viewModel) { ViewModelActionLambda(viewModel, 1) },
            )
        }

        Bit24ProBottomSheet(
            state = detailsSheetState
        ) {
            DetailSheetContent(
                model = model,
                coroutineScope = coroutineScope,
                detailsSheetState = detailsSheetState,
                viewModel = viewModel,
                onRequestClose = onRequestClose,
            )
        }

        // وضعیت شیت لیمیت‌ها را با مقدار مدل هماهنگ نگه دار
        LaunchedEffect(model.limitsSheetState) {
            // Runs again each time limitsSheetState changes. Any value other than Expanded
            // collapses the sheet, so the model's value decides, and a user drag lasts only until
            // the next change.
            if (model.limitsSheetState == BottomSheetValue.Expanded) {
                editLimitsSheetState.expand()
            } else {
                editLimitsSheetState.collapse()
            }
        }

        Bit24ProBottomSheet(
            state = editLimitsSheetState,
            onDismissRequest = remember(viewModel) { ViewModelActionLambda(viewModel, 1) },
        ) {
            MarginOrdersHistoryEditLimitsSheetContent(model, viewModel)
        }

        Bit24ProBottomSheet(
            state = confirmSheetState,
        ) {
            // The confirm and cancel sheets render the same content from the same model and differ
            // only in the sheet state they receive.
            CompactOrderDetailSheetContent(
                model = model,
                coroutineScope = coroutineScope,
                sheetState = confirmSheetState,
                viewModel = viewModel,
            )
        }
        Bit24ProBottomSheet(
            state = cancelSheetState,
        ) {
            CompactOrderDetailSheetContent(
                model = model,
                viewModel = viewModel,
                coroutineScope = coroutineScope,
                sheetState = cancelSheetState,
            )
        }
    }
}
