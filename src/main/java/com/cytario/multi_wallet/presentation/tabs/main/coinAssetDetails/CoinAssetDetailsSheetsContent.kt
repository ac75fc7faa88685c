/*
 * Builds the bottom sheets and warning dialogs of the coin asset details screen. These are one
 * main sheet holding the date range section and one filter sheet for each history tab: deposit,
 * withdraw, spot, transfer, order history and OTC. The class keeps the sheet states, the shared
 * coroutine scope, the view models and the observed states. invoke() pairs each sheet state with
 * the view model and status state of its tab. At most one authorization dialog is shown, chosen
 * from authWarningState, and its buttons report the user's choice back through
 * coinAssetDetailsViewModel.reduceState.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.multi_wallet.presentation.AuthWarningType
import com.cytario.multi_wallet.presentation.tabs.component.UnAuthorizedUserWarningDialog
import com.cytario.multi_wallet.presentation.tabs.component.UserAuthorizationInProcessDialog
import com.cytario.multi_wallet.presentation.tabs.component.UserAuthorizationRejectedWarningDialog
import com.cytario.multi_wallet.presentation.tabs.component.UserWithdrawLimitWarningDialog
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.deposit.DepositHistoryViewModel
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.otc.OTCHistoryViewModel
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.spot.SpotHistoryViewModel
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.transfer.TransferHistoryViewModel
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.withdraw.WithdrawHistoryViewModel
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Each sheet state must go with the view model and status state of the same tab, since invoke()
 * passes them together to one FilterSheetContent. The status states are star-projected, so they
 * are handed on to the sheets without this class reading their type.
 */
