/*
 * Renders the invite codes tab: the user's codes with actions for each item, a button for a new
 * code, and two bottom sheets. Every gesture becomes a MyInviteCodesTabUiActions sent through
 * viewModel.sendAction. The model's two sheet values come back in the UI state, and
 * LaunchedEffects move the matching BottomSheetState to match them. The sheet states are
 * remembered in MyInviteCodesTab and shared with MyInviteCodesTabContent, so the composable that
 * creates them and the one that moves them use the same instances.
 */
package com.cytario.invite_friends.presentation.inviteDetails.tabsContent.myInviteCodesTab

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.referralLink
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.invite_friends.presentation.component.createInviteCodeSheet.CreateNewInviteCodeBottomSheet
import com.cytario.invite_friends.presentation.component.inviteFriendsSheet.InviteFriendsBottomSheet
import com.cytario.invite_friends.presentation.inviteDetails.tabsContent.component.MyInviteCodesListItem
import com.dokar.sheets.BottomSheetValue
import com.dokar.sheets.rememberBottomSheetState
import ir.myter.bit24.R
import com.dokar.sheets.BottomSheetState

/**
 * Holds both sheet states and the view model so MyInviteCodesTab can build it once and call it
 * like a function in its content. sheetState moves the create-code sheet and secondSheetState
 * moves the invite-friends sheet.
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
        // While the model is null nothing is drawn, so neither sheet is composed and no effect
        // moves them.
        myInviteCodesTabUiModel?.let {
            // The effect reruns only when the sheet value changes. A new value cancels any move
            // still running, and recomposing with the same value does nothing.
            LaunchedEffect(key1 = myInviteCodesTabUiModel.createInviteCodeSheetValue) {
                moveSheet(myInviteCodesTabUiModel.createInviteCodeSheetValue, sheetState)
            }

            // A dismiss sends the collapse action so the model matches the sheet. If the model
            // stayed Expanded, a later expand would not change the effect key and the sheet would
            // stay closed.
            Bit24ProBottomSheet(
                sheetState = sheetState,
                onDismiss = { viewModel.sendAction(MyInviteCodesTabUiActions.CollapseCreateInviteCodeSheetState) },
            ) {
                // A new code: collapse, tell its message, reload the codes.
                CreateNewInviteCodeBottomSheet(
                    onDismissClicked = { viewModel.sendAction(MyInviteCodesTabUiActions.CollapseCreateInviteCodeSheetState) },
                    onSuccessCreateCode = { _, message ->
                        viewModel.sendAction(MyInviteCodesTabUiActions.CollapseCreateInviteCodeSheetState)
                        if (message.isNotBlank()) viewModel.sendAction(MyInviteCodesTabUiActions.ShowCreateCodeSuccess(message))
                        viewModel.sendAction(MyInviteCodesTabUiActions.Refresh)
                    }
                )
            }

            LaunchedEffect(key1 = myInviteCodesTabUiModel.inviteFriendsSheetValue) {
                moveSheet(myInviteCodesTabUiModel.inviteFriendsSheetValue, secondSheetState)
            }

            Bit24ProBottomSheet(
                sheetState = secondSheetState,
                onDismiss = { viewModel.sendAction(MyInviteCodesTabUiActions.CollapseInviteFriendsSheetState) },
            ) {
                // Shows selectedReferral, which the list sets just before expanding. The trailing
                // callback closes the sheet with the same action as a dismiss.
                InviteFriendsBottomSheet(myInviteCodesTabUiModel.selectedReferral) {
                    viewModel.sendAction(MyInviteCodesTabUiActions.CollapseInviteFriendsSheetState)
                }
            }
        }
    }
}

/**
 * Only Expanded opens the sheet; every other BottomSheetValue collapses it.
 */
private suspend fun moveSheet(value: BottomSheetValue, state: BottomSheetState) {
    if (value == BottomSheetValue.Expanded) state.expand() else state.collapse()
}

/**
 * The invite codes tab: the user's codes (copy, share, make the default) and the way to a new code,
 * with the create-code and invite sheets.
 */
@Composable
fun MyInviteCodesTab(viewModel: MyInviteCodesViewModel) {
    val createInviteCodeSheetState = rememberBottomSheetState()
    val inviteFriendsSheetState = rememberBottomSheetState()
    val snackbarHostState = remember { SnackbarHostState() }
    // Remembered per view model, so the object and the sheet states it captures survive
    // recomposition.
    val sheets = remember(viewModel) { MyInviteCodesTabContent(createInviteCodeSheetState, viewModel, inviteFriendsSheetState) }
    // Each item is marked as default when its id equals currentDefaultId, and shows loading when
    // its id equals currentlyInLoadingDefaultBtn. The invite action selects the code before
    // expanding, so the sheet opens with that code.
    CommonScreen(
        modifier = Modifier.fillMaxSize(),
        navController = LocalNavController.current,
        uiState = viewModel.uiState.collectAsStateWithLifecycle(),
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        snackbarHostState = snackbarHostState,
        onRefresh = { viewModel.sendAction(MyInviteCodesTabUiActions.Refresh) },
    ) { model ->
        model.pagingState.items.forEachIndexed { index, code ->
            MyInviteCodesListItem(
                code = code,
                index = index,
                onCopy = { viewModel.sendAction(MyInviteCodesTabUiActions.CopyInviteCode(it)) },
                isDefault = code.id == model.currentDefaultId,
                isLoading = code.id == model.currentlyInLoadingDefaultBtn,
                onCopyLinkClicked = { viewModel.sendAction(MyInviteCodesTabUiActions.CopyInviteCode(referralLink(it.code.orEmpty()))) },
                onInviteFriendsClicked = {
                    viewModel.sendAction(MyInviteCodesTabUiActions.UpdateSelectedInviteFriendsSheet(code))
                    viewModel.sendAction(MyInviteCodesTabUiActions.ExpandInviteFriendsSheetState)
                },
                onSetAsDefault = { viewModel.sendAction(MyInviteCodesTabUiActions.SetAsDefault(it.id.orEmpty())) }
            )
        }
        Bit24ProNewButton(
            modifier = Modifier.fillMaxWidth().padding(horizontal = currentProDimensions().horizontalPadding),
            text = stringResource(R.string.createNewInviteCode),
            onClick = { viewModel.sendAction(MyInviteCodesTabUiActions.ExpandCreateInviteCodeSheetState) }
        )
        sheets(model, snackbarHostState)
    }
}
