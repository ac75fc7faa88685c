/*
 * Callback that, on each invoke, passes its coroutine scope and a new
 * HomeScreenKt$HomeScreen$4$1$8$3$1$1 block holding the bottom sheet state to BuildersKt.c, then
 * returns Unit. HomeSupportSheetComposable builds it as the last callback given to
 * supportBottomSheet.
 */
package com.cytario.pages.presentation.home;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class HomeSheetHideAction implements Function0 {

    public final CoroutineScope coroutineScope;

    public final BottomSheetState sheetState;

    public HomeSheetHideAction(BottomSheetState bottomSheetState, CoroutineScope coroutineScope) {
        this.coroutineScope = coroutineScope;
        this.sheetState = bottomSheetState;
    }

    @Override 
    public final Object invoke() {
        BuildersKt.c(this.coroutineScope, null, null, new HomeScreenKt$HomeScreen$4$1$8$3$1$1(this.sheetState, null), 3);
        return Unit.INSTANCE;
    }
}
