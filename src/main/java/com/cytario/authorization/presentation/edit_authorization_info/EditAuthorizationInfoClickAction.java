/*
 * Callback with no arguments whose caseId decides how target is used. With case 0, target is
 * treated as the edit screen's view model and receives OnBackClicked. With any other id, target is
 * treated as a one-argument function and is invoked with OnEditClicked.
 */
package com.cytario.authorization.presentation.edit_authorization_info;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EditAuthorizationInfoClickAction implements Function0 {
    public final int caseId;
    public final Object target;

    public EditAuthorizationInfoClickAction(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // target must have the type that its caseId expects, or the cast throws
        // ClassCastException; both branches return Unit.
        switch (this.caseId) {
            case 0:
                ((EditAuthorizationInfoScreenViewModel) this.target).onAction(EditAuthorizationInfoScreenUiActions.OnBackClicked.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((Function1) this.target).invoke(EditAuthorizationInfoScreenUiActions.OnEditClicked.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
