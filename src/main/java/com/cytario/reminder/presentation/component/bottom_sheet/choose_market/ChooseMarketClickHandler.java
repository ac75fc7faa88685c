/*
 * Click handler for one market row: it clears focus, hands a coroutine block holding listState to
 * BuildersKt.c on scope, and then sends SelectMarket for the captured market through onAction.
 */
package com.cytario.reminder.presentation.component.bottom_sheet.choose_market;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.ui.focus.FocusManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class ChooseMarketClickHandler implements Function0 {
    public final FocusManager $focusManager;
    public final CoroutineScope $scope;
    public final Function1 $onAction;
    /**
     * Fixed at construction, so each handler always selects the market it was built for.
     */
    public final Market $market;
    public final LazyListState $listState;

    public ChooseMarketClickHandler(FocusManager focusManager, CoroutineScope coroutineScope, Function1 function1, Market market, LazyListState lazyListState) {
        this.$focusManager = focusManager;
        this.$scope = coroutineScope;
        this.$onAction = function1;
        this.$market = market;
        this.$listState = lazyListState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.$focusManager.clearFocus(false);
        // Unlike the category handler, the coroutine block is handed off before the action is
        // sent; moving this line changes that order.
        BuildersKt.c(this.$scope, null, null, new ChooseMarketBottomSheetKt$ChooseMarketBottomSheetContent$4$1$2$1$1$1$1(this.$listState, null), 3);
        this.$onAction.invoke(new ChooseMarketBottomSheetUiActions.SelectMarket(this.$market));
        return Unit.INSTANCE;
    }
}
