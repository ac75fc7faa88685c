/*
 * Hosts the bottom sheets and dialogs of the crypto withdraw screen for one model snapshot. With a
 * model present, it creates three sheet states and pairs each show flag with a remembered effect
 * object built from the model and one of those states. It then always places three bottom sheets
 * and, depending on flags, a QR scanner dialog, a Google warning dialog and an empty address book
 * dialog. Every button or dismiss callback is a remembered WithdrawCryptoActionDispatcher over the
 * same onAction, rebuilt only when onAction changes. A null model adds nothing beyond its own
 * keyed group.
 */
package com.cytario.wallet.presentation.withdraw.crypto.withdraw

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.window.AndroidDialog_androidKt
import androidx.navigation.NavHostController

import com.cytario.bot.presentation.create.smart_rebalance.components.SmartRebalanceComposableLambda
import com.cytario.core.ui.component.Bit24ProBottomSheetKt
import com.cytario.core.ui.component.BuyMemoWarningDialogKt
import com.cytario.security.presentation.components.WhitelistDialogType
import com.cytario.security.presentation.components.WhitelistWarningDialogKt
import com.dokar.sheets.BottomSheetStateKt

/**
 * Sheets and dialogs of the withdraw screen, driven by the flags of [WithdrawCryptoModel].
 */
