/*
 * Packs a call to ProTabItem as a two-argument function of a Composer and an int, so the tab item
 * can be drawn again with the same arguments. Each call passes on the stored modifier, title
 * resource, both colors, selection state, badge count and click handler.
 */
package app.pro.tab;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.core.presentation.pro.ProTabItemKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProTabItemComposable implements Function2 {
    public final Modifier modifier;
    public final int titleRes;
    public final long activeColor;
    public final long inactiveColor;
    public final boolean selected;
    public final Integer badgeCount;
    public final Function0 onClick;
    /**
     * Passed through unchanged as the last argument of ProTabItem.
     */
    public final int changedFlags;

    public ProTabItemComposable(Modifier modifier, int titleRes, long activeColor, long inactiveColor, boolean selected, Integer badgeCount, Function0 onClick, int changed, int changedFlags) {
        this.modifier = modifier;
        this.titleRes = titleRes;
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;
        this.selected = selected;
        this.badgeCount = badgeCount;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second an Integer, or the casts throw; the
        // int's value is not used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags are computed from the fixed value 1 and passed just before changedFlags.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ProTabItemKt.ProTabItem(this.modifier, this.titleRes, this.activeColor, this.inactiveColor, this.selected, this.badgeCount, this.onClick, composer, updatedFlags, this.changedFlags);
        return Unit.INSTANCE;
    }
}
