/*
 * Acts as a Compose callback over a Composer and a boxed int flag word for a MarginFeeStatus and
 * its selection callback, with kind choosing the behaviour. Kind 0 calls FlowLayoutKt with the
 * theme itemSpacing in both arrangement slots, and the item content comes from a
 * GoogleCodeComposeLambda holding the same status and onSelect. Kind 1 hands them straight to
 * MarginFeeFilterSheetKt.MarginFeeStatusSection. Both paths return Unit.INSTANCE.
 */
package com.cytario.wallet_history.presentation.marginWallet.components;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import com.cytario.core.ui.theme.Bit24ThemeKt;
import com.cytario.security.presentation.pages.google_code.GoogleCodeComposeLambda;
import com.cytario.services.pro.assets.domain.type.MarginFeeStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MarginFeeFilterContent implements Function2 {

    /**
     * Fixed by the constructor: the two-argument form sets 0 and the three-argument form sets 1,
     * which invoke handles in its default branch.
     */
    public final int kind;
    public final MarginFeeStatus status;
    public final Function1<? super MarginFeeStatus, Unit> onSelect;

    public MarginFeeFilterContent(MarginFeeStatus marginFeeStatus, Function1<? super MarginFeeStatus, Unit> function1) {
        this.kind = 0;
        this.status = marginFeeStatus;
        this.onSelect = function1;
    }

    // The int argument only selects this overload, which builds the recompose lambda.
    public MarginFeeFilterContent(MarginFeeStatus marginFeeStatus, Function1<? super MarginFeeStatus, Unit> function1, int overload) {
        this.kind = 1;
        this.status = marginFeeStatus;
        this.onSelect = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                // The layout runs only when composer.q returns true for the low flag bit and the
                // test (flags & 3) != 2. For example, flags 2 pass (0, false) and flags 3 pass (1,
                // true).
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    Modifier M9 = SizeKt.f(Modifier.Companion, 1.0f);
                    Arrangement.Horizontal arrangement = Arrangement.a;
                    FlowLayoutKt.b(M9, Arrangement.h(Bit24ThemeKt.currentDimensions(composer).itemSpacing), Arrangement.h(Bit24ThemeKt.currentDimensions(composer).itemSpacing), null, 2, 0, ComposableLambdaKt.c(-726881297, composer, new GoogleCodeComposeLambda(17, this.status, this.onSelect)), composer, 1597446, 40);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            default:
                // This branch never reads the incoming intValue. It passes a value built by
                // RecomposeScopeImplKt.a from the constant 49 instead.
                MarginFeeFilterSheetKt.MarginFeeStatusSection(this.status, this.onSelect, composer, RecomposeScopeImplKt.a(49));
                return Unit.INSTANCE;
        }
    }
}
