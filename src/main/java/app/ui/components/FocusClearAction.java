/*
 * Wraps a callback so that invoking it runs the callback, then clears focus through the
 * FocusManager, and returns Unit. Both classId branches do exactly this.
 */
package app.ui.components;

import androidx.compose.ui.focus.FocusManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FocusClearAction implements Function0 {
    public final int classId;
    public final Function0 action;
    public final FocusManager focusManager;

    public FocusClearAction(Function0 action, FocusManager focusManager, int classId) {
        this.classId = classId;
        this.action = action;
        this.focusManager = focusManager;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // The callback runs before focus is cleared, and clearFocus is called with force
                // set to false.
                this.action.invoke();
                this.focusManager.clearFocus(false);
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                this.focusManager.clearFocus(false);
                return Unit.INSTANCE;
        }
    }
}
