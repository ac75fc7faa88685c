/*
 * Turns a stored target and a variant number into a no-argument callback that sends one
 * selector-screen action and returns Unit. Variants 0 to 3 cast the target to the view model and
 * call handleAction. Any other variant casts the target to a one-argument function and passes it
 * OnStartClicked.
 */
package com.cytario.authorization.presentation.authorization_type_selector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AuthorizationTypeSelectorActionCallback implements Function0 {
    public final Object target;
    public final int variant;

    public AuthorizationTypeSelectorActionCallback(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            // Variants 0 and 1 both collapse the support sheet, and the sheet content builds
            // variant 1. Variant 2 closes the screen and variant 3 expands the sheet; the top bar
            // builds both.
            case 0:
                ((AuthorizationTypeSelectorScreenViewModel) this.target).handleAction(AuthorizationTypeSelectorScreenUiActions.CollapseSupportSheet.INSTANCE);
                break;
            case 1:
                ((AuthorizationTypeSelectorScreenViewModel) this.target).handleAction(AuthorizationTypeSelectorScreenUiActions.CollapseSupportSheet.INSTANCE);
                break;
            case 2:
                ((AuthorizationTypeSelectorScreenViewModel) this.target).handleAction(AuthorizationTypeSelectorScreenUiActions.OnCloseClicked.INSTANCE);
                break;
            case 3:
                ((AuthorizationTypeSelectorScreenViewModel) this.target).handleAction(AuthorizationTypeSelectorScreenUiActions.ExpandSupportSheet.INSTANCE);
                break;
            default:
                ((Function1) this.target).invoke(AuthorizationTypeSelectorScreenUiActions.OnStartClicked.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
