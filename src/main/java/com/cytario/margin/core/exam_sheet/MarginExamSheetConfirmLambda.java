/*
 * A click handler that compares pagerState.k() with CollectionsKt.D applied to the captured
 * model's questions. It then either sends OnConfirmClicked to the view model or passes a block
 * built from the pager state to BuildersKt.c with the captured scope. All four captures are final,
 * so the handler keeps seeing the model it was built with.
 */
package com.cytario.margin.core.exam_sheet;

import androidx.compose.foundation.pager.PagerState;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class MarginExamSheetConfirmLambda implements Function0 {
    public final PagerState pagerState;
    public final MarginExamSheetUiModel model;
    public final MarginExamSheetViewModel viewModel;
    public final CoroutineScope scope;

    public MarginExamSheetConfirmLambda(PagerState pagerState, MarginExamSheetUiModel model, MarginExamSheetViewModel viewModel, CoroutineScope scope) {
        this.pagerState = pagerState;
        this.model = model;
        this.viewModel = viewModel;
        this.scope = scope;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // On the last page confirm, otherwise move on to the next page
        if (this.pagerState.k() == CollectionsKt.D(this.model.questions)) {
            this.viewModel.sendAction(MarginExamSheetUiAction.OnConfirmClicked.INSTANCE);
        } else {
            // The block receives only pagerState, and the view model is not told about this
            // branch.
            BuildersKt.c(this.scope, null, null, new MarginExamSheetKt$MarginExamSheet$2$3$1$2$1$1$1(this.pagerState, null), 3);
        }
        return Unit.INSTANCE;
    }
}
