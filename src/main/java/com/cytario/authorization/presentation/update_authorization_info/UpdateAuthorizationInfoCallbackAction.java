/*
 * Zero-argument callback whose behaviour depends on kind. Kinds 0 and 1 pass the coroutine scope
 * and a new block built around the view model to BuildersKt.c. Any other kind clears focus and
 * then sends OnSubmitClicked to a callback. What first and second must hold changes with kind, so
 * the constructor arguments must match the chosen kind.
 */
package com.cytario.authorization.presentation.update_authorization_info;

import androidx.compose.ui.focus.FocusManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class UpdateAuthorizationInfoCallbackAction implements Function0 {
    public final int kind;
    /**
     * For kinds 0 and 1 this is a CoroutineScope, and for any other kind a FocusManager; a value
     * of the wrong type fails with ClassCastException in invoke.
     */
    public final Object first;
    /**
     * For kinds 0 and 1 this is an UpdateAuthorizationInfoScreenViewModel, and otherwise a
     * Function1 action callback.
     */
    public final Object second;

    public UpdateAuthorizationInfoCallbackAction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) this.first;
                UpdateAuthorizationInfoScreenViewModel updateAuthorizationInfoScreenViewModel = (UpdateAuthorizationInfoScreenViewModel) this.second;
                // The block gets the view model and null, and BuildersKt.c gets null, null and 3
                // as its fixed extra arguments. Kind 1 follows the same shape with a different
                // block class.
                BuildersKt.c(coroutineScope, null, null, new UpdateAuthorizationInfoScreenKt$UpdateAuthorizationInfoScreen$4$1$6$1$1$1(updateAuthorizationInfoScreenViewModel, null), 3);
                return Unit.INSTANCE;
            case 1:
                CoroutineScope coroutineScope2 = (CoroutineScope) this.first;
                UpdateAuthorizationInfoScreenViewModel updateAuthorizationInfoScreenViewModel2 = (UpdateAuthorizationInfoScreenViewModel) this.second;
                BuildersKt.c(coroutineScope2, null, null, new UpdateAuthorizationInfoScreenKt$UpdateAuthorizationInfoScreen$4$1$6$3$1$1(updateAuthorizationInfoScreenViewModel2, null), 3);
                return Unit.INSTANCE;
            default:
                FocusManager focusManager = (FocusManager) this.first;
                Function1 function1 = (Function1) this.second;
                // Focus is cleared before OnSubmitClicked is sent, and both steps run on every
                // invocation of the default kind.
                focusManager.clearFocus(false);
                function1.invoke(UpdateAuthorizationInfoScreenUiActions.OnSubmitClicked.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
