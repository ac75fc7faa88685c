/*
 * Wraps another no-argument callback so that calling it runs that callback once and returns Unit.
 * The stored arity picks one of seven tested branches or the fallback, but every path does the
 * same thing, so the result never depends on arity.
 */
package callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ForwardingAction implements Function0 {
    public final int arity;
    public final Function0 target;

    public ForwardingAction(int arity, Function0 target) {
        this.arity = arity;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Any arity outside 0 to 6, negatives included, skips all tests and reaches the final call
        // below.
        if (arity == 0) {
            target.invoke();
            return Unit.INSTANCE;
        }
        if (arity == 1) {
            target.invoke();
            return Unit.INSTANCE;
        }
        if (arity == 2) {
            target.invoke();
            return Unit.INSTANCE;
        }
        if (arity == 3) {
            target.invoke();
            return Unit.INSTANCE;
        }
        if (arity == 4) {
            target.invoke();
            return Unit.INSTANCE;
        }
        if (arity == 5) {
            target.invoke();
            return Unit.INSTANCE;
        }
        if (arity == 6) {
            target.invoke();
            return Unit.INSTANCE;
        }
        target.invoke();
        return Unit.INSTANCE;
    }
}
