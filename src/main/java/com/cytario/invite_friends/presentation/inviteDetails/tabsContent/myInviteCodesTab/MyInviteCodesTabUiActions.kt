/*
 * Lists the user intents the invite codes tab sends to its view model through sendAction. Because
 * the interface is sealed, a when over these actions can be checked for completeness.
 */
package com.cytario.invite_friends.presentation.inviteDetails.tabsContent.myInviteCodesTab

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.sso.users.domain.entity.referral.ReferralItem

sealed interface MyInviteCodesTabUiActions : UiAction {
    data object Refresh : MyInviteCodesTabUiActions
    data object ExpandCreateInviteCodeSheetState : MyInviteCodesTabUiActions
    data object CollapseCreateInviteCodeSheetState : MyInviteCodesTabUiActions
    data object ExpandInviteFriendsSheetState : MyInviteCodesTabUiActions
    data object CollapseInviteFriendsSheetState : MyInviteCodesTabUiActions
    /**
     * Carries the ReferralItem picked in the invite-friends sheet.
     */
    data class UpdateSelectedInviteFriendsSheet(val referral: ReferralItem) : MyInviteCodesTabUiActions
    data class SetAsDefault(val referralId: String) : MyInviteCodesTabUiActions
    data class CopyInviteCode(val code: String) : MyInviteCodesTabUiActions
    /**
     * Sent by the non-empty list with the message from its create-success callback.
     */
    data class ShowCreateCodeSuccess(val message: String) : MyInviteCodesTabUiActions
    data object GetReferralCommission : MyInviteCodesTabUiActions
    data object GetMyCodes : MyInviteCodesTabUiActions
}
