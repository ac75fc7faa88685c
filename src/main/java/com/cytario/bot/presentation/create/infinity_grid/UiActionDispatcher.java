/*
 * Maps a variant code to one CreateInfinityGridBotUiAction singleton and passes it to onAction.
 * Code 0 toggles the entry amount setting, 1 toggles the profit and loss setting, 2 changes from
 * copy to create, 3 requests the user balance, and any other value reports a deposit click. The
 * result of onAction is discarded and Unit is returned.
 */
package com.cytario.bot.presentation.create.infinity_grid;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class UiActionDispatcher implements Function0 {
    public final Function1 onAction;
    public final int variant;

    /**
     * Unlike the sibling callbacks, this constructor takes the variant as its first argument.
     */
    public UiActionDispatcher(int variant, Function1 onAction) {
        this.variant = variant;
        this.onAction = onAction;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.onAction.invoke(CreateInfinityGridBotUiAction.ToggleEntryAmountSettingAvailability.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.onAction.invoke(CreateInfinityGridBotUiAction.ToggleProfitAndLossSettingAvailability.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.onAction.invoke(CreateInfinityGridBotUiAction.ChangeStateFromCopyToCreate.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                this.onAction.invoke(CreateInfinityGridBotUiAction.GetUserBalance.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.onAction.invoke(CreateInfinityGridBotUiAction.DepositButtonClicked.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