class WithdrawCryptoSheetsContent(
    val navController: NavHostController,
    val onAction: Function1<Any?, Unit>
) : Function4<WithdrawCryptoModel?, SnackbarHostState, Composer?, Int, Unit> {

    /**
     * p1 may be null, but p3 must not be. Both branches apply !! to the composer, so a null p3
     * throws NullPointerException.
     */
    override fun invoke(
        p1: WithdrawCryptoModel?,
        p2: SnackbarHostState,
        p3: Composer?,
        p4: Int
    ) {
        val model = p1
        val composerValue = p3

        if (model != null) {
            composerValue!!.N(540913516)

            // Three states come from identical calls. The first is shared by the address book
            // effect and the network sheet, the second by the withdraw dialog effect and its
            // sheet, and the third by the memo warning effect and its sheet.
            val networkSheetState = BottomSheetStateKt.a(null, composerValue, 0, 3)
            val withdrawWarningDialogState = BottomSheetStateKt.a(null, composerValue, 0, 3)
            val memoWarningDialogState = BottomSheetStateKt.a(null, composerValue, 0, 3)

            // The non-short-circuit or makes both changed calls run on every composition. With ||
            // the second comparison would be skipped whenever the model changed, which would shift
            // every later remembered value into the wrong slot.
            val memoWarningChanged =
                composerValue.changedInstance(model) or composerValue.changed(memoWarningDialogState)
            var memoWarningEffect = composerValue.rememberedValue()
            if (memoWarningChanged || memoWarningEffect == Composer.Empty) {
                // A new effect object is built only when the model instance or this sheet state
                // changes. Otherwise the stored one is reused.
                memoWarningEffect = WithdrawCryptoMemoWarningEffect(model, memoWarningDialogState, null)
                composerValue.updateRememberedValue(memoWarningEffect)
            }
            EffectsKt.e(
                composerValue,
                model.showMemoWarning,
                memoWarningEffect as Function2<Any?, Any?, Any?>
            )

            // The address book effect is given networkSheetState, the same state used by the
            // second sheet below.
            val addressBookSheetChanged =
                composerValue.changedInstance(model) or composerValue.changed(networkSheetState)
            var addressBookSheetEffect = composerValue.rememberedValue()
            if (addressBookSheetChanged || addressBookSheetEffect == Composer.Empty) {
                addressBookSheetEffect = WithdrawCryptoAddressBookSheetEffect(model, networkSheetState, null)
                composerValue.updateRememberedValue(addressBookSheetEffect)
            }
            EffectsKt.e(
                composerValue,
                model.showAddressBookSheet,
                addressBookSheetEffect as Function2<Any?, Any?, Any?>
            )

            // Same rebuild rule, keyed on the model and the withdraw warning state.
            val withdrawDialogChanged =
                composerValue.changedInstance(model) or composerValue.changed(withdrawWarningDialogState)
            var withdrawDialogEffect = composerValue.rememberedValue()
            if (withdrawDialogChanged || withdrawDialogEffect == Composer.Empty) {
                withdrawDialogEffect = WithdrawCryptoWithdrawDialogEffect(model, withdrawWarningDialogState, null)
                composerValue.updateRememberedValue(withdrawDialogEffect)
            }
            EffectsKt.e(
                composerValue,
                model.showWithdrawDialog,
                withdrawDialogEffect as Function2<Any?, Any?, Any?>
            )

            val baseActionCallback = onAction

            // Each dismiss callback is remembered in its own slot, so the order of these blocks,
            // and of all remembered values in this function, must stay stable between
            // compositions.
            val memoWarningDismissChanged = composerValue.changed(baseActionCallback)
            var onDismissMemoWarning = composerValue.rememberedValue()
            if (memoWarningDismissChanged || onDismissMemoWarning == Composer.Empty) {
                onDismissMemoWarning = WithdrawCryptoActionDispatcher(3, baseActionCallback)
                composerValue.updateRememberedValue(onDismissMemoWarning)
            }
            // The content uses the (onAction, model) constructor, which gives kind 1. So the
            // password setter is what appears inside the sheet bound to memoWarningDialogState.
            Bit24ProBottomSheetKt.Bit24ProBottomSheet(
                null,
                memoWarningDialogState,
                onDismissMemoWarning as Function0<Unit>,
                false,
                0L,
                null,
                0f,
                false,
                null,
                ComposableLambdaKt.c(
                    689924967,
                    composerValue,
                    WithdrawCryptoComposableLambda(onAction, model)
                ),
                composerValue,
                805306368,
                505
            )

            // Dispatcher 7 becomes the dismiss callback of the sheet bound to networkSheetState.
            val networkSheetDismissChanged = composerValue.changed(baseActionCallback)
            var onDismissNetworkSheet = composerValue.rememberedValue()
            if (networkSheetDismissChanged || onDismissNetworkSheet == Composer.Empty) {
                onDismissNetworkSheet = WithdrawCryptoActionDispatcher(7, baseActionCallback)
                composerValue.updateRememberedValue(onDismissNetworkSheet)
            }
            // The content comes from ComposeContentDispatcher with kind 15, given the navigation
            // controller, the model and the action callback.
            Bit24ProBottomSheetKt.Bit24ProBottomSheet(
                null,
                networkSheetState,
                onDismissNetworkSheet as Function0<Unit>,
                false,
                0L,
                null,
                0f,
                false,
                null,
                ComposableLambdaKt.c(
                    1612081054,
                    composerValue,
                    com.cytario.trade.presentation.lite.buy_and_sell.ComposeContentDispatcher(
                        navController,
                        model,
                        baseActionCallback,
                        15
                    )
                ),
                composerValue,
                805306368,
                505
            )

            // Dispatcher 8 dismisses the sheet bound to withdrawWarningDialogState.
            val withdrawWarningDismissChanged = composerValue.changed(baseActionCallback)
            var onDismissWithdrawWarning = composerValue.rememberedValue()
            if (withdrawWarningDismissChanged || onDismissWithdrawWarning == Composer.Empty) {
                onDismissWithdrawWarning = WithdrawCryptoActionDispatcher(8, baseActionCallback)
                composerValue.updateRememberedValue(onDismissWithdrawWarning)
            }
            // The (model, onAction) constructor gives kind 2, so this sheet shows the withdraw
            // confirmation dialog.
            Bit24ProBottomSheetKt.Bit24ProBottomSheet(
                null,
                withdrawWarningDialogState,
                onDismissWithdrawWarning as Function0<Unit>,
                false,
                0L,
                null,
                0f,
                false,
                null,
                ComposableLambdaKt.c(
                    1714558047,
                    composerValue,
                    WithdrawCryptoComposableLambda(model, onAction)
                ),
                composerValue,
                805306368,
                505
            )

            // Each branch calls N with its own key, and the single H after the when pairs with
            // whichever ran. A new branch therefore needs its own N call.
            when {
                model.showQrCodeScanner -> {
                    composerValue.N(-1965993388)
                    val qrScannerDismissChanged = composerValue.changed(baseActionCallback)
                    var onDismissQrScanner = composerValue.rememberedValue()
                    if (qrScannerDismissChanged || onDismissQrScanner == Composer.Empty) {
                        // Dispatcher 9 dismisses the scanner dialog. Its content is
                        // SmartRebalanceComposableLambda with kind 16 over the same action
                        // callback.
                        onDismissQrScanner = WithdrawCryptoActionDispatcher(9, baseActionCallback)
                        composerValue.updateRememberedValue(onDismissQrScanner)
                    }
                    AndroidDialog_androidKt.a(
                        onDismissQrScanner as Function0<Unit>,
                        null,
                        ComposableLambdaKt.c(
                            -1420622793,
                            composerValue,
                            SmartRebalanceComposableLambda(16, baseActionCallback)
                        ),
                        composerValue,
                        384,
                        2
                    )
                }

                else -> {
                    composerValue.N(-1976926499)
                }
            }
            composerValue.H()

            // Shown only while showGoogleWarning is true. Dispatcher 10 confirms and dispatcher 11
            // cancels, each remembered separately.
            if (model.showGoogleWarning) {
                composerValue.N(-1964940411)
                val confirmChanged = composerValue.changed(baseActionCallback)
                var onConfirm = composerValue.rememberedValue()
                if (confirmChanged || onConfirm == Composer.Empty) {
                    onConfirm = WithdrawCryptoActionDispatcher(10, baseActionCallback)
                    composerValue.updateRememberedValue(onConfirm)
                }
                val cancelChanged = composerValue.changed(baseActionCallback)
                var onCancel = composerValue.rememberedValue()
                if (cancelChanged || onCancel == Composer.Empty) {
                    onCancel = WithdrawCryptoActionDispatcher(11, baseActionCallback)
                    composerValue.updateRememberedValue(onCancel)
                }
                WhitelistWarningDialogKt.WhitelistWarningDialog(
                    null,
                    WhitelistDialogType.GoogleWarning,
                    onConfirm as Function0<Unit>,
                    onCancel as Function0<Unit>,
                    composerValue,
                    0
                )
            } else {
                composerValue.N(-1976926499)
            }
            composerValue.H()

            // Shown only while showEmptyAddressBookError is true. Dispatchers 4, 5 and 6 fill
            // BuyMemoWarningDialog's three callbacks in that order, so their remembered slots must
            // keep this sequence.
            if (model.showEmptyAddressBookError) {
                composerValue.N(-1964519989)
                val firstActionChanged = composerValue.changed(baseActionCallback)
                var firstAction = composerValue.rememberedValue()
                if (firstActionChanged || firstAction == Composer.Empty) {
                    firstAction = WithdrawCryptoActionDispatcher(4, baseActionCallback)
                    composerValue.updateRememberedValue(firstAction)
                }
                val secondActionChanged = composerValue.changed(baseActionCallback)
                var secondAction = composerValue.rememberedValue()
                if (secondActionChanged || secondAction == Composer.Empty) {
                    secondAction = WithdrawCryptoActionDispatcher(5, baseActionCallback)
                    composerValue.updateRememberedValue(secondAction)
                }
                val thirdActionChanged = composerValue.changed(baseActionCallback)
                var thirdAction = composerValue.rememberedValue()
                if (thirdActionChanged || thirdAction == Composer.Empty) {
                    thirdAction = WithdrawCryptoActionDispatcher(6, baseActionCallback)
                    composerValue.updateRememberedValue(thirdAction)
                }
                BuyMemoWarningDialogKt.BuyMemoWarningDialog(
                    null,
                    firstAction as Function0<Unit>,
                    secondAction as Function0<Unit>,
                    thirdAction as Function0<Unit>,
                    composerValue,
                    0
                )
            } else {
                composerValue.N(-1976926499)
            }
            composerValue.H()
        } else {
            // With no model, only a differently keyed N call is made. No sheet states, effects or
            // callbacks are created.
            composerValue!!.N(540913515)
        }
        // Pairs with the N call made in whichever branch of the model check ran.
        composerValue.H()
    }
}
