/*
 * Zero-argument callback that maps kind to one UpdateAuthorizationInfoScreenUiActions value. Kinds
 * 0 through 4 send back, support-sheet or date-picker-sheet actions to the view model's onAction.
 * Any other kind sends ToggleIsForeigner to a Function1 callback.
 */
package com.cytario.authorization.presentation.update_authorization_info;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class UpdateAuthorizationInfoClickAction implements Function0 {
    /**
     * Kind picks both the action and the type that target must have. For example, kind 1 sends
     * ExpandSupportSheet to the view model, while kind 7 falls to the default and needs target to
     * be a Function1.
     */
    public final int kind;
    public final Object target;

    /**
     * The constructor takes target first and kind second, the reverse of the field order.
     */
    public UpdateAuthorizationInfoClickAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // kinds 0-4: target is the view model, otherwise an action callback
        switch (this.kind) {
            case 0:
                ((UpdateAuthorizationInfoScreenViewModel) this.target).onAction(UpdateAuthorizationInfoScreenUiActions.OnBackClicked.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((UpdateAuthorizationInfoScreenViewModel) this.target).onAction(UpdateAuthorizationInfoScreenUiActions.ExpandSupportSheet.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                ((UpdateAuthorizationInfoScreenViewModel) this.target).onAction(UpdateAuthorizationInfoScreenUiActions.CollapseDatePickerSheet.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                ((UpdateAuthorizationInfoScreenViewModel) this.target).onAction(UpdateAuthorizationInfoScreenUiActions.CollapseSupportSheet.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                ((UpdateAuthorizationInfoScreenViewModel) this.target).onAction(UpdateAuthorizationInfoScreenUiActions.CollapseDatePickerSheet.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((Function1) this.target).invoke(UpdateAuthorizationInfoScreenUiActions.ToggleIsForeigner.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
