/*
 * Lists every intent the type-selector view model handles as one sealed interface, so its when
 * over actions must cover each case. All of them are singletons except ChangeAuthorizationType,
 * which carries the picked type.
 */
package com.cytario.authorization.presentation.authorization_type_selector

import com.cytario.authorization.presentation.AuthorizationType
import com.cytario.core.ui.viewmodel.UiAction

sealed interface AuthorizationTypeSelectorScreenUiActions : UiAction {

    data object OnCloseClicked : AuthorizationTypeSelectorScreenUiActions

    data object OnStartClicked : AuthorizationTypeSelectorScreenUiActions

    /**
     * The view model dispatches this to itself from init to load the profile.
     */
    data object GetUserDetails : AuthorizationTypeSelectorScreenUiActions

    data object GetSmartAuthorizationState : AuthorizationTypeSelectorScreenUiActions

    data class ChangeAuthorizationType(val type: AuthorizationType) :
        AuthorizationTypeSelectorScreenUiActions

    data object GoToSendTicket : AuthorizationTypeSelectorScreenUiActions

    data object GoToOnlineChat : AuthorizationTypeSelectorScreenUiActions

    data object ExpandSupportSheet : AuthorizationTypeSelectorScreenUiActions

    data object CollapseSupportSheet : AuthorizationTypeSelectorScreenUiActions

}
