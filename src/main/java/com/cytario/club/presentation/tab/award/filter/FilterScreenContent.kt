/*
 * Shows the filter screen once a model exists and routes its actions to the view model. A null
 * state renders nothing.
 */
package com.cytario.club.presentation.tab.award.filter

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

class FilterScreenContent(
    private val viewModel: FilterScreenViewModel,
) {

    @Composable
    operator fun invoke(
        state: FilterScreenUiModel?,
        snackbarHostState: SnackbarHostState
    ) {
        state?.let { FilterScreen(it, viewModel::sendAction) }
    }
}
