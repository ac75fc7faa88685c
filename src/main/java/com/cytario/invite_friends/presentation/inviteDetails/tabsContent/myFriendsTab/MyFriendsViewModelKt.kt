/*
 * Gives the view model its first state: loading, with default paging, a collapsed sheet and no
 * referral chosen yet.
 */
package com.cytario.invite_friends.presentation.inviteDetails.tabsContent.myFriendsTab

import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.StickyState
import com.dokar.sheets.BottomSheetValue

internal val initialState = StickyState.Loading(
  MyFriendsTabUiModel(
    pagingState = PagingState(),
    inviteFriendsSheetValue = BottomSheetValue.Collapsed,
    selectedReferral = null
  )
)
