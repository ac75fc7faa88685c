/*
 * Runs one of seven no-argument actions picked by actionId, using two untyped slots whose meaning
 * depends on that id. Ids 0 to 5 read them as a coroutine scope and a bottom-sheet state and hand
 * a block built from the state to BuildersKt.c. Any other id reads them as a function and the view
 * model.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.positionsHistory;

import com.cytario.core.ui.viewmodel.BaseViewModel;
import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class PositionsHistorySheetCallback implements Function0 {
    public final int actionId;
    /**
     * Holds a CoroutineScope for ids 0 to 5 and a Function0 otherwise; a mismatch shows up only
     * when invoke casts it, as ClassCastException.
     */
    public final Object first;
    /**
     * Holds the BottomSheetState for ids 0 to 5 and the MarginPositionsHistoryViewModel otherwise.
     */
    public final Object second;

    public PositionsHistorySheetCallback(int i, Object obj, Object obj2) {
        this.actionId = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) this.first;
                BottomSheetState bottomSheetState = (BottomSheetState) this.second;
                // Unlike the other cases, this one returns the value of BuildersKt.c rather than
                // Unit.
                return BuildersKt.c(coroutineScope, null, null, new MarginPositionsHistoryTabScreenKt$MarginPositionsHistoryTabScreen$6$1$collapseDateRangePickerBottomSheet$1$1$1(bottomSheetState, null), 3);
            case 1:
                CoroutineScope coroutineScope2 = (CoroutineScope) this.first;
                BottomSheetState bottomSheetState2 = (BottomSheetState) this.second;
                // Each of cases 1 to 5 builds a different block class from the same sheet state.
                // In the filter content, id 1 is the filter sheet's close callback and id 2 is the
                // market chooser's.
                BuildersKt.c(coroutineScope2, null, null, new MarginPositionsHistoryTabScreenKt$MarginPositionsHistoryTabScreen$6$1$2$3$1$1(bottomSheetState2, null), 3);
                return Unit.INSTANCE;
            case 2:
                CoroutineScope coroutineScope3 = (CoroutineScope) this.first;
                BottomSheetState bottomSheetState3 = (BottomSheetState) this.second;
                BuildersKt.c(coroutineScope3, null, null, new MarginPositionsHistoryTabScreenKt$MarginPositionsHistoryTabScreen$6$1$3$3$1$1(bottomSheetState3, null), 3);
                return Unit.INSTANCE;
            case 3:
                CoroutineScope coroutineScope4 = (CoroutineScope) this.first;
                BottomSheetState bottomSheetState4 = (BottomSheetState) this.second;
                BuildersKt.c(coroutineScope4, null, null, new MarginPositionsHistoryTabScreenKt$MarginPositionsHistoryTabScreen$4$1$2$1$1(bottomSheetState4, null), 3);
                return Unit.INSTANCE;
            case 4:
                CoroutineScope coroutineScope5 = (CoroutineScope) this.first;
                BottomSheetState bottomSheetState5 = (BottomSheetState) this.second;
                BuildersKt.c(coroutineScope5, null, null, new MarginPositionsHistoryTabScreenKt$MarginPositionsHistoryTabScreen$4$1$3$1$1(bottomSheetState5, null), 3);
                return Unit.INSTANCE;
            case 5:
                CoroutineScope coroutineScope6 = (CoroutineScope) this.first;
                BottomSheetState bottomSheetState6 = (BottomSheetState) this.second;
                BuildersKt.c(coroutineScope6, null, null, new MarginPositionsHistoryTabScreenKt$MarginPositionsHistoryTabScreen$4$1$4$1$1(bottomSheetState6, null), 3);
                return Unit.INSTANCE;
            // Any id outside 0 to 5, such as 6, first runs the stored function and then clears the
            // date range by sending OnDateSelected with null.
            default:
                Function0 function0 = (Function0) this.first;
                BaseViewModel viewModel = (MarginPositionsHistoryViewModel) this.second;
                function0.invoke();
                viewModel.onAction(new MarginPositionsHistoryTabUiAction.OnDateSelected(null));
                return Unit.INSTANCE;
        }
    }
}
