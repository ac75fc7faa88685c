/*
 * Turns a stored target and a variant number into a no-argument callback that sends one screen
 * action and returns Unit. Variants 0 and 1 both send ActivateAccount, and variant 2 sends
 * Decline. In each of these cases the target is cast to a one-argument function that receives the
 * action.
 */
package com.cytario.auth.presentation.user_banned;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class UserBannedScreenActionCallback implements Function0 {
    public final Object target;
    public final int variant;

    public UserBannedScreenActionCallback(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((Function1) this.target).invoke(UserBannedScreenUiActions.ActivateAccount.INSTANCE);
                break;
            case 1:
                ((Function1) this.target).invoke(UserBannedScreenUiActions.ActivateAccount.INSTANCE);
                break;
            case 2:
                ((Function1) this.target).invoke(UserBannedScreenUiActions.Decline.INSTANCE);
                break;
            // Any variant outside 0 to 2, such as 3 or -1, casts the target to the view model
            // instead, so a target of the other type fails here with ClassCastException.
            default:
                ((UserBannedScreenViewModel) this.target).handleAction(UserBannedScreenUiActions.OnBackClicked.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
