/*
 * Turns a categories sheet tap into a no-argument callback. Kinds 0 and 1 send decline or apply to
 * onAction and then run the payload callback, while any other kind wraps the payload
 * CategoryService in a new OnCategoryClicked action.
 */
package com.cytario.club.presentation.tab.award.filter.categories;

import com.cytario.services.club.domain.club.entities.CategoryService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CategoriesSheetActionHandler implements Function0<Unit> {
    public final int kind;
    public final Function1<? super CategoriesSheetUiActions, Unit> onAction;
    // A Function0 callback for kinds 0 and 1, the clicked CategoryService otherwise.
    public final Object payload;

    public CategoriesSheetActionHandler(int kind, Object payload, Function1<? super CategoriesSheetUiActions, Unit> onAction) {
        this.kind = kind;
        this.onAction = onAction;
        this.payload = payload;
    }

    @Override
    public Unit invoke() {
        switch (kind) {
            // The action is sent before the callback runs, so onAction always sees the decline
            // first; a payload that is not a Function0 throws ClassCastException at this cast.
            case 0: {
                Function0<Unit> callback = (Function0<Unit>) payload;
                CategoriesSheetUiActions.OnDeclineFilters event = CategoriesSheetUiActions.OnDeclineFilters.INSTANCE;
                onAction.invoke(event);
                callback.invoke();
                break;
            }
            // Same order as kind 0: the apply action is sent first, then the payload callback
            // runs.
            case 1: {
                Function0<Unit> callback = (Function0<Unit>) payload;
                CategoriesSheetUiActions.OnApplyFilters event1 = CategoriesSheetUiActions.OnApplyFilters.INSTANCE;
                onAction.invoke(event1);
                callback.invoke();
                break;
            }
            default:
                // A new action object is built on every tap; a non-null payload that is not a
                // CategoryService throws ClassCastException.
                onAction.invoke(new CategoriesSheetUiActions.OnCategoryClicked((CategoryService) payload));
                break;
        }
        return Unit.INSTANCE;
    }
}
