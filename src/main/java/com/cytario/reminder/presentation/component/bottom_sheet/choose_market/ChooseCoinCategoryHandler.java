/*
 * Click handler for a category tab in the market chooser. It clears focus, sends the category
 * choice through onAction, and then passes a new coroutine block holding listState to BuildersKt.c
 * on scope. Kind 0 sends SelectCoinCategory with a null category; any other kind sends
 * SelectFavoriteCategory.
 */
package com.cytario.reminder.presentation.component.bottom_sheet.choose_market;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.ui.focus.FocusManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class ChooseCoinCategoryHandler implements Function0 {
    public final int kind;
    public final FocusManager focusManager;
    public final Function1 onAction;
    public final CoroutineScope scope;
    public final LazyListState listState;

    public ChooseCoinCategoryHandler(int kind, LazyListState lazyListState, FocusManager focusManager, Function1 function1, CoroutineScope coroutineScope) {
        this.kind = kind;
        this.focusManager = focusManager;
        this.onAction = function1;
        this.scope = coroutineScope;
        this.listState = lazyListState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Focus is cleared without forcing, before the action is sent.
                focusManager.clearFocus(false);
                onAction.invoke(new ChooseMarketBottomSheetUiActions.SelectCoinCategory(null));
                // The block gets listState and null; it is handed off only after onAction returns,
                // so the action is sent first.
                BuildersKt.c(scope, null, null, new ChooseMarketBottomSheetKt$CoinCategoryList$1$1$1$2$1$1$1(listState, null), 3);
                break;
            default:
                focusManager.clearFocus(false);
                onAction.invoke(ChooseMarketBottomSheetUiActions.SelectFavoriteCategory.INSTANCE);
                BuildersKt.c(scope, null, null, new ChooseMarketBottomSheetKt$CoinCategoryList$1$1$1$1$1$1$1(listState, null), 3);
                break;
        }
        return Unit.INSTANCE;
    }
}
