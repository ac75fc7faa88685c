/*
 * Builds the spot-history status filter content as a Function2 over a Composer and an Integer.
 * Kind 0 lays out a full-width flow layout and hands the status and selection callback to a
 * ScreenSectionContent of kind 5. Kind 1 calls SpotStatusSection directly with the same two
 * values.
 */
package app.wallet.spot;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import app.ui.lambda.ScreenSectionContent;

import com.cytario.core.ui.theme.Bit24ThemeKt;
import com.cytario.wallet_history.presentation.mainWallet.tabs.spot.SpotStatus;
import com.cytario.wallet_history.presentation.mainWallet.tabs.spot.component.SpotHistoryFilterSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SpotFilterSheetContent implements Function2 {
    /**
     * Set only by the constructor chosen: 0 for the two-argument one, 1 for the three-argument
     * one.
     */
    public final int kind;

    public final SpotStatus status;

    public final Function1 onSelect;

    public SpotFilterSheetContent(SpotStatus spotStatus, Function1 onSelect) {
        this.kind = 0;
        this.status = spotStatus;
        this.onSelect = onSelect;
    }

    // The trailing int only selects this overload; the kind is always 1
    public SpotFilterSheetContent(SpotStatus spotStatus, Function1 onSelect, int changed) {
        this.kind = 1;
        this.status = spotStatus;
        this.onSelect = onSelect;
    }

    @Override
    public Object invoke(Object obj, Object changedArg) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Function1 onSelect = this.onSelect;
        SpotStatus spotStatus = this.status;

        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                // The Integer's low bit, and whether its low two bits differ from 2, are given to
                // composer.q. For example, 2 gives false, while 0, 1 and 3 give true. Only when q
                // returns true is the flow built; otherwise only composer.F() is called.
                if (composer.q(((Integer) changedArg).intValue() & 1, (((Number) changedArg).intValue() & 3) != 2)) {
                    Modifier modifier = SizeKt.f(Modifier.Companion, 1.0f);
                    Arrangement.Horizontal horizontal = Arrangement.a;
                    // Both arrangement arguments come from the current theme's itemSpacing, read
                    // from currentProDimensions(composer) twice.
                    FlowLayoutKt.b(modifier, Arrangement.h(Bit24ThemeKt.currentProDimensions(composer).itemSpacing), Arrangement.h(Bit24ThemeKt.currentProDimensions(composer).itemSpacing), null, 2, 0, ComposableLambdaKt.c(104454207, composer, new ScreenSectionContent(5, spotStatus, onSelect)), composer, 1597446, 40);
                } else {
                    composer.F();
                }
                return unit;

            default:
                Composer sectionComposer = (Composer) obj;
                ((Integer) changedArg).getClass();
                // Flags for SpotStatusSection come from the fixed constant 49, not from the
                // Integer argument of invoke.
                SpotHistoryFilterSheetKt.SpotStatusSection(spotStatus, onSelect, sectionComposer, RecomposeScopeImplKt.a(49));
                return unit;
        }
    }
}
