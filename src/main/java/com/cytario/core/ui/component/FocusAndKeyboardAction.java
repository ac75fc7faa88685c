/*
 * Click action with two modes, chosen by the constructor. Selector 0 holds a keyboard controller
 * that may be null and a FocusRequester, and it sends any Exception from FocusRequester.b to the
 * error callback. Selector 1 holds a tab item and an int state and reacts only to enabled tabs.
 * source and target are typed Object and cast back in invoke, so each field's real type depends on
 * selector.
 */
package com.cytario.core.ui.component;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FocusAndKeyboardAction implements Function0 {
    public final int selector;
    public final Object source;
    public final Object target;
    public final Function1 callback;

    public FocusAndKeyboardAction(SoftwareKeyboardController keyboardController, FocusRequester focusRequester, Function1 onError) {
        this.selector = 0;
        this.source = keyboardController;
        this.target = focusRequester;
        this.callback = onError;
    }

    public FocusAndKeyboardAction(TabItem tabItem, Function1 onTabSelected, MutableIntState selectedState) {
        this.selector = 1;
        this.source = tabItem;
        this.callback = onTabSelected;
        this.target = selectedState;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0: {
                SoftwareKeyboardController softwareKeyboardController = (SoftwareKeyboardController) this.source;
                FocusRequester focusRequester = (FocusRequester) this.target;
                // A null controller skips this step, and the focus call below still runs.
                if (softwareKeyboardController != null) {
                    softwareKeyboardController.a();
                }
                // Only Exception subclasses reach the callback. An Error propagates to whoever
                // invoked this action.
                try {
                    FocusRequester.b(focusRequester);
                } catch (Exception e) {
                    this.callback.invoke(e);
                }
                return Unit.INSTANCE;
            }
            default: {
                TabItem tabItem = (TabItem) this.source;
                MutableIntState mutableIntState = (MutableIntState) this.target;
                boolean enabled = tabItem.enabled;
                int id = tabItem.id;
                // A disabled tab changes neither the state nor the callback. For an enabled tab
                // the state is updated before the callback. The callback receives the tab's id,
                // not a list position: id 7 arrives as Integer 7.
                if (enabled) {
                    mutableIntState.j(id);
                    this.callback.invoke(Integer.valueOf(id));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
