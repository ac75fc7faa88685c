/*
 * Hosts the categories sheet, rendering nothing until UiModel supplies a non-null model, then
 * showing the content full-size.
 */
package com.cytario.club.presentation.tab.award.filter.categories

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun CategoriesSheetLayout(viewModel: CategoriesSheetViewModel, onDismiss: () -> Unit) {
    UiModel { uiModel, _ ->
        if (uiModel == null) {
            return@UiModel
        }

        Box(modifier = Modifier.fillMaxSize()) {
            // The content reads viewModel.state and routes every action to viewModel.sendAction.
            CategoriesSheetContent(
                state = viewModel.state, onDismiss = onDismiss, onAction = viewModel::sendAction
            )
        }
    }
}
