/*
 * Renders parts of the crypto withdraw screen as a two-argument composable lambda whose kind picks
 * the content: the full screen, a password setter sheet, the withdraw confirmation dialog, or the
 * route. The constructors fix kind and store either the model or a navigation controller in
 * target, and the action sink or a view model in onAction. The sheet and dialog branches read
 * model fields, build remembered callbacks that send actions through onAction, and pass everything
 * to shared components. A callback is rebuilt only when onAction changes or no value is stored
 * yet.
 */
package com.cytario.wallet.presentation.withdraw.crypto.withdraw

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.navigation.NavHostController

import com.cytario.core.domain.util.CoinUtilKt
import com.cytario.core.ui.component.PasswordSetterSheetKt
import com.cytario.util.common.ext.CustomExtKt
import com.cytario.util.common.ext.NumbersExtKt
import com.cytario.util.common.ext.StringExtKt
import com.cytario.wallet.presentation.component.WalletWithdrawDialogKt

import ir.myter.bit24.R

/**
 * Composable content of the withdraw screen; [kind] selects which part is rendered.
 */
class WithdrawCryptoComposableLambda : Function2<Any?, Any?, Unit> {
    /**
     * Holds a WithdrawCryptoModel for kinds 0 to 2 and a NavHostController for the route branch.
     * The casts below depend on this pairing.
     */
    val target: Any?
    val onAction: Any?
    val kind: Int

    /**
     * Kind 2 renders the withdraw confirmation dialog.
     */
    constructor(model: WithdrawCryptoModel, onAction: (WithdrawCryptoUiAction) -> Unit) {
        this.kind = 2
        target = model
        this.onAction = onAction
    }

    /**
     * Kind 1 renders the password setter sheet. Only the parameter order separates this overload
     * from the one above.
     */
    constructor(onAction: (WithdrawCryptoUiAction) -> Unit, model: WithdrawCryptoModel) {
        this.kind = 1
        this.onAction = onAction
        target = model
    }

    /**
     * Lets the caller choose any kind, including 0 and the route branch, with untyped target and
     * onAction.
     */
    constructor(target: Any?, ignored: Int, kind: Int, onAction: Any?) {
        this.kind = kind
        this.target = target
        this.onAction = onAction
    }

