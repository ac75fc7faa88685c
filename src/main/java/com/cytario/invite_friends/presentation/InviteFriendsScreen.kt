/*
 * Composes the invite friends screen. InviteFriendsScreen connects the view model to CommonScreen
 * and builds two remembered lambdas, one for the body and one for the invite and create-code
 * sheets. Both lambdas get the same model and snackbar host on every recomposition.
 * InviteFriendsContent reads the referral info, the default code and the commission statistics
 * from the model, and shows any missing value as empty text. Every tap becomes an
 * InviteFriendsScreenUiAction, so opening sheets, copying, navigating and opening links are all
 * handled outside the body.
 */
package com.cytario.invite_friends.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.invite_friends.presentation.component.InviteCopyView
import com.cytario.invite_friends.presentation.component.InviteFriendsInfoItem
import com.cytario.invite_friends.presentation.component.RateInfoColumn
import com.dokar.sheets.rememberBottomSheetState
import ir.myter.bit24.R

/**
 * The invite friends screen: the referral summary (friends invited, total earning), the default
 * code's shares and its code and link to copy, with the share sheet, the create-code sheet and
 * the way to the invite details.
 */
@Composable
fun InviteFriendsScreen(viewModel: InviteFriendsViewModel = hiltViewModel()) {
    // The sheet states and the snackbar host are created here and passed down, so the sheets keep
    // their position across recompositions.
    val inviteFriendsSheetState = rememberBottomSheetState()
    val createCodeSheetState = rememberBottomSheetState()
    val snackbarHostState = remember { SnackbarHostState() }
    // Remembered per view model, so the same lambda, holding the sheet states it captured the
    // first time, is reused instead of rebuilt on each recomposition.
    val sheets = remember(viewModel) {
        InviteFriendsSheetsLambda(inviteFriendsSheetState, viewModel, createCodeSheetState)
    }
    val screen = remember(viewModel) { InviteFriendsScreenLambda(viewModel) }

    // CommonScreen and both lambdas receive the same snackbarHostState, so a message from any of
    // them appears in one host.
    CommonScreen(
        navController = LocalNavController.current,
        uiState = viewModel.uiState.collectAsStateWithLifecycle(),
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        snackbarHostState = snackbarHostState,
        topBar = {
            Bit24ProToolbar(
                titleResId = R.string.inviteFriends,
                titleStyle = currentTypography().toolbarTitle,
                onDismiss = { viewModel.sendAction(InviteFriendsScreenUiAction.GoBack) }
            )
        },
        content = { model ->
            screen(model, snackbarHostState)
            sheets(model, snackbarHostState)
        }
    )
}

/**
 * The body of the screen for a loaded model; every tap goes out through [onAction].
 */
@Composable
fun InviteFriendsContent(
    model: InviteFriendsScreenUiModel,
    onAction: (InviteFriendsScreenUiAction) -> Unit
) {
    // Any of these can be null. Every value read from them below falls back to empty text, so a
    // model still missing data shows blanks instead of failing.
    val referral = model.referralInfo
    val defaultCode = referral?.defaultReferral
    val statistics = model.commissionStatistics?.commissionStatistics
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(vertical = currentProDimensions().verticalPadding)
    ) {
        Image(
            painter = painterResource(id = R.drawable.invite_friends_image),
            contentDescription = stringResource(R.string.inviteFriends),
            modifier = Modifier.fillMaxWidth()
        )
        // The count prefers the statistics' invitedTradersCount, falls back to the referral's
        // friendsInvitedCount, and then to empty text. For example, with no statistics and a
        // referral count of 3, it shows 3.
        InviteFriendsInfoItem(
            labelResId = R.string.friendsCountWithColon,
            data = statistics?.invitedTradersCount ?: referral?.friendsInvitedCount.orEmpty(),
            iconResId = R.drawable.invite_friends_image
        )
        Spacer(Modifier.height(currentProDimensions().contentSpacing))
        // Marked as currency. The total has no fallback, so with no statistics it shows empty
        // text.
        InviteFriendsInfoItem(
            isCurrency = true,
            labelResId = R.string.total_earning,
            data = statistics?.totalCommission.orEmpty(),
            iconResId = R.drawable.invite_friends_image
        )
        Spacer(Modifier.height(currentProDimensions().contentSpacing))
        // SpaceBetween pushes the two rate columns to opposite edges. Both read the default code's
        // shares, which are empty when there is no default code.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = currentProDimensions().horizontalPadding),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            RateInfoColumn(
                Modifier, R.string.yourFriendsReceive, Bit24Theme.currentColorSystem().primaryText,
                defaultCode?.friendsReceive.orEmpty(), Bit24Theme.currentColorSystem().labelColor
            )
            RateInfoColumn(
                Modifier, R.string.youWillReceive, Bit24Theme.currentColorSystem().primaryText,
                defaultCode?.selfReceive.orEmpty(), Bit24Theme.currentColorSystem().labelColor
            )
        }
        // Whatever InviteCopyView hands to its callback is sent as CopyInviteCode.
        InviteCopyView(
            modifier = Modifier.padding(horizontal = currentProDimensions().horizontalPadding),
            labelResId = R.string.inviteCodeWithColon,
            data = defaultCode?.code.orEmpty(),
            dataStyle = currentTypography().valueStyle,
            onCopyClicked = { code -> onAction(InviteFriendsScreenUiAction.CopyInviteCode(code)) }
        )
        Spacer(Modifier.height(currentProDimensions().contentSpacing))
        // This button and the two after it only send actions; which sheet opens, or where the
        // screen navigates, is decided by whoever handles the action.
        Bit24ProNewButton(
            modifier = Modifier.fillMaxWidth().padding(horizontal = currentProDimensions().horizontalPadding),
            text = stringResource(R.string.invite_friend),
            onClick = { onAction(InviteFriendsScreenUiAction.ExpandInviteFriendsSheet) }
        )
        Bit24ProNewButton(
            modifier = Modifier.fillMaxWidth().padding(horizontal = currentProDimensions().horizontalPadding),
            text = stringResource(R.string.createNewInviteCode),
            type = ButtonType.TextButton(),
            onClick = { onAction(InviteFriendsScreenUiAction.ExpandCreateNewInviteCodeSheet) }
        )
        Bit24ProNewButton(
            modifier = Modifier.fillMaxWidth().padding(horizontal = currentProDimensions().horizontalPadding),
            text = stringResource(R.string.myInviteCodes),
            type = ButtonType.TextButton(),
            onClick = { onAction(InviteFriendsScreenUiAction.NavigateToInviteDetails) }
        )
        // The rules button appears only when the referral has a rulesLink, and that same link is
        // what OpenUrlInBrowser carries.
        referral?.rulesLink?.let { link ->
            Bit24ProNewButton(
                modifier = Modifier.fillMaxWidth().padding(horizontal = currentProDimensions().horizontalPadding),
                text = stringResource(R.string.aTwoSidedDeal),
                type = ButtonType.TextButton(),
                onClick = { onAction(InviteFriendsScreenUiAction.OpenUrlInBrowser(link)) }
            )
        }
    }
}
