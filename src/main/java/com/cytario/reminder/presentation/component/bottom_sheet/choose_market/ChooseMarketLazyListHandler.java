/*
 * Function0 whose target type depends on kind. Kind 0 returns target.i.a() on a LazyListState.
 * Kind 1 returns the indexes of the items from target.j().i(). Any other kind sends GetMarkets to
 * target as a Function1 and returns Unit.
 */
package com.cytario.reminder.presentation.component.bottom_sheet.choose_market;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListState;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ChooseMarketLazyListHandler implements Function0 {
    public final int kind;
    /**
     * Must be a LazyListState for kinds 0 and 1 and a Function1 otherwise, or the cast throws
     * ClassCastException.
     */
    public final Object target;

    public ChooseMarketLazyListHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                return ((LazyListState) target).i.a();
            case 1:
                Iterable iterable = ((LazyListState) target).j().i();
                // The starting capacity is the source's size when it is a Collection, otherwise
                // 10.
                ArrayList indexes = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    indexes.add(Integer.valueOf(((LazyListItemInfo) it.next()).getIndex()));
                }
                return indexes;
            default:
                ((Function1) target).invoke(ChooseMarketBottomSheetUiActions.GetMarkets.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
