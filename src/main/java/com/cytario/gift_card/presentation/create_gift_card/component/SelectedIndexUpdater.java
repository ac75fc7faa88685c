/*
 * Maps an Integer position to the element stored at that position in values and passes that
 * element's int value to the shared MutableIntState through j. Both variants run identical code,
 * so the variant never changes the result.
 */
package com.cytario.gift_card.presentation.create_gift_card.component;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.collections.immutable.PersistentList;

public final class SelectedIndexUpdater implements Function1 {
    public final int variant;
    public final PersistentList values;
    public final MutableIntState selectedState;

    public SelectedIndexUpdater(PersistentList values, MutableIntState selectedState, int variant) {
        this.variant = variant;
        this.values = values;
        this.selectedState = selectedState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object index) {
        switch (this.variant) {
            case 0:
                // An index outside the range of values throws from get, and each element must be a
                // Number. For example, values [5, 10, 15] with index 1 passes 10.
                int intValue = ((Number) this.values.get(((Integer) index).intValue())).intValue();
                MutableIntState mutableIntState = this.selectedState;
                mutableIntState.j(intValue);
                return Unit.INSTANCE;
            default:
                int intValue2 = ((Number) this.values.get(((Integer) index).intValue())).intValue();
                MutableIntState mutableIntState2 = this.selectedState;
                mutableIntState2.j(intValue2);
                return Unit.INSTANCE;
        }
    }
}
