/*
 * Multiplexes three no-argument callbacks for the base coin sheet by kind. Kinds 0 and 1 wrap a
 * clicked coin or a query string in a ui action and pass it to the callback. Any other kind
 * computes the sticky state to show when a GetBaseCoinList action starts. The meaning of callback
 * and payload depends on kind, so the constructor arguments must match the kind or the casts in
 * invoke throw ClassCastException.
 */
package com.cytario.trade.presentation.lite.component.buttom_sheet.select_base_coin;

import com.cytario.core.domain.model.BaseCoin;
import com.cytario.core.ui.model.PagingState;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectBaseCoinActionHandler implements Function0 {
    public final int kind;
    /**
     * Holds a Function1 for kinds 0 and 1, and the GetBaseCoinList action for any other kind.
     */
    public final Object callback;
    /**
     * Holds a BaseCoin for kind 0, the query String for kind 1, and the view model for any other
     * kind.
     */
    public final Object payload;

    public SelectBaseCoinActionHandler(int i, Object callback, Object payload) {
        this.kind = i;
        this.callback = callback;
        this.payload = payload;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Function1 onCoinClicked = (Function1) this.callback;
                BaseCoin selectedBaseCoin = (BaseCoin) this.payload;
                onCoinClicked.invoke(new SelectBaseCoinBottomSheetUiActions.OnBaseCoinClicked(selectedBaseCoin));
                break;
            case 1:
                Function1 onQueryChanged = (Function1) this.callback;
                String query = (String) this.payload;
                onQueryChanged.invoke(new SelectBaseCoinBottomSheetUiActions.OnQueryChanged(query));
                break;
            default:
                SelectBaseCoinBottomSheetUiActions action = (SelectBaseCoinBottomSheetUiActions) this.callback;
                SelectBaseCoinBottomSheetViewModel this$0 = (SelectBaseCoinBottomSheetViewModel) this.payload;
                // A main request returns Loading while keeping the current ui model. Non-main
                // requests take the branch below instead.
                if (((SelectBaseCoinBottomSheetUiActions.GetBaseCoinList) action).isMainRequest) {
                    return new StickyState.Loading(this$0.getCurrentState().getUiModel());
                }
                SelectBaseCoinBottomSheetUiModel selectBaseCoinBottomSheetUiModel = null;
                SelectBaseCoinBottomSheetUiModel selectBaseCoinBottomSheetUiModel2 = (SelectBaseCoinBottomSheetUiModel) this$0.getCurrentState().getUiModel();
                if (selectBaseCoinBottomSheetUiModel2 != null) {
                    SelectBaseCoinBottomSheetUiModel selectBaseCoinBottomSheetUiModel3 = (SelectBaseCoinBottomSheetUiModel) this$0.getCurrentState().getUiModel();
                    PagingState pagingState = selectBaseCoinBottomSheetUiModel3 == null ? null : selectBaseCoinBottomSheetUiModel3.pagingState;
                    if (pagingState != null) {
                        // The PagingState copy with mask 54 keeps its second, third, fifth and
                        // sixth fields, sets the first to true and sets the fourth to false. The
                        // ui model copy with mask 6 then replaces only its paging state.
                        selectBaseCoinBottomSheetUiModel = SelectBaseCoinBottomSheetUiModel.copy$default(selectBaseCoinBottomSheetUiModel2, PagingState.copy$default(pagingState, true, null, false, false, false, 0, 54), null, null, 6);
                    }
                    // Reached only when the current model has no paging state; in that case the
                    // model gets a new PagingState built with mask 63.
                    if (selectBaseCoinBottomSheetUiModel == null) {
                        selectBaseCoinBottomSheetUiModel = SelectBaseCoinBottomSheetUiModel.copy$default(selectBaseCoinBottomSheetUiModel2, new PagingState(false, null, false, false, 63), null, null, 6);
                    }
                }
                // If the current ui model is null, this returns Success(null).
                return new StickyState.Success(selectBaseCoinBottomSheetUiModel);
        }
        // Only kinds 0 and 1 reach this line, after the callback has run.
        return Unit.INSTANCE;
    }
}
