/*
 * Shows the home screen's overlays from a nullable HomeUiModel. With a model present, it can show
 * a birthday gift dialog, a wallet auth warning dialog and a margin introduction dialog, hands a
 * HomeScreenSheetEffect to EffectsKt.e, and shows the support bottom sheet. Each click callback is
 * a HomeActionHandler, or a HomeActionHandler2, built over viewModel and chosen by an integer. The
 * auth dialog reads the outer authWarningState, not the model.
 */
package com.cytario.pages.presentation.home

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaKt
import com.cytario.club.presentation.tab.award.component.BirthdayGiftDialog
import com.cytario.core.presentation.AuthDialogType
import com.cytario.core.presentation.AuthWarningAction
import com.cytario.core.presentation.WalletAuthWarningDialog
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.margin.core.marginIntroductionDialog.MarginIntroductionDialog
import com.cytario.pages.presentation.home.model.HomeUiModel
import com.cytario.util.common.ext.orPlaceholder
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope

// Home screen content: birthday, auth warning and margin dialogs plus the support bottom sheet.
class HomeScreenContentLambda(
    private val viewModel: HomeViewModel,
    private val bottomSheetState: BottomSheetState,
    private val authWarningState: MutableState<AuthWarningAction.ShowDialog?>,
    private val scope: CoroutineScope,
    private val context: Context
) : Function4<HomeUiModel?, SnackbarHostState, Composer, Int, Unit> {
    /**
     * p2 is not read here. Every p3.N call is matched by one p3.H on the same path, including the
     * else branches that show nothing.
     */
    override fun invoke(
        p1: HomeUiModel?,
        p2: SnackbarHostState,
        p3: Composer,
        p4: Int
    ) {
        var p1: HomeUiModel? = p1
        var p4: Int = p4
        // For example, p4 = 0 has no bit of 6 set, so it becomes 4 or 2 depending on p3.M(p1); p4
        // = 130 already has bit 2 set and is left unchanged.
        if ((p4 and 6) == 0) {
            p4 = p4 or (if (p3.M(p1)) 4 else 2)
        }
        // With p4 = 2 the second argument is true, since 2 and 131 = 2; with p4 = 130 it is false,
        // since 130 and 131 = 130.
        if (p3.q(p4 and 1, (p4 and 131) != 130)) {
            // A null model shows no dialog and no sheet; only the pair keyed -1175405843 runs.
            if (p1 != null) {
                p3.N(-1175405842)
                if (p1.showBirthdayDialog) {
                    p3.N(-390341001)
                    val birthdayMission = p1.birthdayMission
                    // The birthday flag alone is not enough: with a null mission nothing is shown,
                    // under key 784330858.
                    if (birthdayMission != null) {
                        p3.N(784330859)
                        var it = p3.A(viewModel)
                        var value = p3.y()
                        // A new handler is built only when p3.A(viewModel) is true or p3.y()
                        // returns Composer.Empty; otherwise the value read back is passed on.
                        // Every callback below follows this pattern.
                        if (it || value === Composer.Empty) {
                            value = HomeActionHandler(viewModel, 2)
                            p3.r(value)
                        }
                        var it2 = value as Function0<Unit>
                        var it3 = p3.A(viewModel)
                        var value2 = p3.y()
                        if (it3 || value2 === Composer.Empty) {
                            value2 = HomeActionHandler(viewModel, 3)
                            p3.r(value2)
                        }
                        // Handler 2 goes to the road map click and handler 3 to the credits click.
                        BirthdayGiftDialog(
                            null,
                            birthdayMission,
                            onRoadMapClick = it2,
                            onCreditsClick = value2 as Function0<Unit>,
                            composer = p3,
                            changed = 0
                        )
                        p3.H()
                    } else {
                        p3.N(784330858)
                        p3.H()
                    }
                    p3.H()
                } else {
                    p3.N(780984099)
                    p3.H()
                }
                // This dialog follows authWarningState rather than the model, yet it still appears
                // only while a model is present.
                if (authWarningState.value != null) {
                    p3.N(785167177)
                    // WithdrawRegistered is used when the stored action has no dialog type, or
                    // when the state turned null between the check and this read.
                    val it4 = authWarningState.value?.dialogType ?: AuthDialogType.WithdrawRegistered
                    val it5 = p1.rejectMessage.orPlaceholder("-")
                    val it6 = p3.A(viewModel)
                    var value4 = p3.y()
                    if (it6 || value4 === Composer.Empty) {
                        val homeActionHandler = HomeActionHandler(viewModel, 4)
                        p3.r(homeActionHandler)
                        value4 = homeActionHandler
                    }
                    val it7 = p3.A(viewModel)
                    var value5 = p3.y()
                    if (it7 || value5 === Composer.Empty) {
                        // Accept takes a HomeActionHandler2 cast to a one-argument function,
                        // unlike the zero-argument handlers elsewhere.
                        val homeActionHandler2 = HomeActionHandler2(viewModel, 1)
                        p3.r(homeActionHandler2)
                        value5 = homeActionHandler2
                    }
                    WalletAuthWarningDialog(
                        null,
                        dialogType = it4,
                        rejectMessage = it5,
                        onDismiss = value4 as Function0<Unit>,
                        onAccept = value5 as Function1<Any, Unit>,
                        composer = p3,
                        changed = 64
                    )
                    p3.H()
                } else {
                    p3.N(780984099)
                    p3.H()
                }
                // Reject uses handler 5 and accept uses handler 6.
                if (p1.showMarginTradeIntroductionDialog) {
                    p3.N(785697618)
                    val it8 = p3.A(viewModel)
                    var value6 = p3.y()
                    if (it8 || value6 === Composer.Empty) {
                        val homeActionHandler3 = HomeActionHandler(viewModel, 5)
                        p3.r(homeActionHandler3)
                        value6 = homeActionHandler3
                    }
                    val it9 = p3.A(viewModel)
                    var value7 = p3.y()
                    if (it9 || value7 === Composer.Empty) {
                        val homeActionHandler4 = HomeActionHandler(viewModel, 6)
                        p3.r(homeActionHandler4)
                        value7 = homeActionHandler4
                    }
                    MarginIntroductionDialog(
                        onReject = value6 as Function0<Unit>,
                        onAccept = value7 as Function0<Unit>,
                        composer = p3,
                        changed = 0
                    )
                    p3.H()
                } else {
                    p3.N(780984099)
                    p3.H()
                }
                val contentValue = p1.supportBottomSheetValue
                val value8 = p3.M(p1)
                // Kotlin's or on Booleans evaluates both sides, so p3.M(bottomSheetState) is
                // called even when p3.M(p1) is already true. The effect is rebuilt if either call
                // is true or the read gives Composer.Empty.
                val it10 = value8 or p3.M(bottomSheetState)
                var value9 = p3.y()
                if (it10 || value9 === Composer.Empty) {
                    val homeScreenSheetEffect = HomeScreenSheetEffect(p1, bottomSheetState, null)
                    p3.r(homeScreenSheetEffect)
                    value9 = homeScreenSheetEffect
                }
                EffectsKt.e(p3, contentValue, value9 as Function2<*, *, *>)
                val it11 = p3.A(viewModel)
                var value10 = p3.y()
                if (it11 || value10 === Composer.Empty) {
                    val homeActionHandler5 = HomeActionHandler(viewModel, 1)
                    p3.r(homeActionHandler5)
                    value10 = homeActionHandler5
                }
                // Handler 1 is the third argument. The sheet's content is
                // HomeSupportSheetComposable, wrapped by ComposableLambdaKt.c under key
                // 1331094717.
                Bit24ProBottomSheet(
                    null,
                    bottomSheetState,
                    value10 as Function0<Unit>,
                    false,
                    0L,
                    null,
                    0.0f,
                    false,
                    null,
                    ComposableLambdaKt.c(
                        1331094717, p3, HomeSupportSheetComposable(context, viewModel, bottomSheetState, scope)
                    ),
                    p3, 805306368, 505
                )
            } else {
                p3.N(-1175405843)
            }
            p3.H()
        } else {
            // When p3.q returns false, nothing above is shown and only p3.F() runs.
            p3.F()
        }
    }
}
