/*
 * A recomposition lambda that reruns one of two composables with a captured boolean, a content
 * lambda and the saved changed flags. Mode 0 calls PredictiveBackHandlerKt.a, and any other mode
 * calls ApplyBit24Theme. In both cases the Integer argument is only null-checked, and bit 0 is
 * ORed into c before updateChangedFlags is applied.
 */
package androidx.activity.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.cytario.core.ui.theme.Bit24ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class f implements Function2 {
    // Selects which composable invoke() recomposes.
    public final int a;
    public final boolean b;
    public final Function2 d;
    public final int c;

    public f(boolean z, Function2 function2, int i, int i2) {
        this.a = i2;
        this.b = z;
        this.d = function2;
        this.c = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int updatedFlags;
        switch (this.a) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Saved flags of 4 become 5 here before being adjusted for the restarted call.
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.c | 1);
                PredictiveBackHandlerKt.a(this.b, this.d, composer, updatedFlags);
                break;
            default:
                // The theme branch needs d to really be a ComposableLambdaImpl. Any other
                // Function2 built with a non-zero mode would throw ClassCastException at this
                // cast.
                ComposableLambdaImpl content = (ComposableLambdaImpl) this.d;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.c | 1);
                Bit24ThemeKt.ApplyBit24Theme(this.b, content, composer2, updatedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
