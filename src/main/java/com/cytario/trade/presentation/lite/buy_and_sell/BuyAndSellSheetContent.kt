/*
 * Renders one of two composable bodies for a nullable BuyAndSellScreenUiModel, chosen by a
 * selector fixed at construction. Selector 0 shows the optional VPN dialog and the bottom sheet,
 * and any other value shows BuyAndSellContent. Each view model callback is built once and held by
 * the composer, then rebuilt only when the view model changes, or for the sheet effect, when its
 * inputs change. A null model still makes the composer calls around it but renders nothing, and
 * snackbarHostState is read on neither path.
 */
package com.cytario.trade.presentation.lite.buy_and_sell

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.internal.ComposableLambdaKt
import com.cytario.core.presentation.vpn_is_on.VpnInOnDialog
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.orders.core.spotOrderDetailSheet.ScreenLambda
import com.dokar.sheets.BottomSheetState
import com.dokar.sheets.BottomSheetStateKt
import com.dokar.sheets.BottomSheetValue

// selector 0 renders the bottom sheet with the VPN dialog, any other value renders the screen content
class BuyAndSellSheetContent(
    val viewModel: BuyAndSellScreenViewModel,
    val selector: Int,
) : Function4<BuyAndSellScreenUiModel?, SnackbarHostState, Composer, Int, Unit> {

    override fun invoke(
        uiState: BuyAndSellScreenUiModel?,
        snackbarHostState: SnackbarHostState,
        composer: Composer,
        changed: Int,
    ) {
        when (selector) {
            0 -> {
                // Both outcomes call composer.N with different constants, and the composer.H call
                // below runs after either one.
                if (uiState == null) {
                    composer.N(-2104823994)
                } else {
                    composer.N(-2104823993)
                    // The dialog is drawn only while isVpnDialogVisible is true, and its callback
                    // is BuyAndSellViewModelCallback with selector 0.
                    if (uiState.isVpnDialogVisible) {
                        composer.N(-722746124)
                        // Reuse the remembered callback unless the view model changed
                        val viewModelChanged = composer.A(viewModel)
                        var vpnDialogCallback = composer.y()
                        // A new callback is built and handed to composer.r when the view model
                        // changed or when composer.y returned Composer.Companion.b; otherwise the
                        // value from composer.y is used as is.
                        if (viewModelChanged || vpnDialogCallback === Composer.Companion.b) {
                            vpnDialogCallback = BuyAndSellViewModelCallback(viewModel, 0)
                            composer.r(vpnDialogCallback)
                        }
                        VpnInOnDialog(0, 1, composer, null, vpnDialogCallback as Function0<*>)
                    } else {
                        composer.N(-728182377)
                    }
                    composer.H()

                    val sheetState: BottomSheetState = BottomSheetStateKt.a(null, composer, 0, 3)
                    val sheetValue: BottomSheetValue = uiState.sheetValue
                    // This uses the non-short-circuit or, so composer.A and composer.M are both
                    // called on every pass, even when the first already returns true.
                    val sheetInputsChanged = composer.A(uiState) or composer.M(sheetState)
                    var sheetEffect = composer.y()
                    if (sheetInputsChanged || sheetEffect === Composer.Companion.b) {
                        // The effect object captures the current uiState and sheetState, and it is
                        // passed to EffectsKt.e together with sheetValue.
                        sheetEffect = `BuyAndSellScreenKt$BuyAndSellScreen$12$1$2$1`(uiState, sheetState, null)
                        composer.r(sheetEffect)
                    }
                    EffectsKt.e(composer, sheetValue, sheetEffect as Function2<*, *, *>)

                    // The same caching rule as the dialog callback applies here, but with selector
                    // 1 for the sheet's collapse callback.
                    val viewModelChanged = composer.A(viewModel)
                    var onCollapse = composer.y()
                    if (viewModelChanged || onCollapse === Composer.Companion.b) {
                        onCollapse = BuyAndSellViewModelCallback(viewModel, 1)
                        composer.r(onCollapse)
                    }
                    // The sheet body is ScreenLambda with selector 19, holding the same uiState
                    // and viewModel as this call.
                    Bit24ProBottomSheet(
                        null, sheetState, onCollapse as Function0<*>, false, 0L, null, 0.0f, true, null,
                        ComposableLambdaKt.c(1562064877, composer, ScreenLambda(19, uiState, viewModel)),
                        composer, 817889280, 377
                    )
                }
                composer.H()
            }

            else -> {
                if (uiState == null) {
                    composer.N(-165124094)
                } else {
                    composer.N(-165124093)
                    val viewModelChanged = composer.A(viewModel)
                    var onAction = composer.y()
                    if (viewModelChanged || onAction === Composer.Companion.b) {
                        // This is a function reference built from the view model and the
                        // sendAction name and signature, which take a UiAction and return a Job;
                        // it is kept until the view model changes.
                        onAction = `BuyAndSellScreenKt$BuyAndSellScreen$11$1$1$1`(
                            1, viewModel,
                            BuyAndSellScreenViewModel::class.java, "sendAction",
                            "sendAction(Lcom/cytario/core/ui/viewmodel/UiAction;)Lkotlinx/coroutines/Job;", 8
                        )
                        composer.r(onAction)
                    }
                    // Only the bits of changed selected by 0xe are forwarded; for example, changed
                    // 22 becomes 22 and 14, which is 6.
                    BuyAndSellContent(uiState, onAction as Function1<*, *>, composer, changed and 0xe)
                }
                composer.H()
            }
        }
    }
}
