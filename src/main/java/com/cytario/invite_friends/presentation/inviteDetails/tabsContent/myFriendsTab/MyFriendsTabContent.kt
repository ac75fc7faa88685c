/*
 * Draws the friends tab from the model. It shows an empty view with an invite button when the
 * paging state reports no friends, and otherwise a lazy column filled by listContent. Nothing is
 * drawn while the model is null.
 */
package com.cytario.invite_friends.presentation.inviteDetails.tabsContent.myFriendsTab

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.view.Bit24ProEmptyView
import ir.myter.bit24.R
import com.cytario.core.ui.component.Bit24ProNewButton

internal val MyFriendsViewModel.myFriendsTabContent: @Composable (MyFriendsTabUiModel?, SnackbarHostState) -> Unit
  get() = { model: MyFriendsTabUiModel?, _: SnackbarHostState ->
    model?.apply {
      // isEmpty is set when the first page comes back with no items. Loading and error states fall
      // to the list branch.
      if (pagingState.isEmpty) {
        Box(
          modifier = Modifier.fillMaxSize(),
          contentAlignment = Alignment.Center
        ) {
          // The button opens the invite sheet by setting the model's sheet value to Expanded,
          // which the sheet effect then follows.
          Bit24ProEmptyView(
            modifier = Modifier
              .padding(horizontal = currentProDimensions.horizontalPadding),
            iconRes = R.drawable.ic_empty_paper,
            titleResId = R.string.noFriendInvited,
            subtitleResId = R.string.noFriendInvitedDescription,
            spacing = currentProDimensions.emptyViewSpacing,
            contentBeforeSpacing = {
              Bit24ProNewButton(
                textResId = R.string.invite_friend,
                onClick = { sendAction(MyFriendsTabUiActions.ExpandInviteFriendsSheet) }
              )
            }
          )
        }
      } else {
        LazyColumn {
          listContent(this, model)
        }
      }
    }
  }
