/*
 * Forwards an Android view click to a stored no-argument action. Every branch of the classId
 * switch does the same thing: it invokes the action when it is non-null and otherwise ignores the
 * click, and the View passed in is not used.
 */
package app.ui.click;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ClickDispatcher implements View.OnClickListener {

    public final int classId;

    /**
     * May be null; a null action makes every click a no-op rather than an error.
     */
    public final Function0 action;

    public ClickDispatcher(int i6, Function0 function0) {
        this.classId = i6;
        this.action = function0;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                Function0 function0 = this.action;
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            case 1:
                Function0 function02 = this.action;
                if (function02 != null) {
                    function02.invoke();
                    return;
                }
                return;
            case 2:
                Function0 function03 = this.action;
                if (function03 != null) {
                    function03.invoke();
                    return;
                }
                return;
            default:
                Function0 function04 = this.action;
                if (function04 != null) {
                    function04.invoke();
                    return;
                }
                return;
        }
    }
}
