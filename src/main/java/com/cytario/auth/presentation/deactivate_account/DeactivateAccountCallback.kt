/*
 * Builds a back handler that sends OnBackPressed, which the view model treats like declining.
 */
package com.cytario.auth.presentation.deactivate_account

fun deactivateAccountBackCallback(viewModel: DeactivateAccountScreenViewModel): () -> Unit = {
    viewModel.sendAction(DeactivateAccountScreenUiActions.OnBackPressed)
}
