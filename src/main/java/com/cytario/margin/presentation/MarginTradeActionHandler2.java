/*
 * Handles actions that depend on login state or on a chosen position, as a no-argument callback.
 * For kinds 0 and 1, a user who is not logged in is sent to authentication through the view model;
 * otherwise the bottom sheet state goes into a MarginTradeScreenKt block handed to BuildersKt.c.
 * Kind 2 first records the position to share in the view model, then does the same with a third
 * block.
 */
package com.cytario.margin.presentation;

import com.cytario.services.pro.margin.domain.entity.positions.MarginPosition;
import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class MarginTradeActionHandler2 implements Function0 {
    public final int kind;
    // the ui model for kinds 0 and 1, the position to share for kind 2
    public final Object payload;
    public final MarginTradeViewModel viewModel;
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;

    /**
     * Callers must pass kind 0 or 1 here, because any other kind reaches the default branch, which
     * casts the ui model to MarginPosition.
     */
    public MarginTradeActionHandler2(int kind, MarginTradeUiModel uiModel, MarginTradeViewModel viewModel, BottomSheetState sheetState, CoroutineScope scope) {
        this.kind = kind;
        this.payload = uiModel;
        this.viewModel = viewModel;
        this.scope = scope;
        this.sheetState = sheetState;
    }

    /**
     * Fixes kind to 2, so invoke always takes the share branch for this instance.
     */
    public MarginTradeActionHandler2(MarginTradeViewModel viewModel, MarginPosition position, CoroutineScope scope, BottomSheetState sheetState) {
        this.kind = 2;
        this.viewModel = viewModel;
        this.payload = position;
        this.scope = scope;
        this.sheetState = sheetState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // isLoggedIn is read when invoke runs, from the model given at construction.
                if (!((MarginTradeUiModel) this.payload).isLoggedIn) {
                    this.viewModel.onAction(MarginTradeUiAction.OnNavigateToAuthenticationScreen.INSTANCE);
                } else {
                    BuildersKt.c(this.scope, null, null, new MarginTradeScreenKt$MarginTradeScreen$14$1$1$4$1$2$18$1$1(this.sheetState, null), 3);
                }
                return Unit.INSTANCE;
            case 1:
                if (!((MarginTradeUiModel) this.payload).isLoggedIn) {
                    this.viewModel.onAction(MarginTradeUiAction.OnNavigateToAuthenticationScreen.INSTANCE);
                } else {
                    BuildersKt.c(this.scope, null, null, new MarginTradeScreenKt$MarginTradeScreen$14$1$1$4$1$1$2$12$1$1(this.sheetState, null), 3);
                }
                return Unit.INSTANCE;
            default:
                // The selection is sent to the view model before the block is handed to
                // BuildersKt.c.
                this.viewModel.onAction(new MarginTradeUiAction.SelectedPositionToShare((MarginPosition) this.payload));
                BuildersKt.c(this.scope, null, null, new MarginTradeScreenKt$MarginTradeScreen$14$1$1$6$3$1$1$1$1$1(this.sheetState, null), 3);
                return Unit.INSTANCE;
        }
    }
}
