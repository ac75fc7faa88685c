/*
 * Two no-argument callbacks for the bots home screen, where the type of the target object depends
 * on the id. Id 0 checks the selected bot tab type of a BotsHomeUiModel, and any other id calls
 * into a NavHostController.
 */
package com.cytario.bot.presentation.home;

import androidx.navigation.NavHostController;

import com.cytario.services.bot.domain.entity.bots.BotType;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BotsHomeNavigationHandler implements Function0 {
    public final int actionId;
    /**
     * Cast separately in each branch, so pairing an id with the wrong kind of target throws
     * ClassCastException on invoke.
     */
    public final Object target;

    public BotsHomeNavigationHandler(Object obj, int i) {
        this.actionId = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                BotType botType = ((BotsHomeUiModel) this.target).selectedBotsTabType;
                // Tab types whose mapping entry is 1 to 4 do nothing and return Unit. Any other
                // entry throws NoWhenBranchMatchedException, and a null tab type fails at ordinal.
                switch (BotsHomeScreenKt.WhenMappings.$EnumSwitchMapping$0[botType.ordinal()]) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        return Unit.INSTANCE;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            default:
                ((NavHostController) this.target).i();
                return Unit.INSTANCE;
        }
    }
}
