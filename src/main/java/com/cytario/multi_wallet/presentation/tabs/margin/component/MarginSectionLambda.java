/*
 * Holds the arguments for either marginActiveLoanSection or CategoriesChips and passes them on
 * when invoked with a Composer and an Integer. The constructor picks caseIndex. Inside invoke, the
 * untyped fields and onAction are cast back to the types of the chosen case.
 */
package com.cytario.multi_wallet.presentation.tabs.margin.component;

import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.cytario.core.ui.component.ViewState;
import com.cytario.price.presentation.markets.CategoriesChipsKt;
import com.cytario.price.presentation.markets.CategoryChip;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MarginSectionLambda implements Function2 {
    // 0 draws the active loan section, 1 draws the category chips
    public final int caseIndex;
    public final Modifier modifier;
    /**
     * first, second and third hold three Strings in case 0; in case 1 they hold the List, the
     * CategoryChip and the TextStyle.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * The only float in both constructors, passed through unchanged.
     */
    public final float spacing;
    /**
     * Holds a ViewState in case 0 and a PaddingValuesImpl in case 1.
     */
    public final Object state;
    /**
     * Typed as the Function base so it can hold a Function0 in case 0 and a Function1 in case 1;
     * invoke casts it to the matching kind.
     */
    public final Function onAction;

    public MarginSectionLambda(Modifier modifier, String str, String str2, String str3, float f, ViewState viewState, Function0 function0, int i) {
        this.caseIndex = 0;
        this.modifier = modifier;
        this.first = str;
        this.second = str2;
        this.third = str3;
        this.spacing = f;
        this.state = viewState;
        this.onAction = function0;
    }

    /**
     * Sets caseIndex to 1; f goes to spacing and the TextStyle goes to third, so the field layout
     * does not follow the parameter order.
     */
    public MarginSectionLambda(Modifier modifier, List list, CategoryChip categoryChip, float f, TextStyle textStyle, PaddingValuesImpl paddingValuesImpl, Function1 function1, int i) {
        this.caseIndex = 1;
        this.modifier = modifier;
        this.first = list;
        this.second = categoryChip;
        this.spacing = f;
        this.third = textStyle;
        this.state = paddingValuesImpl;
        this.onAction = function1;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (this.caseIndex) {
            case 0:
                Composer composer = (Composer) o;
                ((Integer) o2).getClass();
                MarginActiveLoanSectionKt.marginActiveLoanSection(this.modifier, (String) this.first, (String) this.second, (String) this.third, this.spacing, (ViewState) this.state, (Function0) this.onAction, composer, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            // Reached for every caseIndex except 0.
            default:
                Composer composer2 = (Composer) o;
                ((Integer) o2).getClass();
                CategoriesChipsKt.CategoriesChips(this.modifier, (List) this.first, (CategoryChip) this.second, this.spacing, (TextStyle) this.third, (PaddingValuesImpl) this.state, (Function1) this.onAction, composer2, RecomposeScopeImplKt.a(7));
                return Unit.INSTANCE;
        }
    }
}
