/*
 * Moves the sheet to match the model: Expanded expands it, any other value collapses it; both
 * calls suspend, so run it inside a coroutine.
 */
package com.cytario.invite_friends.presentation.inviteDetails.tabsContent.myFriendsTab

import com.dokar.sheets.BottomSheetState
import com.dokar.sheets.BottomSheetValue

internal suspend fun syncInviteFriendsSheet(
    uiModel: MyFriendsTabUiModel,
    sheetState: BottomSheetState
) {
    when (uiModel.inviteFriendsSheetValue) {
        BottomSheetValue.Expanded -> sheetState.expand()
        else -> sheetState.collapse()
    }
}
