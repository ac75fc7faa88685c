/*
 * Zero-argument callback that writes to a Compose MutableState. Variant 0 flips a Boolean, and any
 * other variant sets the state to CreateAndRankingTabType.CREATE_BOTS.
 */
package com.cytario.bot.presentation.create.infinity_grid;

import androidx.compose.runtime.MutableState;

import com.cytario.bot.presentation.component.models.CreateAndRankingTabType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateToggleCallback implements Function0 {
    public final MutableState state;
    public final int variant;

    public StateToggleCallback(MutableState mutableState, int variant) {
        this.variant = variant;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                MutableState mutableState = this.state;
                // Requires the state to hold a non-null Boolean: null fails on unboxing and a
                // value of another type fails the cast; for example, false becomes true.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            default:
                this.state.setValue(CreateAndRankingTabType.CREATE_BOTS);
                return Unit.INSTANCE;
        }
    }
}
