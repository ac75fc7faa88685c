/*
 * Draws the open-orders filter row from an OpenOrdersTabUiModel, as a Kotlin Function3 that
 * receives the model and a Composer. It derives three values from the model: the active-filter
 * flag, the selected pair label and an enabled ViewState. It then passes four click lambdas to
 * OrdersHistoryFilterRow. Three are OpenOrdersTabActionLambda instances, each built from the
 * shared scope and one of the three sheet states. The fourth depends on no field. The scope and
 * sheet states are set once in the constructor and reused by every invocation.
 */
package com.garlania.bit24.presentation.spotTab.childTabs.openOrdersTab;

import androidx.compose.runtime.Composer;

import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.model.PagingState;
import com.cytario.orders.core.OrdersHistoryFilterRowKt;
import com.cytario.pro.markets.domain.entity.MarketListItem;
import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

public final class OpenOrdersTabFilterRowContent implements Function3 {
    public final CoroutineScope scope;
    public final BottomSheetState filterSheetState;
    public final BottomSheetState typeSheetState;
    public final BottomSheetState pairSheetState;

    public OpenOrdersTabFilterRowContent(CoroutineScope coroutineScope, BottomSheetState bottomSheetState, BottomSheetState bottomSheetState2, BottomSheetState bottomSheetState3) {
        this.scope = coroutineScope;
        this.filterSheetState = bottomSheetState;
        this.typeSheetState = bottomSheetState2;
        this.pairSheetState = bottomSheetState3;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean z;
        OpenOrdersTabUiModel openOrdersTabUiModel = (OpenOrdersTabUiModel) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        // With a null model, OrdersHistoryFilterRow is not called and only the two composer calls
        // in this branch run.
        if (openOrdersTabUiModel == null) {
            composer.N(1355544755);
            composer.H();
        } else {
            composer.N(1355544756);
            boolean hasActiveFilters = openOrdersTabUiModel.hasActiveFilters();
            MarketListItem marketListItem = openOrdersTabUiModel.selectedMarket;
            // pairSlash stays null when no market is selected, and that null is passed through to
            // the row unchanged.
            String pairSlash = marketListItem != null ? marketListItem.getPairSlash() : null;
            PagingState pagingState = openOrdersTabUiModel.paging;
            // The row is Content only when the paging items are non-empty and paging is neither
            // loading nor in error. For example, three items with isLoading true give Disabled,
            // and so do zero items.
            ViewState content = ((pagingState.items.isEmpty() ^ true) && !pagingState.isLoading && !pagingState.isError) ? ViewState.Content.INSTANCE : ViewState.Disabled.INSTANCE;
            Object empty = Composer.Companion.b;
            boolean changed = composer.A(this.scope) | composer.M(this.filterSheetState);
            Object filterAction = composer.y();
            // A new lambda is built and stored only when changed is true or the value read back
            // equals empty. Otherwise the previously stored lambda read through y is passed on.
            if (changed || filterAction == empty) {
                filterAction = new OpenOrdersTabActionLambda(4, this.scope, this.filterSheetState);
                composer.r(filterAction);
            }
            boolean changed2 = composer.A(this.scope) | composer.M(this.typeSheetState);
            Object typeAction = composer.y();
            if (changed2 || typeAction == empty) {
                typeAction = new OpenOrdersTabActionLambda(5, this.scope, this.typeSheetState);
                composer.r(typeAction);
            }
            Object defaultAction = composer.y();
            // The fixed action is built from no captured field, so it is rebuilt only when the
            // value read back equals empty.
            if (defaultAction == empty) {
                defaultAction = new coil3.network.b_2(5);
                composer.r(defaultAction);
            }
            boolean changed3 = composer.A(this.scope) | composer.M(this.pairSheetState);
            Object pairAction = composer.y();
            if (changed3 || pairAction == empty) {
                pairAction = new OpenOrdersTabActionLambda(6, this.scope, this.pairSheetState);
                composer.r(pairAction);
            }
            z = false;
            boolean z2 = false;
            boolean z3 = false;
            // The four lambdas are passed in the order filter, type, fixed and pair, after the
            // flags, content and pairSlash taken from the model.
            OrdersHistoryFilterRowKt.OrdersHistoryFilterRow(null, true, null, z2, z, null, hasActiveFilters, z3, content, pairSlash, null, (Function0) filterAction, (Function0) typeAction, (Function0) defaultAction, (Function0) pairAction, composer, 3120, 3072, 1205);
            composer.H();
        }
        return Unit.INSTANCE;
    }
}
