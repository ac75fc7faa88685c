/*
 * Captures one object and, when invoked, either runs it as a callback or toggles it as boolean
 * state, depending on the variant. It returns Unit in every case.
 */
package cash.bit24.main.bonus.promotion_countdown;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BonusCountdownToggleCallback implements Function0 {
    public final int variant;
    /**
     * For variants 0, 1 and 2 this must be a Function0. For any other value it must be a
     * MutableState holding a non-null Boolean, or the cast or unboxing fails.
     */
    public final Object target;

    public BonusCountdownToggleCallback(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        Object obj = this.target;
        // Variants 0-2 run the captured callback; the default flips a boolean state.
        switch (i) {
            case 0:
                ((Function0) obj).invoke();
                return Unit.INSTANCE;
            case 1:
                ((Function0) obj).invoke();
                return Unit.INSTANCE;
            case 2:
                ((Function0) obj).invoke();
                return Unit.INSTANCE;
            default:
                MutableState mutableState = (MutableState) obj;
                // The state is read and then written back negated, so false becomes true. Two
                // invocations restore the original value.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
        }
    }
}
