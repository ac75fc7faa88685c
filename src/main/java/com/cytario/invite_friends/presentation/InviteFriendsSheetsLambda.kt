package com.cytario.invite_friends.presentation

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.cytario.bot.presentation.home.ComposeContentLambda
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.dokar.sheets.BottomSheetState

/**
 * Holds both sheet states, so the view model's sheet values can drive them from outside.
 */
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
        // Nothing is drawn while the model is null, so neither sheet exists until a model arrives.
        model?.let { uiModel ->
            LaunchedEffect(key1 = uiModel.inviteFriendsBottomSheetValue) {
                inviteFriendsSheetEffect(uiModel, inviteFriendsSheetState)
            }

            Bit24ProBottomSheet(
                state = inviteFriendsSheetState,
                onDismiss = {
                    viewModel.sendAction(InviteFriendsScreenUiAction.CollapseInviteFriendsSheet)
                },
                content = ComposeContentLambda(
                    14,
                    uiModel,
                    viewModel
                )
            )


            // Same pattern for the second sheet, with its own key, so each sheet moves
            // independently.
            LaunchedEffect(key1 = uiModel.createNewInviteCodeBottomSheetValue) {
                createCodeSheetEffect(uiModel, createCodeSheetState)
            }

            Bit24ProBottomSheet(
                state = createCodeSheetState,
                onDismiss = {
                    viewModel.sendAction(InviteFriendsScreenUiAction.CollapseCreateNewInviteCodeSheet)
                },
                content = InviteFriendsComposableLambda(
                    viewModel,
                    0
                )
            )
        }
    }
}
