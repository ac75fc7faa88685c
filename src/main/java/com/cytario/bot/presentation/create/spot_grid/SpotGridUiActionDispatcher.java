/*
 * Zero-argument callback that sends one fixed spot-grid UI action to a stored handler and returns
 * Unit.INSTANCE.
 */
package com.cytario.bot.presentation.create.spot_grid;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SpotGridUiActionDispatcher implements Function0 {
    /**
     * Values 0 to 3 select copy-to-create, balance fetch, deposit click and the entry-amount
     * toggle. Every other value, negatives included, sends the profit-and-loss toggle.
     */
    public final int variant;
    /**
     * Receives the object read from the chosen action's instance field on each call.
     */
    public final Function1 onAction;

    public SpotGridUiActionDispatcher(int variant, Function1 onAction) {
        this.variant = variant;
        this.onAction = onAction;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.onAction.invoke(CreateSpotGridBotUiAction.ChangeStateFromCopyToCreate.instance);
                break;
            case 1:
                this.onAction.invoke(CreateSpotGridBotUiAction.GetUserBalance.instance);
                break;
            case 2:
                this.onAction.invoke(CreateSpotGridBotUiAction.DepositButtonClicked.instance);
                break;
            case 3:
                this.onAction.invoke(CreateSpotGridBotUiAction.ToggleEntryAmountSettingAvailability.instance);
                break;
            default:
                this.onAction.invoke(CreateSpotGridBotUiAction.ToggleProfitAndLossSettingAvailability.instance);
                break;
        }
        return Unit.INSTANCE;
    }
}
