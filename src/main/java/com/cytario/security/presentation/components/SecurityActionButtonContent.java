/*
 * Composable callback shared by two constructors. The six-argument one fixes variant 0 and redraws
 * SecurityToggleItem; the five-argument one fixes variant 1 and redraws LotteryChanceActionButton.
 * Invoking it with a Composer passes the captured modifier, enabled flag, view state and click
 * handler to the chosen composable.
 */
package com.cytario.security.presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.club.presentation.tab.lottery.component.LotteryChanceActionButtonKt;
import com.cytario.core.ui.component.ViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SecurityActionButtonContent implements Function2 {
    // 0 renders the security toggle item, 1 the lottery chance action button.
    public final int variant;
    public final Modifier modifier;
    // Item argument for the toggle item, changed flags for the action button.
    public final int value;
    public final boolean enabled;
    public final ViewState viewState;
    public final Function0 onClick;

    /**
     * Sets variant 0 and keeps value as the toggle item's int argument; the trailing changed
     * parameter is not stored.
     */
    public SecurityActionButtonContent(Modifier modifier, int value, boolean enabled, ViewState viewState, Function0 onClick, int changed) {
        this.variant = 0;
        this.modifier = modifier;
        this.value = value;
        this.enabled = enabled;
        this.viewState = viewState;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0: {
                // For the toggle item the flags come from the constant 1 alone.
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                SecurityToggleItemKt.SecurityToggleItem(this.modifier, this.value, this.enabled, this.viewState, this.onClick, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                // For the action button the stored changed value is combined with 1; for example
                // changed 6 gives 6 | 1 = 7 before updateChangedFlags.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.value | 1);
                LotteryChanceActionButtonKt.LotteryChanceActionButton(this.modifier, this.enabled, this.viewState, this.onClick, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Sets variant 1 and stores changed in value, since this composable takes no separate int
     * argument.
     */
    public SecurityActionButtonContent(Modifier modifier, boolean enabled, ViewState viewState, Function0 onClick, int changed) {
        this.variant = 1;
        this.modifier = modifier;
        this.enabled = enabled;
        this.viewState = viewState;
        this.onClick = onClick;
        this.value = changed;
    }
}
