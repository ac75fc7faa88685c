/*
 * Actions the view model handles: back pops the screen, edit opens the update form, and
 * GetProfileInfo loads the profile.
 */
package com.cytario.authorization.presentation.edit_authorization_info

import com.cytario.core.ui.viewmodel.UiAction

sealed interface EditAuthorizationInfoScreenUiActions : UiAction {
    data object OnBackClicked : EditAuthorizationInfoScreenUiActions
    data object OnEditClicked : EditAuthorizationInfoScreenUiActions
    data object GetProfileInfo: EditAuthorizationInfoScreenUiActions
}
