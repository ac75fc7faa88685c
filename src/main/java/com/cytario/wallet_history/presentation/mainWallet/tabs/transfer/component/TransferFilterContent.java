/*
 * Supplies the content of the transfer filter as a two-argument function over a Composer and an
 * int of changed flags. Mode 0 passes SizeKt.f over Modifier.Companion with 1.0F, the theme's
 * itemSpacing for both arrangements, and a GoogleCodeComposeLambda of kind 16 to FlowLayoutKt.b.
 * That lambda carries the transfer type and the change callback. Mode 1 calls TransferFilterSheet
 * with the same pair. The constructor overload used fixes the mode.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.transfer.component;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import com.cytario.core.ui.theme.Bit24ThemeKt;
import com.cytario.security.presentation.pages.google_code.GoogleCodeComposeLambda;
import com.cytario.wallet_history.presentation.mainWallet.tabs.transfer.TransferType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TransferFilterContent implements Function2 {
    /**
     * Set to 0 by the two-argument constructor and to 1 by the three-argument one. invoke treats
     * any value other than 0 as the sheet mode.
     */
    public final int mode;
    public final TransferType transferType;
    public final Function1 onFilterChange;

    public TransferFilterContent(TransferType transferType, Function1 function1) {
        this.mode = 0;
        this.transferType = transferType;
        this.onFilterChange = function1;
    }

    /**
     * Choosing this overload is what puts the object in mode 1, which renders TransferFilterSheet.
     */
    public TransferFilterContent(TransferType transferType, Function1 function1, int i) {
        this.mode = 1;
        this.transferType = transferType;
        this.onFilterChange = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        Function1 onFilterChange = this.onFilterChange;
        TransferType transferType = this.transferType;
        switch (mode) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    // The branch depends on composer.q, which gets the low bit of changed and
                    // whether its two low bits differ from 2. For changed = 2 the second argument
                    // is false; for changed = 3 it is true.
                    if (composer.q(changed & 1, (changed & 3) != 2)) {
                        Modifier modifier = SizeKt.f(Modifier.Companion, 1.0F);
                        Arrangement.Horizontal horizontalArrangement = Arrangement.a;
                        // The theme's itemSpacing is read once for each Arrangement.h argument, so
                        // both spacing values always come from the same dimens field.
                        FlowLayoutKt.b(modifier, Arrangement.h(Bit24ThemeKt.getDimens(composer).itemSpacing),
                                Arrangement.h(Bit24ThemeKt.getDimens(composer).itemSpacing), null, 2, 0,
                                ComposableLambdaKt.c(-2048100857, composer,
                                        new GoogleCodeComposeLambda(16, transferType, onFilterChange)),
                                composer, 1597446, 40);
                    } else {
                        composer.F();
                    }
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // The flags passed here are always
                    // RecomposeScopeImplKt.updateChangedFlags(49), whatever obj2 holds. obj2 is
                    // only cast to Integer, and that cast throws ClassCastException if it is not
                    // one.
                    TransferFilterSheetKt.TransferFilterSheet(transferType, onFilterChange, composer,
                            RecomposeScopeImplKt.updateChangedFlags(49));
                    return unit;
                }
        }
    }
}
