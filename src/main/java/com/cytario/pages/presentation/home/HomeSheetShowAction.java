/*
 * Callback that, on each invoke, passes its coroutine scope and a new
 * HomeScreenKt$HomeScreen$4$1$8$1$1$1 block holding the bottom sheet state and HomeViewModel to
 * BuildersKt.c, then returns Unit. HomeSupportSheetComposable builds it as the first callback
 * given to supportBottomSheet.
 */
package com.cytario.pages.presentation.home;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class HomeSheetShowAction implements Function0 {

    public final CoroutineScope coroutineScope;

    public final BottomSheetState sheetState;

    public final HomeViewModel viewModel;

    public HomeSheetShowAction(CoroutineScope coroutineScope, BottomSheetState bottomSheetState, HomeViewModel homeViewModel) {
        this.coroutineScope = coroutineScope;
        this.sheetState = bottomSheetState;
        this.viewModel = homeViewModel;
    }

    @Override 
    public final Object invoke() {
        // A separate block object is created on every call, so repeated invokes never share one
        // block.
        BuildersKt.c(this.coroutineScope, null, null, new HomeScreenKt$HomeScreen$4$1$8$1$1$1(this.sheetState, this.viewModel, null), 3);
        return Unit.INSTANCE;
    }
}
