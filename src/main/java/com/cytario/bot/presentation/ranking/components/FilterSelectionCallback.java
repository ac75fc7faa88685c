/*
 * Binds a filter value and a one-argument callback into a no-argument Function0, so a filter
 * option can be given a ready-made click handler that reports its own value.
 */
package com.cytario.bot.presentation.ranking.components;

import com.cytario.services.bot.domain.entity.bots.rating.RatingBotActiveTimeFilterType;
import com.cytario.services.bot.domain.entity.bots.rating.RatingBotsProfitFilterType;
import com.cytario.services.bot.domain.entity.bots.rating.RatingBotsSortType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FilterSelectionCallback implements Function0 {
    public final int action;
    /**
     * Must match the type the action code expects: the cast runs in invoke, so a mismatch throws
     * ClassCastException there rather than in the constructor.
     */
    public final Enum value;
    public final Function1 onSelect;

    public FilterSelectionCallback(Function1 function1, Enum value, int action) {
        this.action = action;
        this.onSelect = function1;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // The action code tells which filter type the selected value belongs to
        switch (this.action) {
            case 0:
                this.onSelect.invoke((RatingBotsSortType) this.value);
                break;
            case 1:
                this.onSelect.invoke((RatingBotsProfitFilterType) this.value);
                break;
            // Code 2 and any other value treat the stored value as an active time filter.
            default:
                this.onSelect.invoke((RatingBotActiveTimeFilterType) this.value);
                break;
        }
        return Unit.INSTANCE;
    }
}
