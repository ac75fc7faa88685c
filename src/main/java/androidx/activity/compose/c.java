/*
 * A zero-argument callback that performs one of three small actions chosen by a: set a back
 * callback's enabled state to b, call i() on a text-input adapter only when b is true, or store
 * the negation of b into a mutable state. Each branch returns Unit.
 */
package androidx.activity.compose;

import androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class c implements Function0 {
    // Selects which wrapped lambda invoke() runs.
    public final int a;
    public final Object c;
    public final boolean b;

    public c(boolean z, Object obj, int i) {
        this.a = i;
        this.b = z;
        this.c = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                ((BackHandlerKt$BackHandler$backCallback$1$1) this.c).setEnabled(this.b);
                return Unit.INSTANCE;
            case 1:
                if (this.b) {
                    ((LegacyPlatformTextInputServiceAdapter) this.c).i();
                }
                return Unit.INSTANCE;
            // Any mode other than 0 or 1 lands here, so c must then be a MutableState; it receives
            // the opposite of the captured b.
            default:
                ((MutableState) this.c).setValue(Boolean.valueOf(!this.b));
                return Unit.INSTANCE;
        }
    }

    /**
     * Shorthand that fixes mode 0, the back-callback branch.
     */
    public c(BackHandlerKt$BackHandler$backCallback$1$1 backCallback, boolean z) {
        this.a = 0;
        this.c = backCallback;
        this.b = z;
    }
}
