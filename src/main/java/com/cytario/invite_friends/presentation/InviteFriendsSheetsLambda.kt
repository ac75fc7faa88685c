/*
 * Draws the two invite bottom sheets and keeps their real positions in step with the model. When a
 * model sheet value changes, it triggers an effect that expands or collapses the matching sheet
 * state. Dismissing a sheet, or finishing an action inside it, only sends a collapse action. The
 * model therefore stays the one source of position, and the keyed effect then animates the sheet.
 */
package com.cytario.invite_friends.presentation

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.invite_friends.presentation.component.createInviteCodeSheet.CreateNewInviteCodeBottomSheet
import com.cytario.invite_friends.presentation.component.inviteFriendsSheet.InviteFriendsBottomSheet
import com.dokar.sheets.BottomSheetValue
import com.dokar.sheets.BottomSheetState

class InviteFriendsSheetsLambda(
    private val inviteFriendsSheetState: BottomSheetState,
    private val viewModel: InviteFriendsViewModel,
    private val createCodeSheetState: BottomSheetState
) :
    @Composable
    ((
        InviteFriendsScreenUiModel?,
        SnackbarHostState
    ) -> Unit) {
    @Composable
    override fun invoke(
        model: InviteFriendsScreenUiModel?,
        snackbarHostState: SnackbarHostState
    ) {
        // A null model draws neither sheet and starts no effect.
        model?.let { uiModel ->
            LaunchedEffect(key1 = uiModel.inviteFriendsBottomSheetValue) {
                inviteFriendsSheetEffect(uiModel, inviteFriendsSheetState)
            }

            // Dismissal sends a collapse action instead of touching the sheet state directly. The
            // model value then changes, and the keyed effect carries the sheet along.
            Bit24ProBottomSheet(
                sheetState = inviteFriendsSheetState,
                onDismiss = {
                    viewModel.sendAction(InviteFriendsScreenUiAction.CollapseInviteFriendsSheet)
                },
            ) {
                // The default referral stays null until referral info has loaded; the trailing
                // lambda collapses the sheet through the model.
                InviteFriendsBottomSheet(uiModel.referralInfo?.defaultReferral) {
                    viewModel.sendAction(InviteFriendsScreenUiAction.CollapseInviteFriendsSheet)
                }
            }


            // Same pattern as the share sheet, keyed on the create-code sheet value.
            LaunchedEffect(key1 = uiModel.createNewInviteCodeBottomSheetValue) {
                createCodeSheetEffect(uiModel, createCodeSheetState)
            }

            Bit24ProBottomSheet(
                sheetState = createCodeSheetState,
                onDismiss = {
                    viewModel.sendAction(InviteFriendsScreenUiAction.CollapseCreateNewInviteCodeSheet)
                },
            ) {
                // The result of the create-code sheet (the body of InviteFriendsComposableLambda's
                // case 1): collapse, tell the new code's message, reload when it became the default.
                CreateNewInviteCodeBottomSheet(
                    onDismissClicked = { viewModel.sendAction(InviteFriendsScreenUiAction.CollapseCreateNewInviteCodeSheet) },
                    onSuccessCreateCode = { isDefault, message ->
                        viewModel.sendAction(InviteFriendsScreenUiAction.CollapseCreateNewInviteCodeSheet)
                        if (message.isNotBlank()) {
                            // Blank messages are dropped here, so no empty success message is
                            // sent.
                            viewModel.sendAction(InviteFriendsScreenUiAction.ShowCreateCodeSuccess(message))
                        }
                        if (isDefault) viewModel.sendAction(InviteFriendsScreenUiAction.GetReferralInfo)
                    }
                )
            }
        }
    }
}

/** Moves the share sheet to the value the model holds. */
private suspend fun inviteFriendsSheetEffect(model: InviteFriendsScreenUiModel, state: BottomSheetState) =
    moveSheet(model.inviteFriendsBottomSheetValue, state)

/** Moves the create-code sheet to the value the model holds. */
private suspend fun createCodeSheetEffect(model: InviteFriendsScreenUiModel, state: BottomSheetState) =
    moveSheet(model.createNewInviteCodeBottomSheetValue, state)

/**
 * Every value other than Expanded collapses the sheet.
 */
private suspend fun moveSheet(value: BottomSheetValue, state: BottomSheetState) {
    if (value == BottomSheetValue.Expanded) state.expand() else state.collapse()
}
