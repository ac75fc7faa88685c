/*
 * No-argument function object that passes one fixed screen action to a one-argument callback when
 * invoked, then returns Unit. The action depends on the index given at construction.
 */
package com.cytario.invite_friends.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SheetActionCallback implements Function0 {
    public final int actionIndex;
    public final Function1 callback;

    public SheetActionCallback(int i, Function1 function1) {
        this.actionIndex = i;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Index 0 expands the create-code sheet and 1 navigates to invite details. Any other
        // value, such as 2 or -1, expands the invite-friends sheet.
        switch (this.actionIndex) {
            case 0:
                this.callback.invoke(InviteFriendsScreenUiAction.ExpandCreateNewInviteCodeSheet.INSTANCE);
                break;
            case 1:
                this.callback.invoke(InviteFriendsScreenUiAction.NavigateToInviteDetails.INSTANCE);
                break;
            default:
                this.callback.invoke(InviteFriendsScreenUiAction.ExpandInviteFriendsSheet.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
