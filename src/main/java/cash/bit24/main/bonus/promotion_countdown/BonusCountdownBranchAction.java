/*
 * Chooses between two captured callbacks when invoked and returns Unit. The choice follows a
 * boolean fixed at construction and a variant that sets the rule. Callbacks run synchronously on
 * the calling thread. When both run, primary finishes before secondary starts.
 */
package cash.bit24.main.bonus.promotion_countdown;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BonusCountdownBranchAction implements Function0 {
    /**
     * With 0 or any value other than 1 and 2, primary runs if condition is true and secondary runs
     * otherwise. With 1, primary always runs and secondary follows it when condition is true. With
     * 2, the test is inverted: a false condition runs primary and a true one runs secondary.
     */
    public final int variant;
    public final boolean condition;
    public final Function0 primary;
    public final Function0 secondary;

    public BonusCountdownBranchAction(boolean z, Function0 function0, Function0 function02, int i) {
        this.variant = i;
        this.condition = z;
        this.primary = function0;
        this.secondary = function02;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean z = this.condition;
        Function0 function0 = this.primary;
        Function0 function02 = this.secondary;
        // The variant selects how the condition chooses between the two callbacks.
        switch (this.variant) {
            case 0:
                if (z) {
                    function0.invoke();
                    break;
                } else {
                    function02.invoke();
                    break;
                }
            case 1:
                if (z) {
                    function0.invoke();
                    function02.invoke();
                    break;
                } else {
                    function0.invoke();
                    break;
                }
            case 2:
                if (!z) {
                    function0.invoke();
                    break;
                } else {
                    function02.invoke();
                    break;
                }
            default:
                if (z) {
                    function0.invoke();
                    break;
                } else {
                    function02.invoke();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
