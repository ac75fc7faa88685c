/*
 * Re-invokes GiftHistoryInfoRow with the modifier, index, enabled flag, select callback and title
 * captured at construction, using the Composer that arrives as the first invoke argument. The
 * stored default bits are passed through unchanged. The stored changed bits are adjusted before
 * the call.
 */
package com.cytario.gift_card.presentation.receive_gift_card.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GiftHistoryInfoRowContent implements Function2 {
    public final Modifier modifier;
    public final int index;
    public final boolean enabled;
    public final Function1 onSelect;
    public final String title;
    public final int changedBits;
    public final int defaultBits;

    public GiftHistoryInfoRowContent(Modifier modifier, int index, boolean enabled, Function1 onSelect, String title, int changedBits, int defaultBits) {
        this.modifier = modifier;
        this.index = index;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.title = title;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Bit 1 is set before updateChangedFlags runs. For example, changedBits 6 becomes 7 and
        // changedBits 7 stays 7.
        GiftHistoryInfoRowKt.GiftHistoryInfoRow(modifier, index, enabled, onSelect, title, composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1), defaultBits);
        return Unit.INSTANCE;
    }
}
