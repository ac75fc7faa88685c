/*
 * Returns a composable lambda that draws the filter sheet only when a model exists, ignoring the
 * snackbar state and passing sheet actions to the view model.
 */
package com.cytario.price.presentation.component.bottom_sheet.lite_price_filter

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

@Composable
fun LitePriceFilterBottomSheetContent(
    viewModel: LitePriceFilterBottomSheetViewModel
): @Composable (LitePriceFilterBottomSheetUiModel?, SnackbarHostState) -> Unit = { uiModel, _ ->
    uiModel?.let {
        LitePriceFilterBottomSheet(onAction = viewModel::sendAction, model = it)
    }
}
