/*
 * Adapts a UI action callback into a no-argument lambda: the kind fixed at construction picks
 * which FilterScreenUiActions singleton is sent to onAction each time invoke runs.
 */
package com.cytario.club.presentation.tab.award.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FilterScreenActionHandler implements Function0<Unit> {
    public final int kind;
    public final Function1<? super FilterScreenUiActions, Unit> onAction;

    public FilterScreenActionHandler(int kind, Function1<? super FilterScreenUiActions, Unit> onAction) {
        this.kind = kind;
        this.onAction = onAction;
    }

    @Override
    public Unit invoke() {
        switch (kind) {
            case 0:
                onAction.invoke(FilterScreenUiActions.OnShowCategoriesSheet.INSTANCE);
                break;
            case 1:
                onAction.invoke(FilterScreenUiActions.OnDeclineFilters.INSTANCE);
                break;
            // Every kind other than 0 or 1, such as 2 or -1, lands here and applies the filters.
            default:
                onAction.invoke(FilterScreenUiActions.OnApplyFilters.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
