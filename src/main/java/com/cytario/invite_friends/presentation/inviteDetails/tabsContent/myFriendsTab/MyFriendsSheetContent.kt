/*
 * Builds the invite bottom sheet for the friends tab and keeps its open state in the model. When
 * the model's inviteFriendsSheetValue changes, an effect expands or collapses the sheet state to
 * match. When the user dismisses the sheet, CollapseInviteFriendsSheet is sent so the model
 * follows the sheet back.
 */
package com.cytario.invite_friends.presentation.inviteDetails.tabsContent.myFriendsTab

import com.cytario.invite_friends.presentation.component.inviteFriendsSheet.InviteFriendsBottomSheet

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.dokar.sheets.BottomSheetState
import com.dokar.sheets.BottomSheetValue

internal fun MyFriendsViewModel.sheetContent(
  sheetState: BottomSheetState
): @Composable (MyFriendsTabUiModel?, SnackbarHostState) -> Unit =
  { stickyModel: MyFriendsTabUiModel?, _: SnackbarHostState ->
    stickyModel?.apply {
      // Keyed on the sheet value, so the effect runs again only when that value changes. A null
      // model draws nothing.
      LaunchedEffect(inviteFriendsSheetValue) {
        sheetState.sheetEffect(this@apply)
      }
      Bit24ProBottomSheet(sheetState = sheetState, onDismiss = this@sheetContent::onSheetDismiss) {
        MyFriendsTabSheetContent(stickyModel = this@apply, viewModel = this@sheetContent)
      }
    }
  }

private fun MyFriendsViewModel.onSheetDismiss() {
  sendAction(MyFriendsTabUiActions.CollapseInviteFriendsSheet)
}

// Moves the sheet to the value held by the model
private suspend fun BottomSheetState.sheetEffect(
  stickyModel: MyFriendsTabUiModel?
) {
  // Any value other than Expanded collapses the sheet.
  if (stickyModel?.inviteFriendsSheetValue == BottomSheetValue.Expanded) {
    expand()
  } else {
    collapse()
  }
}

/** The invite sheet of the friends tab, for the default referral the tab loaded. */
@Composable
internal fun MyFriendsTabSheetContent(stickyModel: MyFriendsTabUiModel, viewModel: MyFriendsViewModel) {
  InviteFriendsBottomSheet(stickyModel.selectedReferral) {
    viewModel.sendAction(MyFriendsTabUiActions.CollapseInviteFriendsSheet)
  }
}
