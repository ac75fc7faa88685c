/*
 * A recompose callback that calls AssetAllocationItem again with every argument captured at
 * construction, plus the composer supplied on each call. The integer second argument is only
 * type-checked, and the flags come from the stored changed value instead.
 */
package com.cytario.multi_wallet.presentation.tabs.component;

import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AssetsAllocationFlowRowLambda implements Function2 {
    public final FlowRowScope scope;
    public final Modifier modifier;
    public final boolean selected;
    public final boolean enabled;
    public final String label;
    public final String value;
    public final long color;
    public final Function0 onClick;
    /**
     * Bit 0 is forced on before updateChangedFlags runs. For example, a stored 4 becomes 5, and 5
     * stays 5.
     */
    public final int changed;
    /**
     * This is passed through unaltered as the last argument.
     */
    public final int changedBits;

    public AssetsAllocationFlowRowLambda(FlowRowScope scope, Modifier modifier, boolean selected, boolean enabled, String label, String value, long color, Function0 onClick, int changed, int changedBits) {
        this.scope = scope;
        this.modifier = modifier;
        this.selected = selected;
        this.enabled = enabled;
        this.label = label;
        this.value = value;
        this.color = color;
        this.onClick = onClick;
        this.changed = changed;
        this.changedBits = changedBits;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int a = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AssetsAllocationSectionKt.AssetAllocationItem(this.scope, this.modifier, this.selected, this.enabled, this.label, this.value, this.color, this.onClick, composer, a, this.changedBits);

        return Unit.INSTANCE;
    }
}
