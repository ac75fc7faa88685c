/*
 * Compose restart lambda that redraws either EmptyAddressBookView or filterChip. Kind 0 comes from
 * the constructor that takes the modifier first and calls EmptyAddressBookView; kind 1 comes from
 * the one that takes the text first and calls filterChip. Both forward the captured modifier,
 * text, action and changed value.
 */
package com.cytario.security.presentation.components.addressBookChooser;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.dual_investment.presentation.components.InvestmentFilterRowKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FilterRowLambda implements Function2 {
    // Selects which composable this restart lambda calls
    public final int kind;
    public final Modifier modifier;
    public final String text;
    public final Function0 action;
    public final int changed;

    public FilterRowLambda(String text, Function0 action, Modifier modifier, int changed) {
        this.kind = 1;
        this.text = text;
        this.action = action;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        int kind = this.kind;
        Composer composer = (Composer) composerObject;
        ((Integer) flagsObject).getClass();
        switch (kind) {
            case 0:
                Modifier modifier = this.modifier;
                // Sets bit 0 of the captured changed value before updateChangedFlags, so a
                // captured value of 6 is passed as 7; both kinds make the same adjustment.
                AddressBookChooserSheetKt.EmptyAddressBookView(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, modifier, this.text, this.action);
                break;
            default:
                InvestmentFilterRowKt.filterChip(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, this.modifier, this.text, this.action);
                break;
        }
        return Unit.INSTANCE;
    }

    public FilterRowLambda(Modifier modifier, String text, Function0 action, int changed) {
        this.kind = 0;
        this.modifier = modifier;
        this.text = text;
        this.action = action;
        this.changed = changed;
    }
}
