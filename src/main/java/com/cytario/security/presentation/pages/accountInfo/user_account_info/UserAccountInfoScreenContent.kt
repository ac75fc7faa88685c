/*
 * Shows the account-info screen only once its ui model exists, and routes each user action to the
 * view model's sendAction.
 */
package com.cytario.security.presentation.pages.accountInfo.user_account_info

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * With a null model nothing is drawn; both branches return Unit.
 */
@Composable
internal fun UserAccountInfoScreenContent(
    model: UserAccountInfoScreenUiModel?,
    snackBarHostState: SnackbarHostState,
    viewModel: UserAccountInfoScreenViewModel,
) = if (model != null)
        UserAccountInfoContent(
            model,
            remember(viewModel) { viewModel::sendAction }
        )
    else Unit
