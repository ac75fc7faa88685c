/*
 * Captures all arguments of Bit24ProNewRadioButtonKt.Bit24ProNewRadioButton so the radio button
 * can be drawn again later by a Function2 that supplies only the Composer. The captured values are
 * size, checked and enabled flags, view state, four colors, label and its modifier, and the click
 * callback. Three masks go along with them.
 */
package com.cytario.core.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RadioButtonLambda implements Function2 {
    public final RadioButtonSize size;
    public final int changed2;
    public final ViewState state;
    /**
     * Four long colors are stored in the order selected, unselected, border, text. The constructor
     * takes them in that order and invoke passes them in that order, so no cast catches a swap.
     */
    public final long selectedColor;
    public final long unselectedColor;
    public final String label;
    public final Modifier labelModifier;
    public final int changedBits;
    public final Modifier modifier;
    public final boolean checked;
    public final boolean enabled;
    public final Function0 onClick;
    public final long borderColor;
    public final long textColor;
    public final int changed;

    public RadioButtonLambda(Modifier modifier, RadioButtonSize size, boolean checked, boolean enabled, ViewState state, long selectedColor, long unselectedColor, long borderColor, long textColor, String label, Modifier labelModifier, Function0 onClick, int changed, int changed2, int changedBits) {
        this.modifier = modifier;
        this.size = size;
        this.checked = checked;
        this.enabled = enabled;
        this.state = state;
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
        this.borderColor = borderColor;
        this.textColor = textColor;
        this.label = label;
        this.labelModifier = labelModifier;
        this.onClick = onClick;
        this.changed = changed;
        this.changed2 = changed2;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // changed gets bit 0 set before updateChangedFlags, e.g. 0 becomes 1. changed2 is passed
        // through updateChangedFlags as is, and changedBits is passed raw.
        Bit24ProNewRadioButtonKt.Bit24ProNewRadioButton(modifier, size, checked, enabled, state, selectedColor, unselectedColor, borderColor, textColor, label, labelModifier, onClick, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed2), changedBits);
        return Unit.INSTANCE;
    }
}
