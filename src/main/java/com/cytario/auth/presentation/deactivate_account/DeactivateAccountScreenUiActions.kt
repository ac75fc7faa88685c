/*
 * A closed set of user actions the deactivation screen sends to its view model: deactivate,
 * decline and back.
 */
package com.cytario.auth.presentation.deactivate_account

import com.cytario.core.ui.viewmodel.UiAction

sealed interface DeactivateAccountScreenUiActions : UiAction {
    data object OnDeactivateClicked : DeactivateAccountScreenUiActions
    data object OnDeclineClicked : DeactivateAccountScreenUiActions
    data object OnBackPressed : DeactivateAccountScreenUiActions
}
