/*
 * Recomposition callback that redraws one of two icon composables with the same stored arguments,
 * chosen by id: 0 for the pulsing clickable icon, anything else for a balance action item. Each
 * call takes the Composer and an Integer from the runtime, discards the integer, and passes the
 * saved modifier, enabled flag, size, colours and click handler straight through.
 */
package app.customerclub.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.dual_investment.presentation.components.BalanceSectionKt;
import com.cytario.margin.presentation.component.PulsingClicableIconKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PulsingIconContent implements Function2 {
    public final int id;
    public final Modifier modifier;
    public final boolean enabled;
    public final float size;
    public final long tint;
    public final long background;
    public final Function0 onClick;
    /**
     * Captured bit flags; invoke sets bit 0 before use, so a stored 6 becomes 7 while a stored 7
     * stays 7.
     */
    public final int changed;

    public PulsingIconContent(Modifier modifier, boolean enabled, float size, long tint, long background, Function0 onClick, int changed, int id) {
        this.id = id;
        this.modifier = modifier;
        this.enabled = enabled;
        this.size = size;
        this.tint = tint;
        this.background = background;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // id selects which composable is recomposed
        int i = this.id;
        Modifier modifier = this.modifier;
        float size = this.size;
        long tint = this.tint;
        long background = this.background;
        Function0 onClick = this.onClick;
        boolean enabled = this.enabled;
        switch (i) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PulsingClicableIconKt.PulsingClickableIcon(modifier, enabled, size, tint, background, onClick, composer, changedFlags);
                return Unit.INSTANCE;
            }
            // Every id other than 0 lands here.
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                BalanceSectionKt.BalanceActionItem(modifier, enabled, size, tint, background, onClick, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
