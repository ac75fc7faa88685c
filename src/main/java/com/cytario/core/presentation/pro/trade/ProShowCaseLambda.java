/*
 * Captures every argument of ProShowCaseContentKt.ProShowCaseBalloonContent so the balloon can be
 * drawn again from a Function2 that receives only a Composer and an Integer. The constructor
 * stores the values, and invoke passes them back in the same order with the given Composer in
 * place of changed, then returns Unit.
 */
package com.cytario.core.presentation.pro.trade;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProShowCaseLambda implements Function2 {
    public final Modifier modifier;
    public final int index;
    public final int changed;
    public final int defaults;
    public final int total;
    public final int titleRes;
    public final int messageRes;
    public final Function0 onNext;
    public final Function0 onPrevious;
    public final Function0 onClose;

    public ProShowCaseLambda(Modifier modifier, int index, int total, int titleRes, int messageRes, Function0 onNext, Function0 onPrevious, Function0 onClose, int changed, int defaults) {
        this.modifier = modifier;
        this.index = index;
        this.total = total;
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        this.onNext = onNext;
        this.onPrevious = onPrevious;
        this.onClose = onClose;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // changed | 1 sets the lowest bit of the stored mask before updateChangedFlags adjusts it:
        // a stored 4 is handed over as updateChangedFlags(5). defaults is forwarded unchanged.
        ProShowCaseContentKt.ProShowCaseBalloonContent(this.modifier, this.index, this.total, this.titleRes, this.messageRes, this.onNext, this.onPrevious, this.onClose, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
