/*
 * Renders the tab that lists the user's invite codes. MyInviteCodesTab creates both bottom sheet
 * states and passes them down. It wraps the content in CommonScreen, which gets the view model's
 * ui model, error effects and a Refresh action for both refresh and retry. The content reads the
 * view model's ui model, opens or closes the two sheets to match the sheet values in that model,
 * and draws either an empty state or the list of codes. Taps go back to the view model as
 * MyInviteCodesTabUiActions through sendAction, and the updated ui model drives the next
 * recomposition.
 */
package com.cytario.invite_friends.presentation.inviteDetails.tabsContent.myInviteCodesTab

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.CommonScreen
import com.dokar.sheets.BottomSheetState
import com.dokar.sheets.BottomSheetValue
import com.dokar.sheets.rememberBottomSheetState

@Composable
fun MyInviteCodesTab(viewModel: MyInviteCodesViewModel) {
    // Created at this level and passed into the content, so the LaunchedEffect below and the sheet
    // it controls share one instance.
    val state = rememberBottomSheetState()

    val createInviteCodeSheetState =
        rememberBottomSheetState()
    // The tab's body is given as emptyView, with an empty top bar and no loading screen; retry
    // ignores its three arguments and just sends Refresh.
    CommonScreen(
        modifier = Modifier.fillMaxSize(),
        navController = LocalNavController.current,
        screenState = viewModel.uiModel.collectAsStateWithLifecycle(),
        errorEffects = viewModel.errorEffects,
        errorDispatcher = viewModel::sendAction,
        needCheckLoginState = true,
        nextScreenId = null,
        isLoadingScreenVisible = false,
        onRefresh = { viewModel.sendAction(MyInviteCodesTabUiActions.Refresh) },
        topBar = {},
        onRetry = { _, _, _ -> viewModel.sendAction(MyInviteCodesTabUiActions.Refresh) },
        emptyView = {
            MyInviteCodesTabContent(
                state,
                viewModel,
                createInviteCodeSheetState
            )
        },

        )

}

/**
 * Draws the tab's body; the sheet states come from the caller and are only moved, never created,
 * here.
 */
@Composable
private fun MyInviteCodesTabContent(
    state: BottomSheetState,
    viewModel: MyInviteCodesViewModel,
    createInviteCodeSheetState: BottomSheetState,
) {
    val scrollState = rememberScrollState()
    // Its two sheet values are the keys of the effects below, so each effect reruns only when its
    // own sheet value changes.
    val uiModel = viewModel.uiModel.collectAsStateWithLifecycle().value

    // Moves each sheet to the value the ui model asks for; anything but Expanded collapses it.
    LaunchedEffect(uiModel.inviteFriendsSheetValue) {
        when (uiModel.inviteFriendsSheetValue) {
            BottomSheetValue.Expanded -> state.expand()
            else -> state.collapse()
        }
    }

    // Follows the same expand-or-collapse rule for the create-code sheet, keyed on its own value
    // so the two sheets move independently.
    LaunchedEffect(uiModel.createInviteCodeSheetValue) {
        when (uiModel.createInviteCodeSheetValue) {
            BottomSheetValue.Expanded -> createInviteCodeSheetState.expand()
            else -> createInviteCodeSheetState.collapse()
        }
    }


    // The rate prompt takes its show and eligibility flags from the ui model and reports back
    // through the view model's callbacks.
    RateRequester(
        showRateDialog = viewModel.uiModel.collectAsStateWithLifecycle().value.showRateDialog,
        isEligible = viewModel.uiModel.collectAsStateWithLifecycle().value.isEligibleToRate,
        getTotalReferredUsers = viewModel::getTotalReferredUsers,
        setEligibleToRate = viewModel::setEligibleToRate,
        onDismissDialog = viewModel::onDismissRateDialog
    )


    // Pushes the red-dot flag into the profile view model only when showRedDotOnShield changes,
    // not on every recomposition.
    LaunchedEffect(viewModel.uiModel.value.showRedDotOnShield) {
        ViewModels.profile.setReferralNofication(viewModel.uiModel.value.showRedDotOnShield)
    }
    Box(
        modifier = Modifier.fillMaxSize()
    ) {


        // isEmpty picks the branch; the empty state is drawn only when emptyUiModel is non-null,
        // and its first callback opens the create-code sheet while the second does nothing.
        viewModel.uiModel.collectAsStateWithLifecycle().value.let { data ->
            if (data.isEmpty)
                viewModel.uiModel.collectAsStateWithLifecycle().value.emptyUiModel?.let {
                    CreateInviteCodeSheetEmptyState(it, {
                        viewModel.sendAction(MyInviteCodesTabUiActions.ExpandCreateInviteCodeSheetState)
                    }, {})
                }
            else
                Column {
                    // copiedText is a pair, so its second part goes to copiedText and its first
                    // part goes to copiedText1. The success message is wrapped in
                    // ShowCreateCodeSuccess, and other actions are forwarded unchanged.
                    CreateInviteCodeSheetNonEmptyState(
                        data.nonEmptyUiModel,
                        isMainAccount = viewModel.uiModel.value.isMainAccount,
                        copiedText = viewModel.uiModel.collectAsStateWithLifecycle().value.copiedText.second,
                        copiedText1 = viewModel.uiModel.collectAsStateWithLifecycle().value.copiedText.first,
                        onShowCreateSuccess = { message ->
                            viewModel.sendAction(
                                MyInviteCodesTabUiActions.ShowCreateCodeSuccess(message)
                            )
                        },
                        onClick = { action ->
                            viewModel.sendAction(action)
                        }
                    )
                }
        }




        // Both sheets come after the list in the same Box and are aligned to its bottom, so they
        // are drawn over it.
        InviteFriendsSheetContent(

            modifier = Modifier.align(Alignment.BottomCenter),
            sheetState = state,
            nonEmptyUiModel = viewModel.uiModel.collectAsStateWithLifecycle().value.nonEmptyUiModel,
            inviteFriendsBottomSheetContentUiModel =
            viewModel.uiModel.value.inviteFriendsSheetUiModel,
            onSelectInviteFriendsSheet = {
                viewModel.sendAction(
                    MyInviteCodesTabUiActions.UpdateSelectedInviteFriendsSheet(it)
                )
            },
            isMainAccount = viewModel.uiModel.value.isMainAccount,
            onClick = { action ->
                viewModel.sendAction(action)
            }
        )

        // Gets the whole ui model as well as its three sub-models, plus the scroll state
        // remembered above.
        CreateInviteCodeSheetContent(
            scrollState,
            viewModel.uiModel.value,
            addCodePrivilegesUiModel = viewModel.uiModel.collectAsStateWithLifecycle().value.addCodePrivilegesUiModel,
            returnRatesUiModel = viewModel.uiModel.collectAsStateWithLifecycle().value.returnRatesUiModel,
            rewardsUiModel = viewModel.uiModel.collectAsStateWithLifecycle().value.rewardsUiModel,
            modifier = Modifier.align(Alignment.BottomCenter),
            inviteCodeBottomSheetState = createInviteCodeSheetState,
            onClick = {
                viewModel.sendAction(it)
            },
        )

        // Any non-null createInviteLoader shows the loader, whatever it holds; it is the Box's
        // last child, so it is drawn above both sheets.
        viewModel.uiModel.value.createInviteLoader?.let {
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
            ) {
                CommonLoader()
            }
        }
    }
}
