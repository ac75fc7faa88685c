/*
 * Captures every argument of one Bit24ProDropDown call, along with its change and default bit
 * masks, so that the call can be repeated later through a Function2 that receives a Composer. Each
 * invoke casts the first argument to Composer and checks that the second is a non-null Integer. It
 * then rebuilds the two changed masks and calls Bit24ProDropDown with the stored values in their
 * original order.
 */
package com.cytario.core.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DropDownLambda implements Function2 {
    public final Modifier modifier;
    public final String label;
    public final TextStyle textStyle;
    public final TextAlign textAlign;
    public final float menuOffset;
    public final boolean expanded;
    public final boolean enabled;
    public final ViewState viewState;
    public final int selectedIndex;

    public final long color;
    public final Function3 itemContent;
    public final Integer initialSelection;
    public final int maxVisibleItems;
    public final InfoType infoType;
    public final LayoutDirection layoutDirection;
    public final Function0 onDismiss;
    /**
     * changedFlags and changedFlags2 are the changed-state words for the sixteen forwarded
     * parameters, split across two ints as Compose does for long parameter lists; defaultFlags
     * marks which parameters took their defaults.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int defaultFlags;

    public DropDownLambda(Modifier modifier, String label, TextStyle textStyle, TextAlign textAlign, float menuOffset, boolean expanded, boolean enabled, ViewState viewState, int selectedIndex, long color, Function3 itemContent, Integer initialSelection, int maxVisibleItems, InfoType infoType, LayoutDirection layoutDirection, Function0 onDismiss, int changedFlags, int changedFlags2, int defaultFlags) {
        this.modifier = modifier;
        this.label = label;
        this.textStyle = textStyle;
        this.textAlign = textAlign;
        this.menuOffset = menuOffset;
        this.expanded = expanded;
        this.enabled = enabled;
        this.viewState = viewState;
        this.selectedIndex = selectedIndex;
        this.color = color;
        this.itemContent = itemContent;
        this.initialSelection = initialSelection;
        this.maxVisibleItems = maxVisibleItems;
        this.infoType = infoType;
        this.layoutDirection = layoutDirection;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    /**
     * The Integer argument is only cast and dereferenced, so a null or non-Integer value throws
     * before any work is done; its value is never used.
     */
    @Override
    public final Object invoke(Object composerObj, Object intObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) intObj).getClass();
        // OR-ing in bit 0 sets Compose's force bit, so the repeated call runs its body instead of
        // skipping; only the first word receives it.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags2);
        // Arguments must follow Bit24ProDropDown's parameter order exactly, with the composer,
        // both masks and defaultFlags last.
        Bit24ProDropDownKt.Bit24ProDropDown(modifier, label, textStyle, textAlign, menuOffset, expanded, enabled, viewState, selectedIndex, color, itemContent, initialSelection, maxVisibleItems, infoType, layoutDirection, onDismiss, composer, changed, changed2, defaultFlags);
        return Unit.INSTANCE;
    }
}
