/*
 * Shows the profile body once a model exists, passing through the refresh callback, the loading
 * flag and the view model's action sink.
 */
package com.cytario.user.presentation.profile

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

internal class ProfileSheetContentLambda(
    private val onRefresh: () -> Unit,
    private val isLoading: Boolean,
    private val viewModel: ProfileScreenViewModel,
) {
    @Composable
    operator fun invoke(
        uiModel: ProfileScreenUiModel?,
        snackBarHostState: SnackbarHostState
    ) {
        // A null model leaves the sheet content empty.
        uiModel?.let {
            ProfileContent(
                uiModel = it,
                onRefresh = onRefresh,
                isLoading = isLoading,
                onAction = viewModel::sendAction
            )
        }
    }
}
