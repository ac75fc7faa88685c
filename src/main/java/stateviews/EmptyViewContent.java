/*
 * Holds every argument of one empty-view call so Compose can repeat that call when the scope
 * recomposes. invoke casts the composer, passes the captured values back in the original parameter
 * order, and returns Unit. The two changed masks go through updateChangedFlags first, while the
 * defaults mask is forwarded as stored.
 */
package stateviews;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.cytario.core.ui.view.Bit24ProEmptyViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Recompose callback that calls Bit24ProEmptyView again with the captured arguments.
public final class EmptyViewContent implements Function2 {
    public final long backgroundColor;
    public final float bottomPadding;
    public final long color;
    public final Function3 content;
    public final int iconRes;
    public final Integer iconResId;
    public final Modifier modifier;
    public final float space;
    public final long subtitleColor;
    public final Integer subtitleResId;
    public final TextStyle subtitleTextStyle;
    public final TextStyle textStyle;
    public final Integer titleResId;
    /**
     * First changed mask; invoke sets its lowest bit before passing it on.
     */
    public final int changed;
    /**
     * Second changed mask, sent through updateChangedFlags without any extra bit.
     */
    public final int changed1;
    /**
     * Default-argument mask, handed over raw as the final argument rather than through
     * updateChangedFlags.
     */
    public final int defaults;

    public EmptyViewContent(Modifier modifier, Integer titleResId, float bottomPadding, long color, Integer subtitleResId, TextStyle textStyle, long subtitleColor, int iconRes, Integer iconResId, TextStyle subtitleTextStyle, long backgroundColor, float space, Function3 content, int changed, int changed1, int defaults) {
        this.modifier = modifier;
        this.titleResId = titleResId;
        this.bottomPadding = bottomPadding;
        this.color = color;
        this.subtitleResId = subtitleResId;
        this.textStyle = textStyle;
        this.subtitleColor = subtitleColor;
        this.iconRes = iconRes;
        this.iconResId = iconResId;
        this.subtitleTextStyle = subtitleTextStyle;
        this.backgroundColor = backgroundColor;
        this.space = space;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // OR with 1 sets bit 0 of the first mask, e.g. a stored 6 (binary 110) becomes 7 (111)
        // before updateChangedFlags. The arguments have to keep this order because many share a
        // type, three longs, two floats and three Integer ids, and a swap would still compile.
        Bit24ProEmptyViewKt.Bit24ProEmptyView(this.modifier, this.titleResId, this.bottomPadding, this.color, this.subtitleResId, this.textStyle, this.subtitleColor, this.iconRes, this.iconResId, this.subtitleTextStyle, this.backgroundColor, this.space, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
        return Unit.INSTANCE;
    }
}
