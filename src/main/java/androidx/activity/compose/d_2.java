/*
 * A recomposition lambda that calls one of two composables again with the captured boolean, lambda
 * and flag values. The Compose runtime passes a Composer and an Integer. The Integer is only
 * null-checked through getClass(). The saved flags in d have bit 0 ORed in before
 * updateChangedFlags derives the flags for the restarted call, while e is forwarded unchanged.
 */
package androidx.activity.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cytario.bot.presentation.home.view.EmptyBotsListKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class d_2 implements Function2 {
    public final Function0 c;
    public final int d;
    public final int e;
    public final boolean b;
    // Selects which composable invoke() recomposes.
    public final int a;

    public d_2(boolean z, Function0 function0, int i, int i2, int i3) {
        this.a = i3;
        this.b = z;
        this.c = function0;
        this.d = i;
        this.e = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int updatedFlags;
        int i = this.a;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                // For example, saved flags 6 become 7 before updateChangedFlags processes them.
                // Both branches derive their flags the same way.
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.d | 1);
                BackHandlerKt.BackHandler(this.b, this.c, composer, updatedFlags, this.e);
                break;
            // Every mode other than 0 reruns EmptyBotsList with the same argument order as
            // BackHandler.
            default:
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.d | 1);
                EmptyBotsListKt.EmptyBotsList(this.b, this.c, composer, updatedFlags, this.e);
                break;
        }
        return Unit.INSTANCE;
    }
}
