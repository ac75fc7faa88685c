/*
 * Lists the actions the create-invite-code sheet handles: loading share steps, following the
 * slider, toggling default, resetting and submitting.
 */
package com.cytario.invite_friends.presentation.component.createInviteCodeSheet

import com.cytario.core.ui.viewmodel.UiAction

sealed interface CreateNewInviteCodeUiActions : UiAction {

    data object GetSteps : CreateNewInviteCodeUiActions

    data object ObserveChanges : CreateNewInviteCodeUiActions

    data object ToggleSetAsDefault : CreateNewInviteCodeUiActions

    /**
     * Holds the raw slider position, which is rounded later.
     */
    data class SliderValueChange(val value: Float) : CreateNewInviteCodeUiActions

    data object ResetData : CreateNewInviteCodeUiActions

    data object CreateNewReferralCode : CreateNewInviteCodeUiActions

}
