/*
 * Holds all arguments of the EmptyView composable and calls it again with them when invoked with a
 * Composer. EmptyView takes two changed masks plus a defaults mask, and both changed masks are
 * built in invoke.
 */
package com.cytario.core.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyViewLambda implements Function2 {
    /**
     * These are boxed Integer values, so null can be captured and is forwarded as is.
     */
    public final Integer $titleRes;
    public final Integer $subtitleRes;
    public final long $titleColor;
    public final long $subtitleColor;
    public final int $maxLines;
    public final TextStyle $titleStyle;
    public final TextStyle $subtitleStyle;
    public final Integer $iconRes;
    public final Function2 $action;
    public final long $iconTint;
    public final float $spacing;
    public final float $iconSize;
    public final Modifier $modifier;
    public final int $$changed1;
    public final int $$default;

    /**
     * Parameter order matches EmptyView's, and invoke forwards the fields in that order.
     */
    public EmptyViewLambda(Modifier modifier, Integer titleRes, float spacing, long titleColor, Integer subtitleRes, TextStyle titleStyle, long subtitleColor, int maxLines, Integer iconRes, TextStyle subtitleStyle, long iconTint, float iconSize, Function2 action, int changed, int changed1, int defaults) {
        this.$modifier = modifier;
        this.$titleRes = titleRes;
        this.$spacing = spacing;
        this.$titleColor = titleColor;
        this.$subtitleRes = subtitleRes;
        this.$titleStyle = titleStyle;
        this.$subtitleColor = subtitleColor;
        this.$maxLines = maxLines;
        this.$iconRes = iconRes;
        this.$subtitleStyle = subtitleStyle;
        this.$iconTint = iconTint;
        this.$iconSize = iconSize;
        this.$action = action;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The first mask is built from the constant 1 alone, so no caller-supplied flags for the
        // first group of parameters reach EmptyView.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // The second mask goes through updateChangedFlags without bit 0 ORed in. For example, a
        // saved 8 goes in as 8, not 9.
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        EmptyViewKt.EmptyView(
                this.$modifier,
                this.$titleRes,
                this.$spacing,
                this.$titleColor,
                this.$subtitleRes,
                this.$titleStyle,
                this.$subtitleColor,
                this.$maxLines,
                this.$iconRes,
                this.$subtitleStyle,
                this.$iconTint,
                this.$iconSize,
                this.$action,
                composer,
                changed,
                changed1,
                this.$$default);
        return Unit.INSTANCE;
    }
}