    /**
     * p1 is always the Composer. For kinds 1 and 2, p2 is an Int whose low two bits feed the check
     * that decides whether content is emitted.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> WithdrawCryptoScreen(
                target as WithdrawCryptoModel,
                onAction as (WithdrawCryptoUiAction) -> Unit,
                p1 as Composer,
                RecomposeScopeImplKt.a(1)
            )

            1 -> {
                onAction as (WithdrawCryptoUiAction) -> Unit
                val model = target as WithdrawCryptoModel
                val composer = p1 as Composer
                val i = (p2 as Int)
                // When this check returns false, skipToGroupEnd keeps the earlier output and none
                // of the callbacks or the sheet is rebuilt.
                if (composer.q(i and 1, i and 3 != 2)) {
                    // Each rememberedValue call reads the next stored slot, so these three blocks
                    // must keep their order between compositions. Reordering them would hand a
                    // callback of the wrong kind to the wrong parameter.
                    val onDismissRequest = composer.changed(onAction)
                    var it = composer.rememberedValue()
                    if (onDismissRequest || it == Composer.Empty) {
                        it = WithdrawCryptoActionDispatcher(16, onAction)
                        composer.updateRememberedValue(it)
                    }
                    val onBackClicked = it as Function0<Unit>
                    val password = model.password
                    val viewState = model.passwordButtonViewState
                    val onCompleted = composer.changed(onAction)
                    it = composer.rememberedValue()
                    if (onCompleted || it == Composer.Empty) {
                        // Kind 2 of the adapter wraps the typed password in OnEnteredPassword.
                        it = WithdrawCryptoCallbackAdapter(2, onAction as Function1<Any?, Any?>)
                        composer.updateRememberedValue(it)
                    }
                    val onCompleted2 = it as Function1<String, Unit>
                    val infoType = model.passwordFieldInfoType
                    val onFieldFocused = composer.changed(onAction)
                    it = composer.rememberedValue()
                    if (onFieldFocused || it == Composer.Empty) {
                        it = WithdrawCryptoActionDispatcher(17, onAction)
                        composer.updateRememberedValue(it)
                    }
                    PasswordSetterSheetKt.PasswordSetterSheet(
                        null,
                        onBackClicked,
                        password,
                        0,
                        0,
                        viewState,
                        onCompleted2,
                        infoType,
                        it as Function0<Unit>,
                        composer,
                        0,
                        25
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            2 -> {
                onAction as (WithdrawCryptoUiAction) -> Unit
                val model = target as WithdrawCryptoModel
                val composer = p1 as Composer
                val i = (p2 as Int)
                if (composer.q(i and 1, i and 3 != 2)) {
                    val withdrawAmount = model.withdrawAmount
                    val selectedNetwork = model.selectedNetwork
                    // The total is parsed with toSafeNumber and then formatted with a separator
                    // before it is shown.
                    val totalAmount =
                        NumbersExtKt.formatWithSeparator(StringExtKt.toSafeNumber(model.totalAmount))

                    // Both network placeholders fall back to "-" when no network is selected, so
                    // the string resource always gets two arguments.
                    var networkLayer = selectedNetwork?.networkLayer
                    if (networkLayer == null) {
                        networkLayer = "-"
                    }
                    val secondValueInParantesis =
                        StringResources_androidKt.a(
                            R.string.secondValueInParantesis,
                            arrayOf(networkLayer, selectedNetwork?.networkName ?: "-"),
                            composer
                        )
                    // With no network the fee falls back to "-", which still passes through
                    // toSafeNumber and formatWithSeparator.
                    val selectedWalletFee = NumbersExtKt.formatWithSeparator(
                        StringExtKt.toSafeNumber(
                            selectedNetwork?.fee ?: "-"
                        )
                    )
                    val walletDescription =
                        CustomExtKt.orDefault(model.walletDescription, "-")
                    // With the whitelist on, the address comes from the selected address book
                    // entry, or "-" if there is none. Otherwise the typed walletAddress is shown
                    // as it is.
                    val walletAddress = if (model.isWhitelistEnabled) {
                        CustomExtKt.orDefault(model.selectedAddress?.address, "-")
                    } else {
                        model.walletAddress
                    }
                    // Falls back to defaultCoin so the dialog always receives a coin.
                    val selectedCoin = model.selectedCoin ?: CoinUtilKt.defaultCoin()
                    val viewState = model.dialogButtonViewState
                    // Same slot-order rule as the password sheet: dispatcher 18 is read first for
                    // dismiss, then dispatcher 19 for confirm.
                    val onDismissRequest = composer.changed(onAction)
                    var it = composer.rememberedValue()
                    if (onDismissRequest || it == Composer.Empty) {
                        it = WithdrawCryptoActionDispatcher(18, onAction)
                        composer.updateRememberedValue(it)
                    }
                    val onDismissRequest2 = it as Function0<Unit>
                    val onConfirmDialog = composer.changed(onAction)
                    it = composer.rememberedValue()
                    if (onConfirmDialog || it == Composer.Empty) {
                        it = WithdrawCryptoActionDispatcher(19, onAction)
                        composer.updateRememberedValue(it)
                    }
                    WalletWithdrawDialogKt.WalletWithdrawDialog(
                        selectedCoin,
                        viewState,
                        onDismissRequest2,
                        secondValueInParantesis,
                        selectedWalletFee,
                        withdrawAmount,
                        totalAmount,
                        walletAddress,
                        walletDescription,
                        it as Function0<Unit>,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }

            }

            else -> {
                // Any kind above 2 or below 0 lands here, so an instance built from a model with
                // such a kind fails these casts.
                WithdrawCryptoRoute(
                    target as NavHostController,
                    onAction as WithdrawCryptoViewModel,
                    p1 as Composer,
                    RecomposeScopeImplKt.a(1)
                )
            }
        }
    }
}
