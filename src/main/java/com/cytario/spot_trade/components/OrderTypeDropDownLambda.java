/*
 * Holds every argument of an order-type dropdown call so that the call can be replayed later.
 * invoke takes a Composer and an int, reads the int without using its value, and passes the stored
 * fields to OrderTypeSelectorDropDown. The stored changed mask gets its lowest bit set and then
 * goes through Compose's updateChangedFlags. The default mask is passed unchanged.
 */
package com.cytario.spot_trade.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OrderTypeDropDownLambda implements Function2 {
    public final boolean $enabled;
    public final boolean $expanded;
    /**
     * Index of the chosen order type, passed as the second argument to the dropdown.
     */
    public final int $selectedType;
    /**
     * Changed and default bit masks taken from the original call; invoke alters $$changed before
     * passing it and leaves $$default as it is.
     */
    public final int $$changed;
    public final int $$default;
    public final Function0 $onClear;
    public final Function0 $onDismiss;
    public final Function0 $onExpand;
    public final Function0 $onHelp;
    public final Function0 $onReset;
    public final Function1 $onSelect;
    public final Modifier $modifier;

    public OrderTypeDropDownLambda(Modifier modifier, int i, Function0 function0, Function0 function02, Function1 function1, Function0 function03, Function0 function04, boolean z, boolean z2, Function0 function05, int i2, int i3) {
        this.$modifier = modifier;
        this.$selectedType = i;
        this.$onExpand = function0;
        this.$onDismiss = function02;
        this.$onSelect = function1;
        this.$onClear = function03;
        this.$onReset = function04;
        this.$expanded = z;
        this.$enabled = z2;
        this.$onHelp = function05;
        this.$$changed = i2;
        this.$$default = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer; any other type fails this cast with a
        // ClassCastException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The arguments follow the constructor's parameter order exactly, so a new parameter must
        // go in the same position on both sides.
        OrderTypeSelectorDropDownKt.OrderTypeSelectorDropDown(this.$modifier, this.$selectedType, this.$onExpand, this.$onDismiss, this.$onSelect, this.$onClear, this.$onReset, this.$expanded, this.$enabled, this.$onHelp, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
