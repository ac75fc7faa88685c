package com.cytario.invite_friends.presentation.inviteDetails.tabsContent.myInviteCodesTab

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.cytario.bot.presentation.home.ComposeContentLambda
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.dokar.sheets.BottomSheetState

/**
 * Renders the invite-code sheets for one tab; owns neither sheet state, both are passed in and
 * driven from the UI model.
 */
class MyInviteCodesTabContent(
    private val sheetState: BottomSheetState,
    private val viewModel: MyInviteCodesViewModel,
    private val secondSheetState: BottomSheetState,
) {
    @Composable
    operator fun invoke(
        myInviteCodesTabUiModel: MyInviteCodesTabUiModel?,
        snackbarHostState: SnackbarHostState,
    ) {
        // When the model is null nothing is composed, so neither sheet nor its effects exist yet.
        myInviteCodesTabUiModel?.let {
            // Keyed on the create-sheet value so the effect restarts only when that value changes,
            // not on every recomposition.
            LaunchedEffect(
                key1 = myInviteCodesTabUiModel.createInviteCodeSheetValue,
                block = MyInviteCodesTabSheetOpenEffect(myInviteCodesTabUiModel, sheetState)
            )

            Bit24ProBottomSheet(
                state = sheetState,
                onDismiss = MyInviteCodesTabHandlers(viewModel, 5),
                content = CreateInviteCodeSheetContent(viewModel, 2, 0)
            )

            // Keyed separately on the invite-friends value, so the second sheet reacts
            // independently of the first.
            LaunchedEffect(
                key1 = myInviteCodesTabUiModel.inviteFriendsSheetValue,
                MyInviteCodesTabSheetCloseEffect(myInviteCodesTabUiModel, secondSheetState)
            )

            Bit24ProBottomSheet(
                state = secondSheetState,
                onDismiss = MyInviteCodesTabHandlers(viewModel, 6),
                content = ComposeContentLambda(18, myInviteCodesTabUiModel, viewModel)
            )
        }
    }
}
