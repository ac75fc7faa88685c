/*
 * Captures all arguments of PrefixedNumericEditTextKt.PrefixedNumericEditText, so the field can be
 * drawn again later through a Function2 that supplies only the Composer. These include the input
 * Regex, read-only and enabled flags, prefix and suffix, layout direction, and value and focus
 * callbacks. Three int masks travel with them and are handed back on each replay.
 */
package com.cytario.core.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.LayoutDirection;

import com.cytario.core.ui.model.ProFieldInfoType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.Regex;

public final class PrefixedNumericEditTextLambda implements Function2 {
    public final Modifier modifier;
    public final String label;
    public final boolean enabled;
    public final ViewState state;
    public final String hint;
    public final ProFieldInfoType infoType;
    public final Function1 onValueChange;
    public final String suffix;
    public final LayoutDirection layoutDirection;
    public final Function1 onFocusChange;
    public final int changedBits;
    public final Regex pattern;
    public final boolean readOnly;
    public final String prefix;
    /**
     * Second mask. Unlike changed, it goes through updateChangedFlags without bit 0 being set.
     */
    public final int changed2;
    /**
     * First mask. Bit 0 is set on replay, so 0 becomes 1 and 8 becomes 9.
     */
    public final int changed;

    /**
     * The three trailing ints map in order to changed, changed2 and changedBits.
     */
    public PrefixedNumericEditTextLambda(Modifier modifier, String label, boolean enabled, ViewState state, String hint, Regex pattern, boolean readOnly, String prefix, ProFieldInfoType infoType, Function1 onValueChange, String suffix, LayoutDirection layoutDirection, Function1 onFocusChange, int changed, int changed2, int changedBits) {
        this.modifier = modifier;
        this.label = label;
        this.enabled = enabled;
        this.state = state;
        this.hint = hint;
        this.pattern = pattern;
        this.readOnly = readOnly;
        this.prefix = prefix;
        this.infoType = infoType;
        this.onValueChange = onValueChange;
        this.suffix = suffix;
        this.layoutDirection = layoutDirection;
        this.onFocusChange = onFocusChange;
        this.changed = changed;
        this.changed2 = changed2;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // changedBits is passed raw, while changed and changed2 go through updateChangedFlags. The
        // parameter order must match PrefixedNumericEditText exactly, since both callbacks are
        // plain Function1 values and would compile even if swapped.
        PrefixedNumericEditTextKt.PrefixedNumericEditText(modifier, label, enabled, state, hint, pattern, readOnly, prefix, infoType, onValueChange, suffix, layoutDirection, onFocusChange, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed2), changedBits);
        return Unit.INSTANCE;
    }
}
