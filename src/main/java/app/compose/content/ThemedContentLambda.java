/*
 * Wraps a composable lambda in a two-argument function. Given a Composer and an Integer, invoke
 * either runs the lambda directly behind a bit check or hands it to ComposeUtilKt.provideRtl,
 * depending on a fixed kind.
 */
package app.compose.content;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.cytario.core.ui.theme.Bit24ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import src.bit24.core.util.ui.ComposeUtilKt;

public final class ThemedContentLambda implements Function2 {
    public final int kind;
    public final ComposableLambdaImpl content;

    // Always selects the third variant; the int argument is not used.
    public ThemedContentLambda(ComposableLambdaImpl composableLambdaImpl, int i) {
        this.kind = 2;
        this.content = composableLambdaImpl;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Integer) obj2).intValue();
        ComposableLambdaImpl composableLambdaImpl = this.content;
        Composer composer = (Composer) obj;
        switch (this.kind) {
            case 0:
                Unit unit = Unit.INSTANCE;
                DynamicProvidableCompositionLocal dynamicProvidableCompositionLocal = Bit24ThemeKt.LocalDarkMode;
                // Both arguments come from the low bits of the Integer. For 3 they are 1 and true;
                // for 2 they are 0 and false. When the check passes, the lambda runs with 0 as its
                // int; otherwise composer.F() is called instead.
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    composableLambdaImpl.invoke(composer, 0);
                } else {
                    composer.F();
                }
                return unit;
            case 1:
                Unit unit2 = Unit.INSTANCE;
                StaticProvidableCompositionLocal staticProvidableCompositionLocal = ComposeUtilKt.LocalRtl;
                // Same check and calls as kind 0.
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    composableLambdaImpl.invoke(composer, 0);
                } else {
                    composer.F();
                }
                return unit2;
            // Kind 2 and any other value pass the lambda to provideRtl together with the
            // RecomposeScopeImplKt.a(7) result. Here the Integer is unboxed but not otherwise
            // used.
            default:
                int i3 = RecomposeScopeImplKt.a(7);
                ComposeUtilKt.provideRtl(composableLambdaImpl, composer, i3);
                return Unit.INSTANCE;
        }
    }

    /**
     * The extra byte only gives this constructor a signature distinct from the first one, which
     * takes the same two leading arguments. Here kind comes from the int.
     */
    public ThemedContentLambda(ComposableLambdaImpl composableLambdaImpl, int i, byte marker) {
        this.kind = i;
        this.content = composableLambdaImpl;
    }
}
