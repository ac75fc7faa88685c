/*
 * Lays out the investment portion content in a constraint layout, using the Modifier, profit
 * percent, texts and sizes captured by the constructor. On each call invoke either skips,
 * depending on the low bits of the Integer flags, or fetches a run of objects in a fixed order:
 * measurer, layout scope, boolean state, inline constraint set, a Unit state, measure policy, a
 * Function0 and a semantics Function1. Each object is created only when the value read equals the
 * empty sentinel. The policy and semantics objects are also rebuilt when their input checks report
 * a change.
 */
package com.cytario.bot.presentation.home.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.unit.Density;
import androidx.constraintlayout.compose.ConstraintLayoutScope;
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl;
import androidx.constraintlayout.compose.Measurer2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BotsInvestmentPortionContentLambda implements Function2 {
    public final float $gameIncome;
    public final String $gameSubtitle;
    public final float $height;
    public final Modifier $modifier;
    public final float $padding;
    public final long $profitPercent;
    public final String $profitPercentText;

    /**
     * The parameter order differs from the field order: j is the profit percent, str its text, f,
     * f2 and f3 the game income, height and padding, and str2 the game subtitle.
     */
    public BotsInvestmentPortionContentLambda(Modifier modifier, long j, String str, float f, float f2, float f3, String str2) {
        this.$modifier = modifier;
        this.$profitPercent = j;
        this.$profitPercentText = str;
        this.$gameIncome = f;
        this.$height = f2;
        this.$padding = f3;
        this.$gameSubtitle = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The layout is composed unless the low two bits equal 2. For example, flags 2 give 2 & 3
        // == 2 and take the else branch, while flags 3 or 0 enter here, and the low bit is passed
        // as the first argument.
        if (composer.q(intValue & 1, (intValue & 3) != 2)) {
            composer.N(-1003410150);
            composer.N(212064437);
            composer.H();
            Density density = (Density) composer.k(CompositionLocalsKt.h);
            Object measurerValue = composer.y();
            Composer.Companion.getClass();
            Composer$Companion$Empty$1 empty = Composer.Companion.b;
            // The measurer is built from the density read just above, and only when the slot is
            // empty, so a density read on a later call is not used once a measurer exists.
            if (measurerValue == empty) {
                measurerValue = new Measurer2(density);
                composer.r(measurerValue);
            }
            Measurer2 measurer2 = (Measurer2) measurerValue;
            Object scopeValue = composer.y();
            if (scopeValue == empty) {
                scopeValue = new ConstraintLayoutScope();
                composer.r(scopeValue);
            }
            ConstraintLayoutScope constraintLayoutScope = (ConstraintLayoutScope) scopeValue;
            Object stateValue = composer.y();
            if (stateValue == empty) {
                // Starts as false and is shared by the measure policy and the Function0 built
                // below.
                Object newState = SnapshotStateKt.h(Boolean.FALSE);
                composer.r(newState);
                stateValue = newState;
            }
            MutableState mutableState = (MutableState) stateValue;
            Object dslValue = composer.y();
            if (dslValue == empty) {
                dslValue = new ConstraintSetForInlineDsl(constraintLayoutScope);
                composer.r(dslValue);
            }
            ConstraintSetForInlineDsl constraintSetForInlineDsl = (ConstraintSetForInlineDsl) dslValue;
            Object remeasureValue = composer.y();
            if (remeasureValue == empty) {
                // This Unit-valued state goes to both the measure policy and the content lambda,
                // which ties the two together.
                remeasureValue = SnapshotStateKt.g(Unit.INSTANCE, SnapshotStateKt.i());
                composer.r(remeasureValue);
            }
            MutableState mutableState2 = (MutableState) remeasureValue;
            // The non-short-circuit | evaluates both checks on every call, even when the first
            // already reports a change.
            boolean policyInputsChanged = composer.A(measurer2) | composer.d(257);
            Object policyValue = composer.y();
            if (policyInputsChanged || policyValue == empty) {
                // The policy gets the same constant 257 that was checked above, along with both
                // states, the measurer and the constraint set.
                policyValue = new BotsInvestmentPortionItemKt$BotsInvestmentPortionItem_yrwZFoE$lambda$0$$inlined$ConstraintLayout$2(mutableState2, measurer2, constraintSetForInlineDsl, 257, mutableState);
                composer.r(policyValue);
            }
            MeasurePolicy measurePolicy = (MeasurePolicy) policyValue;
            Object invalidateValue = composer.y();
            if (invalidateValue == empty) {
                // This is never rebuilt for changed inputs because it captures only the boolean
                // state and the constraint set, which are also created only when their slots are
                // empty.
                invalidateValue = new BotsInvestmentPortionItemKt$BotsInvestmentPortionItem_yrwZFoE$lambda$0$$inlined$ConstraintLayout$3(mutableState, constraintSetForInlineDsl);
                composer.r(invalidateValue);
            }
            Function0 function0 = (Function0) invalidateValue;
            boolean measurerChanged = composer.A(measurer2);
            Object semanticsValue = composer.y();
            // It is rebuilt when the measurer check reports a change because this function
            // captures measurer2.
            if (measurerChanged || semanticsValue == empty) {
                semanticsValue = new BotsInvestmentPortionItemKt$BotsInvestmentPortionItem_yrwZFoE$lambda$0$$inlined$ConstraintLayout$4(measurer2);
                composer.r(semanticsValue);
            }
            Function1 function1 = (Function1) semanticsValue;
            // The captured modifier only gets the semantics function, while the other six captured
            // values go only into the content lambda, together with the Unit state, layout scope
            // and Function0.
            LayoutKt.a(SemanticsModifierKt.b(this.$modifier, false, function1), ComposableLambdaKt.c(1200550679, composer, new BotsInvestmentPortionItemKt$BotsInvestmentPortionItem_yrwZFoE$lambda$0$$inlined$ConstraintLayout$5(mutableState2, constraintLayoutScope, function0, this.$profitPercent, this.$profitPercentText, this.$gameIncome, this.$height, this.$padding, this.$gameSubtitle)), measurePolicy, composer, 48);
            composer.H();
        } else {
            // This path is taken when the flag check fails, and none of the remembered objects are
            // read on it.
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