class CoinAssetDetailsSheetsContent(
    val mainSheetState: BottomSheetState,
    val sheetScope: CoroutineScope,
    val depositSheetState: BottomSheetState,
    val withdrawSheetState: BottomSheetState,
    val spotSheetState: BottomSheetState,
    val transferSheetState: BottomSheetState,
    val coinSheetState: BottomSheetState,
    val otcSheetState: BottomSheetState,
    val coinAssetDetailsViewModel: CoinAssetDetailsViewModel,
    val depositHistoryViewModel: DepositHistoryViewModel,
    val withdrawHistoryViewModel: WithdrawHistoryViewModel,
    val otcHistoryViewModel: OTCHistoryViewModel,
    val spotHistoryViewModel: SpotHistoryViewModel,
    val transferHistoryViewModel: TransferHistoryViewModel,
    val uiModelState: State<CoinAssetDetailsUiModel?>,
    val withdrawStatusState: State<*>,
    val depositStatusState: State<*>,
    val spotStatusState: State<*>,
    val transferStatusState: State<*>,
    val authWarningState: State<AuthWarningType?>
) {
    /**
     * As an operator, invoke lets a caller use an instance like a composable function, for example
     * content(uiModel, snackBarHostState).
     */
    @Composable
    operator fun invoke(
        uiModel: CoinAssetDetailsUiModel?,
        snackBarHostState: SnackbarHostState
    ) {
        // While uiModel is null, none of the sheets and none of the dialogs are in the
        // composition. A warning set in authWarningState before the model arrives is therefore
        // only shown once uiModel becomes non-null.
        if (uiModel != null) {
            // Only the main sheet passes setStateValue. Its callback starts
            // mainSheetState.collapse() in sheetScope instead of calling it directly, so the
            // collapse runs in a coroutine. The date range section gets both the uiModel snapshot
            // and the live uiModelState, plus every history view model and status state.
            Bit24ProBottomSheet(
                sheetState = mainSheetState,
                setStateValue = {
                    sheetScope.launch { mainSheetState.collapse() }
                },
                sheetContent = {
                    DateRangeSectionContent(
                        availableBalance = uiModel,
                        detailsScope = sheetScope,
                        detailsSheetState = mainSheetState,
                        depositHistoryViewModel = depositHistoryViewModel,
                        withdrawHistoryViewModel = withdrawHistoryViewModel,
                        otcHistoryViewModel = otcHistoryViewModel,
                        spotHistoryViewModel = spotHistoryViewModel,
                        transferHistoryViewModel = transferHistoryViewModel,
                        uiModelState = uiModelState,
                        withdrawStatusState = withdrawStatusState,
                        depositStatusState = depositStatusState,
                        spotStatusState = spotStatusState,
                        transferStatusState =transferStatusState
                    )
                }
            )

            // The deposit sheet reads its coin symbol from uiModelState at the moment the sheet
            // is composed and passes depositStatusState. The withdraw sheet instead reads from
            // the uiModel argument and passes withdrawStatusState.
            Bit24ProBottomSheet(
                sheetState = depositSheetState,
                sheetContent = {
                    FilterSheetContent(
                        coinSymbol = uiModelState.value?.assetCoin?.symbol.orEmpty(),
                        scope = sheetScope,
                        sheetState = depositSheetState,
                        viewModel = depositHistoryViewModel,
                        viewState = depositStatusState,
                        historyTab = HistoryTab.Deposit,
                    )
                }
            )

            // If assetCoin or its symbol is null, orEmpty() turns the coin symbol into an empty
            // string instead of passing null.
            Bit24ProBottomSheet(
                sheetState = withdrawSheetState,
                sheetContent = {
                    FilterSheetContent(
                        coinSymbol = uiModel.assetCoin?.symbol.orEmpty(),
                        scope = sheetScope,
                        sheetState = withdrawSheetState,
                        viewModel = withdrawHistoryViewModel,
                        viewState = withdrawStatusState,
                        historyTab = HistoryTab.Withdraw,
                    )
                }
            )

            // The spot and transfer sheets pass no coinSymbol, so FilterSheetContent falls back on
            // its default for that parameter.
            Bit24ProBottomSheet(
                sheetState = spotSheetState,
                sheetContent = {
                    FilterSheetContent(
                        scope = sheetScope,
                        sheetState = spotSheetState,
                        viewModel = spotHistoryViewModel,
                        viewState = spotStatusState,
                        historyTab = HistoryTab.Spot,
                    )
                }
            )

            Bit24ProBottomSheet(
                sheetState = transferSheetState,
                sheetContent = {
                    FilterSheetContent(
                        scope = sheetScope,
                        sheetState = transferSheetState,
                        viewModel = transferHistoryViewModel,
                        viewState = transferStatusState,
                        historyTab = HistoryTab.Transfer,
                    )
                }
            )

            // The order history sheet filters through coinAssetDetailsViewModel itself, not
            // through a history view model, and passes no view state.
            Bit24ProBottomSheet(
                sheetState = coinSheetState,
                sheetContent = {
                    FilterSheetContent(
                        coinSymbol = uiModel.assetCoin?.symbol.orEmpty(),
                        scope = sheetScope,
                        sheetState = coinSheetState,
                        viewModel = coinAssetDetailsViewModel,
                        historyTab = HistoryTab.OrderHistory,
                    )
                }
            )

            // The OTC sheet filters the OTC history and passes no view state.
            Bit24ProBottomSheet(
                sheetState = otcSheetState,
                sheetContent = {
                    FilterSheetContent(
                        coinSymbol = uiModel.assetCoin?.symbol.orEmpty(),
                        scope = sheetScope,
                        sheetState = otcSheetState,
                        viewModel = otcHistoryViewModel,
                        historyTab = HistoryTab.OTC,
                    )
                }
            )

            // Reading authWarningState.value during composition makes a change of warning type
            // recompose this block and swap the dialog. All four dismiss buttons send the same
            // OnUserAuthorizationWarningCancelled action.
            when (authWarningState.value) {
                AuthWarningType.InProcess -> {
                    // The in process warning offers only a dismiss button.
                    UserAuthorizationInProcessDialog(
                        onClickDismiss = {
                            coinAssetDetailsViewModel.reduceState(
                                CoinAssetDetailsUiAction.OnUserAuthorizationWarningCancelled
                            )
                        }
                    )
                }

                AuthWarningType.Rejected -> {
                    // The rejected warning shows authorizationRejectMessage from the uiModel
                    // argument. Its accept button sends OnUserReAuthorizationAccepted, which is a
                    // different action from the OnUserAuthorizationWarningAccepted sent by the
                    // unauthorized dialog.
                    UserAuthorizationRejectedWarningDialog(
                        description = uiModel.authorizationRejectMessage,
                        onClickAgreement = {
                            coinAssetDetailsViewModel.reduceState(
                                CoinAssetDetailsUiAction.OnUserReAuthorizationAccepted
                            )
                        },
                        onClickDismiss = {
                            coinAssetDetailsViewModel.reduceState(
                                CoinAssetDetailsUiAction.OnUserAuthorizationWarningCancelled
                            )
                        }
                    )
                }

                AuthWarningType.UnAuthorized -> {
                    // Accepting here sends OnUserAuthorizationWarningAccepted, and dismissing
                    // sends the shared cancel action.
                    UnAuthorizedUserWarningDialog(
                        onClickAgreement = {
                            coinAssetDetailsViewModel.reduceState(
                                CoinAssetDetailsUiAction.OnUserAuthorizationWarningAccepted
                            )
                        }, onClickDismiss = {
                            coinAssetDetailsViewModel.reduceState(
                                CoinAssetDetailsUiAction.OnUserAuthorizationWarningCancelled
                            )
                        }
                    )
                }

                AuthWarningType.WithdrawLimited -> {
                    // The withdraw limit warning, like the in process one, has only a dismiss
                    // button.
                    UserWithdrawLimitWarningDialog(
                        onClickDismiss = {
                            coinAssetDetailsViewModel.reduceState(
                                CoinAssetDetailsUiAction.OnUserAuthorizationWarningCancelled
                            )
                        }
                    )
                }

                // With no warning type set, no dialog is composed.
                null -> {}
            }

        }
    }

}
