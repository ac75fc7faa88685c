/*
 * Draws the gift screen, with its overlays and its history rows, and sends every user action back
 * to GiftsViewModel through dispatch. The value of kind picks one of two bodies. Kind 0 takes a
 * GiftsUiState and shows dialogs and warnings according to its fields, and it hosts two bottom
 * sheets. Two collectors on viewModel.effect expand and collapse those sheets. Any other kind
 * draws a single history row for a GiftHistoryType.
 */
package com.cytario.gift_card.presentation.receive_gift_card

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.gift_card.presentation.component.showGiftAuthorizationWarning
import com.cytario.gift_card.presentation.receive_gift_card.component.CancelGivenGiftCardDialog
import com.cytario.gift_card.presentation.receive_gift_card.component.GiftReceivedDialog
import com.cytario.gift_card.presentation.receive_gift_card.component.GivenGiftHistoryItem
import com.cytario.gift_card.presentation.receive_gift_card.component.ReceivedGiftHistoryItem
import com.cytario.services.club.domain.giftcard.entity.GiftHistoryType
import com.dokar.sheets.rememberBottomSheetState
import ir.myter.bit24.R

/**
 * Each argument arrives as Any? and is cast by its position for the chosen kind, so a caller that
 * passes the wrong kind or the wrong types gets a ClassCastException.
 */
class GiftsScreenLambda(
    val viewModel: GiftsViewModel,
    val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        when (kind) {
            0 -> {
                val uiState = p1 as GiftsUiState?
                p2 as SnackbarHostState
                p3 as Composer
                // A null state returns before any sheet state or coroutine scope is remembered, so
                // nothing is drawn and no effect collectors start.
                if (uiState == null) return
                val receivedGift = uiState.receivedGift
                val scope = rememberCoroutineScope()

                // There are two separate sheet states, one for the main sheet and one for the
                // authorization sheet, and each collector below drives only its own.
                val bottomSheetState = rememberBottomSheetState()
                val authBottomSheetState = rememberBottomSheetState()

                // LaunchedEffect(Unit) starts when it enters composition and is not restarted on
                // recomposition. Effects meant for the other sheet fall into the empty else
                // branch.
                LaunchedEffect(Unit) {
                    viewModel.effect.collect {
                        when (it) {
                            is GiftsEffect.OpenBottomSheet -> bottomSheetState.expand()

                            is GiftsEffect.HideBottomSheet -> bottomSheetState.collapse()

                            is GiftsEffect.CloseBottomSheet -> bottomSheetState.collapse()

                            else -> {}
                        }
                    }
                }
                // This collector subscribes to the same viewModel.effect flow as the one above,
                // but it reacts only to the authorization sheet effects.
                LaunchedEffect(Unit) {
                    viewModel.effect.collect {
                        when (it) {
                            is GiftsEffect.OpenAuthBottomSheet -> authBottomSheetState.expand()
                            is GiftsEffect.HideAuthBottomSheet -> authBottomSheetState.collapse()

                            is GiftsEffect.CloseAuthBottomSheet -> authBottomSheetState.collapse()

                            else -> {}
                        }
                    }
                }
                // The dialog is shown for as long as the state holds a received gift, and both of
                // its callbacks only dispatch actions to the view model.
                if (receivedGift != null) {
                    GiftReceivedDialog(
                        gift = receivedGift,
                        onDismiss = { viewModel.dispatch(GiftsUiAction.OnDismissReceivedGiftDialog) },
                        onNavigateToCard = { viewModel.dispatch(GiftsUiAction.OnReceivedGiftDialogViewed) },
                    )
                }
                // The dialog is shown while a given history is selected for cancelling. Its
                // confirm button state comes from cancelCardButtonViewState.
                if (uiState.selectedGivenHistoryToCancel != null) {
                    CancelGivenGiftCardDialog(
                        item = uiState.selectedGivenHistoryToCancel,
                        state = uiState.cancelCardButtonViewState,
                        onDismissDialog = { viewModel.dispatch(GiftsUiAction.OnDismissCancelGivenGiftCardDialog) },
                        onConfirmCancelGiftView = { viewModel.dispatch(GiftsUiAction.OnConfirmCancelGivenGift) },
                    )
                }

                // usePlatformDefaultWidth = false lets the scanner grow past the platform's
                // default dialog width. Each code it reads is dispatched as OnCodeScanned.
                if (uiState.showScanQrCode) {
                    Dialog(
                        onDismissRequest = { viewModel.dispatch(GiftsUiAction.OnCloseScanQRCodeDialog) },
                        properties = DialogProperties(usePlatformDefaultWidth = false),
                        content = {
                            QrCodeScannerContent(
                                onCodeRead = { viewModel.dispatch(GiftsUiAction.OnCodeScanned(it)) },
                            )
                        },
                    )
                }

                // The message is resolved from resources on each composition while the warning
                // flag is set.
                if (uiState.showAuthorizationWarning) {
                    val message = androidx.compose.ui.res.stringResource(id = R.string.authroize_to_use_code)
                    showGiftAuthorizationWarning(
                        message = message,
                        onCancel = { viewModel.dispatch(GiftsUiAction.OnCancelAuthorizationRequest) },
                        onConfirm = { viewModel.dispatch(GiftsUiAction.OnConfirmAuthorizationRequest) },
                    )
                }

                // The content gets the same coroutine scope and sheet state, so the content can
                // also move the sheet.
                Bit24ProBottomSheet(
                    state = bottomSheetState,
                ) {
                    GiftsSheetContent(
                        uiState = uiState,
                        scope = scope,
                        bottomSheetState = bottomSheetState,
                        viewModel = viewModel,
                    )
                }

                // Unlike the main sheet, this sheet reports dismiss requests to the view model.
                Bit24ProBottomSheet(
                    state = authBottomSheetState,
                    onDismissRequest = { viewModel.dispatch(GiftsUiAction.OnAuthBottomSheetDismissRequest) },
                ) {
                    GiftsAuthSheetContent(
                        uiState = uiState,
                        viewModel = viewModel,
                        scope = scope,
                        bottomSheetState = authBottomSheetState,
                    )
                }
            }

            else -> {
                p1 as Int
                // For row kinds, p2 is the history entry to draw and p3 is the composer.
                val history = p2 as GiftHistoryType
                p3 as Composer
                // Given rows offer both a click and a cancel action, while received rows offer
                // only a click. Each callback dispatches an action carrying the same history
                // entry.
                when (history) {
                    is GiftHistoryType.GivenGiftHistory ->
                        GivenGiftHistoryItem(
                            history = history,
                            onClick = { viewModel.dispatch(GiftsUiAction.OnGivenHistoryClicked(history)) },
                            onCancelGift = {
                                viewModel.dispatch(
                                    GiftsUiAction.OnCancelGivenGiftClicked(history),
                                )
                            },
                        )

                    is GiftHistoryType.ReceivedGiftHistory ->
                        ReceivedGiftHistoryItem(
                            history,
                            onClick = { viewModel.dispatch(GiftsUiAction.OnReceivedHistoryClicked(history)) },
                        )
                }
            }
        }
    }
}
