/*
 * Feeds the friends paging state into a lazy list: addPagingItems gets the model's paging state,
 * asks for the next page by sending GetMyFriends, and draws each friend as a FriendListItem whose
 * copy action goes back to the view model.
 */
package com.cytario.invite_friends.presentation.inviteDetails.tabsContent.myFriendsTab

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.CircularProgressIndicator
import com.cytario.core.ui.component.addPagingItems
import com.cytario.invite_friends.presentation.inviteDetails.tabsContent.component.FriendListItem
import com.cytario.services.sso.users.domain.entity.referral.ReferralFriendItem

/**
 * Rows are numbered from one: a zero-based index of 0 is shown as 1.
 */
internal val MyFriendsViewModel.listContent: LazyListScope.(
  model: MyFriendsTabUiModel
) -> Unit
  get() = { model ->
    addPagingItems(
      pagingState = model.pagingState,
      callPagingApi = { sendAction(MyFriendsTabUiActions.GetMyFriends) },
      content = { friend: ReferralFriendItem, index: Int ->
        FriendListItem(
          friend = friend,
          index = index + 1,
          onCopy = { sendAction(MyFriendsTabUiActions.CopyText(it)) },
          showIndex = true
        )
      },
    )
  }
