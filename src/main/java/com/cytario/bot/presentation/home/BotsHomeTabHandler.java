/*
 * Single-argument callbacks for the bots home tabs, each taking an Integer index. Id 0 returns a
 * key for an item in the selected list, and other ids turn a tab index into a ChangeSelectedBotTab
 * action.
 */
package com.cytario.bot.presentation.home;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.cytario.services.bot.domain.entity.bots.BotType;
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBot;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BotsHomeTabHandler implements Function1 {
    public final int actionId;
    public final Object target;

    public BotsHomeTabHandler(Object obj, int i) {
        this.actionId = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.actionId) {
            case 0:
                BotsHomeUiModel botsHomeUiModel = (BotsHomeUiModel) this.target;
                int intValue = (Integer) obj;
                SnapshotStateList snapshotStateList = botsHomeUiModel.getSelectedPagingState().items;
                // Example: with three items, index 1 gives the customId of the item at position 1.
                // Index 3, or any index on an empty list, gives a fresh random UUID that differs
                // on each call.
                return (snapshotStateList.isEmpty() || intValue >= snapshotStateList.size()) ? UUID.randomUUID() : ((ProfitableBot) snapshotStateList.get(intValue)).customId;
            default:
                Function1 function1 = (Function1) this.target;
                int intValue2 = (Integer) obj;
                // fromIndex decides which BotType the index maps to; the result goes straight into
                // the action sent through the target callback.
                BotType botType = BotType.Companion.fromIndex(intValue2);
                function1.invoke(new BotsHomeUiAction.ChangeSelectedBotTab(botType));
                return Unit.INSTANCE;
        }
    }
}
