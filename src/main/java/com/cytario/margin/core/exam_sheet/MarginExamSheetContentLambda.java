/*
 * Composable body of the margin exam sheet screen. When the composer check passes, it turns the
 * view model's uiState into a MutableState and takes the view model's events flow and a sendAction
 * callback. It hands all three to CommonScreen with two composable lambdas: one wraps onClose, and
 * the other is an ExamSheetBottomBar built from the same pager state, view model, scope and
 * onBack. Otherwise it only calls composer.F().
 */
package com.cytario.margin.core.exam_sheet;

import androidx.compose.animation.AnimationModifierKt;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.compose.FlowExtKt;

import app.customerclub.ui.ContentLambda2;

import com.cytario.core.ui.CommonScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

public final class MarginExamSheetContentLambda implements Function2 {
    public final MarginExamSheetViewModel viewModel;
    public final Function0 onClose;
    public final PagerState pagerState;
    public final CoroutineScope scope;
    public final Function0 onBack;

    public MarginExamSheetContentLambda(MarginExamSheetViewModel viewModel, Function0 onClose, PagerState pagerState, CoroutineScope scope, Function0 onBack) {
        this.viewModel = viewModel;
        this.onClose = onClose;
        this.pagerState = pagerState;
        this.scope = scope;
        this.onBack = onBack;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Renders the screen unless Compose allows this group to be skipped
        if (composer.q(changed & 1, (changed & 3) != 2)) {
            Modifier modifier = AnimationModifierKt.a(Modifier.Companion, null, 3);
            MarginExamSheetViewModel viewModel = this.viewModel;
            MutableState state = FlowExtKt.c(viewModel.uiState, composer, 0);
            Flow events = viewModel.events;
            boolean viewModelChanged = composer.A(viewModel);
            // The value from composer.y() is reused. A new sendAction wrapper is built and given
            // to composer.r only when composer.A returns true for the view model or the value read
            // equals Composer.Companion.b.
            Object sendAction = composer.y();
            if (viewModelChanged || sendAction == Composer.Companion.b) {
                // Wraps viewModel.sendAction as a one-argument function, matching the Function1
                // cast that CommonScreen receives.
                sendAction = new MarginExamSheetKt$MarginExamSheet$2$1$1(1, viewModel, MarginExamSheetViewModel.class, "sendAction", "sendAction(Lcom/cytario/core/ui/viewmodel/UiAction;)Lkotlinx/coroutines/Job;", 8);
                composer.r(sendAction);
            }
            CommonScreenKt.CommonScreen(modifier, null, state, events, (Function1) sendAction, false, false, null, 0L, 0L, false, null, false, null, null, false, null, ComposableLambdaKt.c(-141255017, composer, new ContentLambda2(8, onClose)), ComposableLambdaKt.c(741656649, composer, new ExamSheetBottomBar(pagerState, viewModel, scope, onBack)), null, null, null, null, composer, 1572912, 805306368, 6, 31981472);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
