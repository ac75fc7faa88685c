/*
 * When pagerState.k() returns 0, it calls the captured onFirstPage callback. For any other value,
 * it passes a block built from pagerState to BuildersKt.c with the captured scope. It returns Unit
 * in both cases.
 */
package com.cytario.margin.core.exam_sheet;

import androidx.compose.foundation.pager.PagerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class MarginExamSheetPageAdvanceLambda implements Function0 {
    public final PagerState pagerState;
    public final Function0 onFirstPage;
    public final CoroutineScope scope;

    public MarginExamSheetPageAdvanceLambda(PagerState pagerState, Function0 onFirstPage, CoroutineScope scope) {
        this.pagerState = pagerState;
        this.onFirstPage = onFirstPage;
        this.scope = scope;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        if (this.pagerState.k() == 0) {
            // In this branch the scope is given no block.
            this.onFirstPage.invoke();
        } else {
            BuildersKt.c(this.scope, null, null, new MarginExamSheetKt$MarginExamSheet$2$3$1$2$2$1$1(this.pagerState, null), 3);
        }
        return Unit.INSTANCE;
    }
}
