/*
 * Wraps a call to one network-chooser composable as a two-argument function, picking the target by
 * the variant given at construction. The first and second fields hold untyped arguments that
 * invoke casts per variant. Variants 0 to 3 take a StickyState and a Function1; any other value
 * takes a Modifier and a NetworkChooserSheetViewModel. Every branch reads its Composer from the
 * first argument and passes updateChangedFlags(1) as changed flags.
 */
package com.cytario.wallet.core.networkChooser;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NetworkChooserSheetComposable implements Function2 {
    // Selects which composable this lambda renders
    public final int variant;
    /**
     * Cast at call time; an object of the wrong type for the variant fails with ClassCastException
     * in invoke.
     */
    public final Object first;
    public final Object second;

    public NetworkChooserSheetComposable(Object obj, int flags, int variant, Object obj2) {
        this.variant = variant;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Object obj3 = this.first;
        Object obj4 = this.second;
        switch (this.variant) {
            // Variants 0 and 1 render the same NetworkSelector, and variants 2 and 3 the same
            // NetworkChooserContent; each pair differs only in its variant number.
            case 0:
                Composer composer = (Composer) obj;
                int a = RecomposeScopeImplKt.updateChangedFlags(1);
                NetworkChooserSheetKt.NetworkSelector((StickyState) obj3, (Function1) obj4, composer, a);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int a2 = RecomposeScopeImplKt.updateChangedFlags(1);
                NetworkChooserSheetKt.NetworkSelector((StickyState) obj3, (Function1) obj4, composer2, a2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                int a3 = RecomposeScopeImplKt.updateChangedFlags(1);
                NetworkChooserSheetKt.NetworkChooserContent((StickyState) obj3, (Function1) obj4, composer3, a3);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                int a4 = RecomposeScopeImplKt.updateChangedFlags(1);
                NetworkChooserSheetKt.NetworkChooserContent((StickyState) obj3, (Function1) obj4, composer4, a4);
                return Unit.INSTANCE;
            default:
                Composer composer5 = (Composer) obj;
                int a5 = RecomposeScopeImplKt.updateChangedFlags(1);
                NetworkChooserSheetKt.NetworkChooserSheet((Modifier) obj3, (NetworkChooserSheetViewModel) obj4, composer5, a5);
                return Unit.INSTANCE;
        }
    }
}
