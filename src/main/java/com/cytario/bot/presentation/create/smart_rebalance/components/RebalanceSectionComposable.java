/*
 * Stores five loosely typed arguments and two integers. When invoked with a composer, it forwards
 * them to one of five composables chosen by kind: a market allocation row, an online video player
 * dialog, an investment coins bottom sheet, a dual investment video guide and a spot order card.
 * Each branch casts first, second, third, handler and extra to its target's parameter types, so
 * callers must supply that kind's types in that order. The roles of number and flags also shift
 * with the kind, as the branches show.
 */
package com.cytario.bot.presentation.create.smart_rebalance.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import com.cytario.core.ui.component.OnlineVideoPlayerDialogKt;
import com.cytario.dual_investment.core.bottomSheet.InvestmentCoinsBottomSheetKt;
import com.cytario.dual_investment.presentation.sheets.videoGuide.DualInvestmentVideoGuideSheetKt;
import com.cytario.orders.core.SpotHistoryContainerKt;
import com.cytario.pro.markets.domain.entity.MarketListItem;
import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotOrder;
import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotTradeTab;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

public final class RebalanceSectionComposable implements Function2 {
    // Selects which composable this instance renders.
    public final int kind;
    public final int number;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Function handler;
    public final Object extra;
    public final int flags;

    /**
     * Builds kind 0 with parameter types matching the market allocation row. Its flags later reach
     * RecomposeScopeImplKt.a with the lowest bit set.
     */
    public RebalanceSectionComposable(int number, MarketListItem first, Function2 second, Function2 third, Function1 handler, Function1 extra, int flags) {
        this.kind = 0;
        this.number = number;
        this.first = first;
        this.second = second;
        this.third = third;
        this.handler = handler;
        this.extra = extra;
        this.flags = flags;
    }

    /**
     * Builds kind 1 for the video player dialog from three strings, a one-argument handler and a
     * no-argument extra callback.
     */
    public RebalanceSectionComposable(int number, String first, String second, String third, Function1 handler, Function0 extra, int i, int flags) {
        this.kind = 1;
        this.number = number;
        this.first = first;
        this.second = second;
        this.third = third;
        this.handler = handler;
        this.extra = extra;
        this.flags = flags;
    }

    /**
     * Accepts any kind. Its parameter order differs from the other two constructors: number and
     * flags come after extra.
     */
    public RebalanceSectionComposable(Object first, Object second, Object third, Function handler, Object extra, int number, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.handler = handler;
        this.extra = extra;
        this.number = number;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int a = RecomposeScopeImplKt.a(this.flags | 1);
                MarketRebalanceSectionKt.MarketAllocationRow(this.number, (MarketListItem) this.first, (Function2) this.second, (Function2) this.third, (Function1) this.handler, (Function1) this.extra, composer, a);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // This branch passes flags as a separate last argument. RecomposeScopeImplKt.a
                // gets the fixed 24577, not a value derived from number or flags.
                OnlineVideoPlayerDialogKt.OnlineVideoPlayerDialog(this.number, (String) this.first, (String) this.second, (String) this.third, (Function1) this.handler, (Function0) this.extra, composer2, RecomposeScopeImplKt.a(24577), this.flags);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                // Here number is an ordinary bottom sheet argument placed after extra, and flags
                // with bit 0 set goes to RecomposeScopeImplKt.a.
                InvestmentCoinsBottomSheetKt.BottomSheetContent((State) this.first, (Flow) this.second, (Function0) this.third, (Function1) this.handler, (String) this.extra, this.number, composer3, RecomposeScopeImplKt.a(this.flags | 1));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                // For kind 3 and the default branch the roles swap: number with bit 0 set goes to
                // RecomposeScopeImplKt.a, and flags is passed last.
                DualInvestmentVideoGuideSheetKt.DualInvestmentVideoGuideContent((NavHostController) this.first, (State) this.second, (Flow) this.third, (Function1) this.handler, (Function0) this.extra, composer4, RecomposeScopeImplKt.a(this.number | 1), this.flags);
                return Unit.INSTANCE;
            default:
                Composer composer5 = (Composer) obj;
                ((Number) obj2).intValue();
                // Any kind above 3 ends here and draws the order card. Modifier, order and tab
                // come from first, second and third, and both callbacks take no arguments.
                SpotHistoryContainerKt.OrderItemCard((Modifier) this.first, (SpotOrder) this.second, (SpotTradeTab) this.third, (Function0) this.handler, (Function0) this.extra, composer5, RecomposeScopeImplKt.a(this.number | 1), this.flags);
                return Unit.INSTANCE;
        }
    }
}
