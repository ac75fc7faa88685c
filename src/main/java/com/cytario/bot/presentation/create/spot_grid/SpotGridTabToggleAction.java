/*
 * Zero-argument callback that writes to one MutableState: variant 0 selects the CREATE_BOTS tab,
 * and any other variant inverts a stored Boolean.
 */
package com.cytario.bot.presentation.create.spot_grid;

import androidx.compose.runtime.MutableState;

import com.cytario.bot.presentation.component.models.CreateAndRankingTabType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SpotGridTabToggleAction implements Function0 {
    public final int variant;
    /**
     * For variants other than 0 it must hold a non-null Boolean, or the cast or unboxing in invoke
     * throws.
     */
    public final MutableState state;

    public SpotGridTabToggleAction(MutableState state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.state.setValue(CreateAndRankingTabType.CREATE_BOTS);
                break;
            default:
                // Flips the boolean held by the state.
                MutableState mutableState = this.state;
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                break;
        }
        return Unit.INSTANCE;
    }
}
