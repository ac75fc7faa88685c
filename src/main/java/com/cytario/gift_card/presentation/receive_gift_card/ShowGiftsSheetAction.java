/*
 * Zero-argument callback that passes the held scope and a new coroutine body, built from the view
 * model and the bottom sheet state, to BuildersKt.c, then returns Unit.
 */
package com.cytario.gift_card.presentation.receive_gift_card;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class ShowGiftsSheetAction implements Function0<Object> {
    public final GiftsViewModel viewModel;
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;

    public ShowGiftsSheetAction(CoroutineScope coroutineScope, BottomSheetState bottomSheetState, GiftsViewModel giftsViewModel) {
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
        this.viewModel = giftsViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Unlike BottomSheetLaunchAction, the body here captures the view model as well as the
        // sheet state.
        BuildersKt.c(this.scope, null, null, new GiftsScreenKt$GiftsScreen$5$1$11$1$1$1(this.viewModel, this.sheetState, null), 3);
        return Unit.INSTANCE;
    }
}
