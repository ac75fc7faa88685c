/*
 * A two-argument callback that takes a Composer and an int of change flags. When q accepts those
 * flags, it reads isLoading, and only while that is false it passes the stored text, a modifier,
 * the theme's text color and body typography to TextKt.c. Both classId branches follow the same
 * steps.
 */
package app.ui.components;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import com.cytario.core.ui.theme.Bit24Theme;
import com.cytario.core.ui.theme.Bit24ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadingAwareText implements Function2 {
    public final int classId;
    public final String text;
    public final MutableState isLoading;

    public LoadingAwareText(String text, MutableState isLoading, int classId) {
        this.classId = classId;
        this.text = text;
        this.isLoading = isLoading;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Boolean loading;
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                // The low bit of changed, and whether its two low bits differ from 2, go to q. For
                // example, changed 2 gives (2 & 3) == 2, so the second argument is false, while
                // changed 3 gives true. When q returns false, only F is called.
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    // isLoading must hold a non-null Boolean, since the value is cast and then
                    // unboxed by the negation, so null throws NullPointerException.
                    loading = (Boolean) this.isLoading.getValue();
                    if (!loading) {
                        composer.N(-155090337);
                        TextKt.c(this.text, SizeKt.f(Modifier.Companion, 1.0f), Bit24Theme.colors(composer).textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, Bit24ThemeKt.typography(composer).body, composer, 48, 0, 131064);
                    } else {
                        composer.N(-163342475);
                    }
                    // H follows either side of the loading check, so it runs once per call.
                    composer.H();
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int changed2 = ((Number) obj2).intValue();
                // Same steps as case 0; only the integer constants passed to N differ.
                if (composer2.q(changed2 & 1, (changed2 & 3) != 2)) {
                    loading = (Boolean) this.isLoading.getValue();
                    if (!loading) {
                        composer2.N(1353596700);
                        TextKt.c(this.text, SizeKt.f(Modifier.Companion, 1.0f), Bit24Theme.colors(composer2).textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, Bit24ThemeKt.typography(composer2).body, composer2, 48, 0, 131064);
                    } else {
                        composer2.N(1345242386);
                    }
                    composer2.H();
                } else {
                    composer2.F();
                }
                return Unit.INSTANCE;
        }
    }
}
