/*
 * Stores the arguments of one of two sheet composables so that composable can be called again with
 * a Composer. Each constructor writes into the same generic slots and sets caseIndex. invoke casts
 * the slots back to the types that constructor took and forwards them to DualInvestmentFAQSheet or
 * BotsFilterSheet, along with the adjusted changed mask and the unchanged defaults mask.
 */
package com.cytario.dual_investment.presentation.sheets.faq;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.navigation.NavHostController;

import com.cytario.orders.core.BotsFilterSheetKt;
import com.cytario.services.bot.domain.entity.botHistory.BotOrderStatusType;
import com.cytario.services.bot.domain.entity.botHistory.BotOrderType;
import com.cytario.services.bot.domain.entity.botHistory.BotTabType;
import com.cytario.services.bot.domain.entity.botHistory.OrdersBotType;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.Flow;

// Composable recompose lambda shared by two sheets; caseIndex selects which one is redrawn.
public final class SheetContentLambda implements Function2 {

    /**
     * 0 means DualInvestmentFAQSheet and 1 means BotsFilterSheet; any other value makes invoke
     * call neither.
     */
    public final int caseIndex;
    /**
     * Slots whose type depends on caseIndex: case 0 holds the nav controller, state, flow and
     * action callback; case 1 holds the order, bot, status and tab types.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Case 0 keeps a third Function0 here; case 1 keeps the Function3 apply callback.
     */
    public final Function extraFunction;
    public final Function0 firstAction;
    public final Function0 secondAction;
    /**
     * This mask is passed on after bit 0 is OR-ed in, so 6 becomes 7 before updateChangedFlags;
     * defaults is forwarded as stored.
     */
    public final int changed;
    public final int defaults;

    public SheetContentLambda(BotOrderType orderType, OrdersBotType botType, BotOrderStatusType statusType, BotTabType tabType, Function3 onApply, Function0 firstAction, Function0 secondAction, int changed, int defaults) {
        caseIndex = 1;
        first = orderType;
        second = botType;
        third = statusType;
        fourth = tabType;
        extraFunction = onApply;
        this.changed = changed;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.defaults = defaults;
    }

    public SheetContentLambda(NavHostController navController, State state, Flow flow, Function1 onAction, Function0 firstAction, Function0 secondAction, Function0 thirdAction, int changed, int defaults) {
        caseIndex = 0;
        this.first = navController;
        this.second = state;
        this.third = flow;
        this.fourth = onAction;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.extraFunction = thirdAction;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Both branches cast p0 to Composer and unbox p1 only as an Integer check, then discard
        // it; the flags passed on come from the stored fields.
        switch (caseIndex) {
            case 0:
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                int i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DualInvestmentFAQSheetKt.DualInvestmentFAQSheet((NavHostController) this.first, (State) this.second, (Flow) this.third, (Function1) this.fourth, this.firstAction, this.secondAction, (Function0) this.extraFunction, composer, i, this.defaults);
                break;
            case 1:
                Composer composer2 = (Composer) p0;
                ((Integer) p1).intValue();
                int j = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                BotsFilterSheetKt.BotsFilterSheet((BotOrderType) this.first, (OrdersBotType) this.second, (BotOrderStatusType) this.third, (BotTabType) this.fourth, (Function3) this.extraFunction, this.firstAction, this.secondAction, composer2, j, this.defaults);
        }
        return Unit.INSTANCE;
    }
}
