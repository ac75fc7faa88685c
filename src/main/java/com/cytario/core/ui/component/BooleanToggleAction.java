/*
 * Runs a captured action against a Boolean MutableState, with selector choosing among four
 * patterns. Selectors 1, 2, 5 and 6 flip the state and run the action only when it became true.
 * Selector 4 runs the action only when the state is already true and leaves the state unchanged.
 * Selectors 3 and 7 run the action and then clear the state. Selectors 0 and 8 to 11, and every
 * other value, clear the state first and then run the action. The state must hold a non-null
 * Boolean, because each branch that reads it unboxes it.
 */
package com.cytario.core.ui.component;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BooleanToggleAction implements Function0 {
    public final int selector;
    public final Function0 action;
    public final MutableState state;

    public BooleanToggleAction(Function0 action, MutableState state, int selector) {
        this.selector = selector;
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                // Clearing before the call means the action already reads false. If the action
                // sets the state back to true, that value stays.
                this.state.setValue(Boolean.FALSE);
                this.action.invoke();
                break;
            case 1: {
                MutableState mutableState = this.state;
                // Example: from false this writes true, and the check below runs the action. A
                // second call writes false and skips it, so the action runs on every other call.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                if (((Boolean) mutableState.getValue()).booleanValue()) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                MutableState mutableState = this.state;
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                if (((Boolean) mutableState.getValue()).booleanValue()) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            }
            case 3:
                // Here the action runs first and still sees the old value. Clearing afterwards
                // overrides anything the action wrote to the state.
                this.action.invoke();
                this.state.setValue(Boolean.FALSE);
                break;
            case 4:
                // Read-only check: with a false state this branch does nothing.
                if (((Boolean) this.state.getValue()).booleanValue()) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 5: {
                MutableState mutableState = this.state;
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                if (((Boolean) mutableState.getValue()).booleanValue()) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                MutableState mutableState = this.state;
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                if (((Boolean) mutableState.getValue()).booleanValue()) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            }
            case 7:
                this.action.invoke();
                this.state.setValue(Boolean.FALSE);
                break;
            case 8:
                this.state.setValue(Boolean.FALSE);
                this.action.invoke();
                break;
            case 9:
                this.state.setValue(Boolean.FALSE);
                this.action.invoke();
                break;
            case 10:
                this.state.setValue(Boolean.FALSE);
                this.action.invoke();
                break;
            case 11:
                this.state.setValue(Boolean.FALSE);
                this.action.invoke();
                break;
            // Any unlisted selector, including negative values, behaves like 0.
            default:
                this.state.setValue(Boolean.FALSE);
                this.action.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
