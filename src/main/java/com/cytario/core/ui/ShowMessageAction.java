/*
 * Dispatches the UiAction held by a LooseState.ShowMessage to the captured callback, and does
 * nothing when either one is null. Kind 0 always returns Unit. Any other kind returns Unit only
 * after dispatching.
 */
package com.cytario.core.ui;

import com.cytario.core.ui.viewmodel.LooseState;
import com.cytario.core.ui.viewmodel.UiAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ShowMessageAction implements Function0 {
    public final Function1 $onAction;
    public final int $kind;
    public final LooseState $state;

    public ShowMessageAction(LooseState looseState, Function1 onAction, int kind) {
        this.$kind = kind;
        this.$state = looseState;
        this.$onAction = onAction;
    }

    @Override
    public final Object invoke() {
        UiAction action;
        switch (this.$kind) {
            case 0: {
                // The state must be a ShowMessage for every kind, or this cast throws.
                action = ((LooseState.ShowMessage) this.$state).action;
                if (action != null) {
                    Function1 onAction = this.$onAction;
                    if (onAction != null) {
                        onAction.invoke(action);
                    }
                }
                return Unit.INSTANCE;
            }
        }
        // returns null when no action was dispatched
        action = ((LooseState.ShowMessage) this.$state).action;
        // Both checks guard the dispatch: a null action or a null callback skips it.
        if (action != null) {
            Function1 onAction = this.$onAction;
            if (onAction != null) {
                onAction.invoke(action);
                return Unit.INSTANCE;
            }
        }
        return null;
    }
}
