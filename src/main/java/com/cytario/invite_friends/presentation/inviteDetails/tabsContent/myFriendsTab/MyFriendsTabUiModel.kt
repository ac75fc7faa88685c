package com.cytario.invite_friends.presentation.inviteDetails.tabsContent.myFriendsTab

import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.sso.users.domain.entity.referral.ReferralFriendItem
import com.cytario.services.sso.users.domain.entity.referral.ReferralItem
import com.dokar.sheets.BottomSheetValue

/**
 * selectedReferral is null until a referral is available, so readers must handle its absence.
 */
internal data class MyFriendsTabUiModel(
    val pagingState: PagingState<ReferralFriendItem>,
    val inviteFriendsSheetValue: BottomSheetValue,
    val selectedReferral: ReferralItem?
): UiModel
