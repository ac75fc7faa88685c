/*
 * Wraps a Function1 action sink as no-argument click callbacks for the spot grid details screen,
 * sending one fixed UiAction per call and returning Unit.
 */
package com.cytario.bot.presentation.details.spot_grid;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SpotGridBotsDetailsSheetHandler implements Function0 {
    /**
     * Ids 0 to 4 show the date selector, show the orders filter, load more, show the advance
     * settings sheet and cancel filters. Any other value, negatives included, copies the bot
     * identifier.
     */
    public final int actionId;
    /**
     * Called exactly once per invoke; this class keeps no state of its own.
     */
    public final Function1 onAction;

    public SpotGridBotsDetailsSheetHandler(int i, Function1 function1) {
        this.actionId = i;
        this.onAction = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                this.onAction.invoke(SpotGridBotsDetailsUiAction.ShowDateSelectorSettingsSheet.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.onAction.invoke(SpotGridBotsDetailsUiAction.ShowOrdersFilterSettingsSheet.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.onAction.invoke(SpotGridBotsDetailsUiAction.LoadMore.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                this.onAction.invoke(SpotGridBotsDetailsUiAction.ShowEditAdvanceSettingsSheet.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                this.onAction.invoke(SpotGridBotsDetailsUiAction.OnCancelFilters.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.onAction.invoke(SpotGridBotsDetailsUiAction.CopyBotIdentifier.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
