/*
 * Declares the history screen's six bottom sheets for one HistoryModel, or nothing when the model
 * is null. For each sheet it first pairs the model's visibility flag with an effect object built
 * from the model and that sheet's BottomSheetState. It then declares a Bit24ProBottomSheet bound
 * to the same state, so each flag in HistoryModel and the matching BottomSheetState are linked
 * through these effects. All dismiss callbacks and sheet contents send user actions into the one
 * onItemSelected callback. A CoroutineScope obtained once per pass is shared by the confirm and
 * notice contents.
 */
package com.cytario.dual_investment.presentation.history

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.navigation.NavHostController
import com.cytario.core.ui.component.Bit24ProBottomSheetKt
import com.cytario.core.ui.component.UiActionCallback
import com.dokar.sheets.BottomSheetState
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function4
import kotlinx.coroutines.CoroutineScope

/**
 * The six sheet states are held for the life of this object and are only read here. onItemSelected
 * is shared by the dismiss callbacks and the content lambdas. navController feeds the filter and
 * detail contents, and context feeds the confirm content.
 */
class HistorySheetsContent(
    private val filterSheetState: BottomSheetState,
    private val detailSheetState: BottomSheetState,
    private val confirmSheetState: BottomSheetState,
    private val orderSheetState: BottomSheetState,
    private val noticeSheetState: BottomSheetState,
    private val limitSheetState: BottomSheetState,
    private val onItemSelected: (Any?) -> Unit,
    private val navController: NavHostController,
    private val context: Context,
) : Function4<HistoryModel?, SnackbarHostState, Composer, Int, Unit> {
    /**
     * Every check, store and sheet call goes through p3, and a null p1 skips them all.
     */
    override fun invoke(
        p1: HistoryModel?,
        p2: SnackbarHostState,
        p3: Composer,
        p4: Int,
    ) {
        val state = p1
        val composer = p3
        // A null model makes only the N call with its own number before reaching H below. No
        // effects and no sheets are declared, so none of the six sheets is present on that pass.
        if (state == null) {
            composer.N(-162365649)
        } else {
            composer.N(-162365648)
            val empty = Composer.Companion.b
            // EffectsKt.i builds the scope, and composer.r receives it, only when y() returns
            // Composer.Companion.b. Otherwise the value from y() is cast and used as is, and that
            // one scope goes to both the confirm and notice contents.
            var scopeValue = composer.y()
            if (scopeValue === empty) {
                scopeValue = EffectsKt.i(composer)
                composer.r(scopeValue)
            }
            val scope = scopeValue as CoroutineScope

            val filterSheetVisible = state.isFilterSheetVisible
            // This uses the non-short-circuit or, so composer.A(state) and
            // composer.M(filterSheetState) are both called on every pass even when the first
            // already returns true. The effect object is rebuilt when either returns true or when
            // y() returns Composer.Companion.b, and the same pattern repeats for the other five
            // sheets.
            val filterEffectInvalid = composer.A(state) or composer.M(filterSheetState)
            var filterSheetEffect = composer.y()
            if (filterEffectInvalid || filterSheetEffect === empty) {
                filterSheetEffect = `HistoryScreenKt$HistoryScreenContent$4$1$1$1`(state, filterSheetState, null)
                composer.r(filterSheetEffect)
            }
            // EffectsKt.e receives isFilterSheetVisible together with an effect holding state and
            // filterSheetState; this call is the only place the model flag meets the sheet state.
            EffectsKt.e(composer, filterSheetVisible, filterSheetEffect as Function2<*, *, *>)

            val detailSheetVisible = state.isDetailSheetVisible
            val detailEffectInvalid = composer.A(state) or composer.M(detailSheetState)
            var detailSheetEffect = composer.y()
            if (detailEffectInvalid || detailSheetEffect === empty) {
                detailSheetEffect = `HistoryScreenKt$HistoryScreenContent$4$1$2$1`(state, detailSheetState, null)
                composer.r(detailSheetEffect)
            }
            EffectsKt.e(composer, detailSheetVisible, detailSheetEffect as Function2<*, *, *>)

            val confirmSheetVisible = state.isConfirmSheetVisible
            val confirmEffectInvalid = composer.A(state) or composer.M(confirmSheetState)
            var confirmSheetEffect = composer.y()
            if (confirmEffectInvalid || confirmSheetEffect === empty) {
                confirmSheetEffect = `HistoryScreenKt$HistoryScreenContent$4$1$3$1`(state, confirmSheetState, null)
                composer.r(confirmSheetEffect)
            }
            EffectsKt.e(composer, confirmSheetVisible, confirmSheetEffect as Function2<*, *, *>)

            val orderSheetVisible = state.isOrderSheetVisible
            val orderEffectInvalid = composer.A(state) or composer.M(orderSheetState)
            var orderSheetEffect = composer.y()
            if (orderEffectInvalid || orderSheetEffect === empty) {
                orderSheetEffect = `HistoryScreenKt$HistoryScreenContent$4$1$4$1`(state, orderSheetState, null)
                composer.r(orderSheetEffect)
            }
            EffectsKt.e(composer, orderSheetVisible, orderSheetEffect as Function2<*, *, *>)

            val noticeSheetVisible = state.isNoticeSheetVisible
            val noticeEffectInvalid = composer.A(state) or composer.M(noticeSheetState)
            var noticeSheetEffect = composer.y()
            if (noticeEffectInvalid || noticeSheetEffect === empty) {
                noticeSheetEffect = `HistoryScreenKt$HistoryScreenContent$4$1$5$1`(state, noticeSheetState, null)
                composer.r(noticeSheetEffect)
            }
            EffectsKt.e(composer, noticeSheetVisible, noticeSheetEffect as Function2<*, *, *>)

            val limitSheetVisible = state.isLimitSheetVisible
            val limitEffectInvalid = composer.A(state) or composer.M(limitSheetState)
            var limitSheetEffect = composer.y()
            if (limitEffectInvalid || limitSheetEffect === empty) {
                limitSheetEffect = `HistoryScreenKt$HistoryScreenContent$4$1$6$1`(state, limitSheetState, null)
                composer.r(limitSheetEffect)
            }
            EffectsKt.e(composer, limitSheetVisible, limitSheetEffect as Function2<*, *, *>)

            // Dismiss callbacks depend only on onItemSelected, so unlike the effects they skip the
            // model check. The filter sheet's callback is a HistoryActionCallback with 10, while
            // detail, order, notice and limit use UiActionCallback with 17 to 20.
            var filterDismiss = composer.y()
            if (composer.M(onItemSelected) || filterDismiss === empty) {
                filterDismiss = HistoryActionCallback(10, onItemSelected)
                composer.r(filterDismiss)
            }
            // Only the sheet state, the dismiss callback and the content lambda from
            // ComposableLambdaKt.c vary here. The other positional arguments are the same literal
            // values for the filter, detail, order, notice and limit sheets.
            Bit24ProBottomSheetKt.Bit24ProBottomSheet(
                null,
                filterSheetState,
                filterDismiss as () -> Unit,
                false,
                0L,
                null,
                0.0f,
                false,
                null,
                ComposableLambdaKt.c(
                    -887448632,
                    composer,
                    HistoryGuideSheetLambda(navController, onItemSelected, 0),
                ),
                composer,
                805306368,
                505,
            )

            var detailDismiss = composer.y()
            if (composer.M(onItemSelected) || detailDismiss === empty) {
                detailDismiss = UiActionCallback(17, onItemSelected)
                composer.r(detailDismiss)
            }
            // Detail content uses the same HistoryGuideSheetLambda class as the filter sheet, told
            // apart by its last argument 1 instead of 0.
            Bit24ProBottomSheetKt.Bit24ProBottomSheet(
                null,
                detailSheetState,
                detailDismiss as () -> Unit,
                false,
                0L,
                null,
                0.0f,
                false,
                null,
                ComposableLambdaKt.c(
                    -342751297,
                    composer,
                    HistoryGuideSheetLambda(navController, onItemSelected, 1),
                ),
                composer,
                805306368,
                505,
            )

            // The confirm sheet gets null where the others get a dismiss callback, and it passes
            // 509 rather than 505 as its final argument. Its content receives onItemSelected, the
            // shared scope and context.
            Bit24ProBottomSheetKt.Bit24ProBottomSheet(
                null,
                confirmSheetState,
                null,
                false,
                0L,
                null,
                0.0f,
                false,
                null,
                ComposableLambdaKt.c(
                    -2058349888,
                    composer,
                    HistoryScreenLambda(onItemSelected, scope, context, 1),
                ),
                composer,
                805306368,
                509,
            )

            var orderDismiss = composer.y()
            if (composer.M(onItemSelected) || orderDismiss === empty) {
                orderDismiss = UiActionCallback(18, onItemSelected)
                composer.r(orderDismiss)
            }
            // Order and limit contents both use HistoryPanelLambda built from state and
            // onItemSelected, the limit one with an extra 0.
            Bit24ProBottomSheetKt.Bit24ProBottomSheet(
                null,
                orderSheetState,
                orderDismiss as () -> Unit,
                false,
                0L,
                null,
                0.0f,
                false,
                null,
                ComposableLambdaKt.c(
                    521018817,
                    composer,
                    HistoryPanelLambda(state, onItemSelected),
                ),
                composer,
                805306368,
                505,
            )

            var noticeDismiss = composer.y()
            if (composer.M(onItemSelected) || noticeDismiss === empty) {
                noticeDismiss = UiActionCallback(19, onItemSelected)
                composer.r(noticeDismiss)
            }
            // Notice content takes the model, the shared scope and onItemSelected, plus 2.
            Bit24ProBottomSheetKt.Bit24ProBottomSheet(
                null,
                noticeSheetState,
                noticeDismiss as () -> Unit,
                false,
                0L,
                null,
                0.0f,
                false,
                null,
                ComposableLambdaKt.c(
                    -1194579774,
                    composer,
                    HistoryScreenLambda(state, scope, onItemSelected, 2),
                ),
                composer,
                805306368,
                505,
            )

            var limitDismiss = composer.y()
            if (composer.M(onItemSelected) || limitDismiss === empty) {
                limitDismiss = UiActionCallback(20, onItemSelected)
                composer.r(limitDismiss)
            }
            Bit24ProBottomSheetKt.Bit24ProBottomSheet(
                null,
                limitSheetState,
                limitDismiss as () -> Unit,
                false,
                0L,
                null,
                0.0f,
                false,
                null,
                ComposableLambdaKt.c(
                    1384788931,
                    composer,
                    HistoryPanelLambda(state, onItemSelected, 0),
                ),
                composer,
                805306368,
                505,
            )
        }
        // This runs on both branches, after whichever N call was made at the start.
        composer.H()
    }
}
