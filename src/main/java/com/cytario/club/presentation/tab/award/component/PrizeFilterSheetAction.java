/*
 * Zero-argument callback whose id decides how it casts and uses its two captured Objects, then
 * always returns Unit.
 */
package com.cytario.club.presentation.tab.award.component;

import com.cytario.club.presentation.tab.award.PrizeSort;
import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class PrizeFilterSheetAction implements Function0 {
    public final int id;
    public final Object receiver;
    /**
     * Ids 0 and 1 need receiver to be a CoroutineScope and argument a BottomSheetState; every
     * other id needs receiver to be a Function1 and argument a PrizeSort or null.
     */
    public final Object argument;

    public PrizeFilterSheetAction(int n, Object object, Object object2) {
        this.id = n;
        this.receiver = object;
        this.argument = object2;
    }

    @Override
    public final Object invoke() {
        switch(this.id) {
        default: {
            ((Function1)this.receiver).invoke((PrizeSort)this.argument);
            break;
        }
        case 1: {
            // Ids 1 and 0 differ only in which PrizeFilterRowKt lambda class wraps the sheet
            // state; each call builds a new instance with a null second argument.
            BuildersKt.c((CoroutineScope)this.receiver, null, null, new PrizeFilterRowKt$PrizeFilterRow$2$2$1$1((BottomSheetState)this.argument, null), 3);
            break;
        }
        case 0: {
            BuildersKt.c((CoroutineScope)this.receiver, null, null, new PrizeFilterRowKt$PrizeFilterRow$1$1$1$1((BottomSheetState)this.argument, null), 3);
            break;
        }
        }
        return Unit.INSTANCE;
    }
}
