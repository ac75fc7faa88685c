/*
 * Draws the overview tab's four bottom sheets and at most one authorization warning dialog. The
 * sheet states, scope, view model and nav controller are fixed at construction and passed into
 * each sheet's content. Calling the instance as a composable draws everything, but only once a ui
 * model exists. The current value of authWarningState picks the dialog, and each dialog callback
 * sends an event to the view model instead of changing state here.
 */
package com.cytario.multi_wallet.presentation.tabs.overview

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavHostController

import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.multi_wallet.presentation.AuthWarningType
import com.cytario.multi_wallet.presentation.tabs.component.UnAuthorizedUserWarningDialog
import com.cytario.multi_wallet.presentation.tabs.component.UserAuthorizationInProcessDialog
import com.cytario.multi_wallet.presentation.tabs.component.UserAuthorizationRejectedWarningDialog
import com.cytario.multi_wallet.presentation.tabs.component.UserWithdrawLimitWarningDialog
import com.dokar.sheets.BottomSheetState

import kotlinx.coroutines.CoroutineScope

/**
 * Keeping the dependencies as fields lets one instance act as composable content through invoke.
 */
internal class OverviewSheetsContent(
    private val firstSheetState: BottomSheetState,
    private val secondSheetState: BottomSheetState,
    private val thirdSheetState: BottomSheetState,
    private val fourthSheetState: BottomSheetState,
    private val viewModel: WalletOverviewTabViewModel,
    private val scope: CoroutineScope,
    private val navController: NavHostController,
    private val authWarningState: State<AuthWarningType?>,
) {
    // The snackbar host state is part of the content signature but not used by these sheets.
    @Composable
    operator fun invoke(uiModel: WalletOverviewTabUiModel?, snackbarHostState: SnackbarHostState) {
        // A null uiModel draws nothing, neither the sheets nor the warning dialog.
        uiModel?.apply {
            // The first two sheets share SheetChooserContent and differ only by the index passed,
            // 0 or 1, and their own sheet state.
            Bit24ProBottomSheet(
                state = firstSheetState,
                content = { SheetChooserContent(0, firstSheetState, scope, viewModel) }
            )
            Bit24ProBottomSheet(
                state = secondSheetState,
                content = { SheetChooserContent(1, secondSheetState, scope, viewModel) }
            )
            // The third sheet's content gets only its sheet state and the scope.
            Bit24ProBottomSheet(
                state = thirdSheetState,
                content = { MyAssetsSheetContent(thirdSheetState, scope) }
            )
            // Only the fourth sheet receives the ui model and the nav controller.
            Bit24ProBottomSheet(
                state = fourthSheetState,
                content = { ComposableScreenLambda(uiModel, navController, scope, fourthSheetState, viewModel) }
            )
            // Reading value during composition ties this block to authWarningState, so a change
            // redraws it and swaps the dialog; null shows none.
            when (authWarningState.value) {
                AuthWarningType.InProcess -> {
                    UserAuthorizationInProcessDialog(onDismissRequest = { viewModel.onEvent(WalletOverviewUiEvent.OnInProcessDialogDismissRequest) });
                }
                // Only the rejected dialog takes data from the ui model, the reject message, and
                // it also offers an edit-profile action.
                AuthWarningType.Rejected -> {
                    UserAuthorizationRejectedWarningDialog(
                        rejectedCause = uiModel.authorizationRejectMessage,
                        onDismissRequest = { viewModel.onEvent(WalletOverviewUiEvent.OnRejectDialogDismissRequest) },
                        onEditClick = { viewModel.onEvent(WalletOverviewUiEvent.OnEditMyProfileClicked) }
                    );
                }
                AuthWarningType.UnAuthorized -> {
                    UnAuthorizedUserWarningDialog(
                        onDismissRequest = { viewModel.onEvent(WalletOverviewUiEvent.OnUnauthorizedDialogDismissRequest) },
                        onClick = { viewModel.onEvent(WalletOverviewUiEvent.OnUnAuthorizedEnterButtonClicked) }
                    );
                }
                AuthWarningType.WithdrawLimited -> {
                    UserWithdrawLimitWarningDialog({ viewModel.onEvent(WalletOverviewUiEvent.OnWithdrawalLimitationDialogClicked) });
                }
                null -> Unit
            }
        }
    }
}
