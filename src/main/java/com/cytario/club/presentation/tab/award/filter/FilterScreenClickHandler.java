/*
 * Binds a FilterScreenViewModel to a no-argument callback; invoke forwards a fixed action, chosen
 * by kind, straight to the view model's onAction.
 */
package com.cytario.club.presentation.tab.award.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FilterScreenClickHandler implements Function0<Unit> {
    public final int kind;
    public final FilterScreenViewModel viewModel;

    public FilterScreenClickHandler(FilterScreenViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        switch (kind) {
            case 0:
                viewModel.onAction(FilterScreenUiActions.OnPopUp.INSTANCE);
                break;
            // Kind 1 and every value other than 0, such as 5, send OnDismissCategoriesSheet.
            default:
            case 1:
                viewModel.onAction(FilterScreenUiActions.OnDismissCategoriesSheet.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
