/*
 * Serves as a recompose lambda for two composables that share generic fields. The constructor
 * overload decides the mode and how each untyped field is cast back. The String overload sets mode
 * 0 and redraws UserClubInformation. The ViewState overload sets mode 1 and redraws
 * InsufficientBalanceSheet's DepositOptionItem. In both modes changedFlags gets bit 1 forced and
 * bitmask is passed as the defaults mask.
 */
package com.cytario.club.presentation.component;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.core.ui.component.ViewState;
import com.cytario.spot_trade.presentation.component.InsufficientBalanceSheetKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class UserClubInformationComposable implements Function2 {
    public final int mode;
    public final Modifier $modifier;
    public final int $value;
    public final int secondaryValue;
    /**
     * Holds the String text in mode 0 and the ViewState in mode 1.
     */
    public final Object value;
    /**
     * Holds a Function1 in mode 0 and a Function0 in mode 1.
     */
    public final Function onClick;
    /**
     * Holds an Arrangement.Horizontal in mode 0 and a Function2 content lambda in mode 1.
     */
    public final Object content;
    public final int changedFlags;
    public final int bitmask;

    /**
     * Sets mode 1. The two ints become $value and secondaryValue, in the same positions
     * DepositOptionItem expects.
     */
    public UserClubInformationComposable(Modifier modifier, int value, int secondaryValue, ViewState viewState, Function0 onClick, Function2 content, int changedFlags, int bitmask) {
        this.mode = 1;
        this.$modifier = modifier;
        this.$value = value;
        this.secondaryValue = secondaryValue;
        this.value = viewState;
        this.onClick = onClick;
        this.content = content;
        this.changedFlags = changedFlags;
        this.bitmask = bitmask;
    }

    /**
     * Sets mode 0. The text goes into the shared value field, and the arrangement goes into
     * content.
     */
    public UserClubInformationComposable(Modifier modifier, String text, int value, int secondaryValue, Function1 onClick, Arrangement.Horizontal content, int changedFlags, int bitmask) {
        this.mode = 0;
        this.$modifier = modifier;
        this.value = text;
        this.$value = value;
        this.secondaryValue = secondaryValue;
        this.onClick = onClick;
        this.content = content;
        this.changedFlags = changedFlags;
        this.bitmask = bitmask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Mode 0 casts value to String and content to Arrangement.Horizontal. Any other mode casts
        // them to ViewState and Function2, so a mismatch with the constructor used would throw
        // ClassCastException.
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                UserClubInformationKt.UserClubInformation(this.$modifier, (String) this.value, this.$value, this.secondaryValue, (Function1) this.onClick, (Arrangement.Horizontal) this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.bitmask);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                InsufficientBalanceSheetKt.DepositOptionItem(this.$modifier, this.$value, this.secondaryValue, (ViewState) this.value, (Function0) this.onClick, (Function2) this.content, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.bitmask);
                return Unit.INSTANCE;
        }
    }
}
