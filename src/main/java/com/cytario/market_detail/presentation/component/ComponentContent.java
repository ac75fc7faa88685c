/*
 * Lets Compose run one of two composables again with the same captured modifier, two strings and
 * gray-background flag when its scope recomposes. The constructor's parameter order fixes kind:
 * String, String, boolean gives the reminder row, while String, boolean, String gives the orders
 * top section. invoke casts the composer, forwards the fields in one fixed order to whichever
 * function kind selects, and returns Unit.
 */
package com.cytario.market_detail.presentation.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.market_detail.presentation.component.ProEachMarketOrdersTopSectionKt;
import com.cytario.reminder.presentation.reminders.component.ReminderChildItemKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recompose callback shared by two composables; the constructor used picks which one is called again.
public final class ComponentContent implements Function2 {
    // 0 for the orders top section, any other value for the reminder row
    public final int kind;
    /**
     * Passed unchanged to either composable; all fields are final, so a recompose redraws exactly
     * the values captured at construction.
     */
    public final Modifier modifier;
    public final String primaryText;
    public final String secondaryText;
    public final boolean isGrayBackground;

    /**
     * Chosen when the boolean is the last value argument, e.g. new ComponentContent(m, "A", "B",
     * true, 0) sets kind 1 and later draws ReminderInfoRow; swapping the String and boolean
     * positions at a call site switches the target.
     */
    public ComponentContent(Modifier modifier, String primaryText, String secondaryText, boolean isGrayBackground, int changed) {
        this.kind = 1;
        this.modifier = modifier;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.isGrayBackground = isGrayBackground;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    // The changed mask for this call comes from the constant 385 sent through
                    // updateChangedFlags, not from changedArg.
                    ProEachMarketOrdersTopSectionKt.OrdersTopSection(RecomposeScopeImplKt.updateChangedFlags(385), composer, this.modifier, this.primaryText, this.secondaryText, this.isGrayBackground);
                    break;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    // This branch sends the constant 1 through updateChangedFlags instead, with
                    // the same argument order as the other branch.
                    ReminderChildItemKt.ReminderInfoRow(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.modifier, this.primaryText, this.secondaryText, this.isGrayBackground);
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    /**
     * Chosen when the boolean sits between the two strings, e.g. new ComponentContent(m, "A",
     * true, "B", 0) sets kind 0 and later draws OrdersTopSection.
     */
    public ComponentContent(Modifier modifier, String primaryText, boolean isGrayBackground, String secondaryText, int changed) {
        this.kind = 0;
        this.modifier = modifier;
        this.primaryText = primaryText;
        this.isGrayBackground = isGrayBackground;
        this.secondaryText = secondaryText;
    }
}
