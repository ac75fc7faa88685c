/*
 * Keeps two NavHostControllers, a State, a Flow, an action handler and a changed-flags int. On
 * invoke it forwards them to the coins-list, history or investment-result content composable
 * picked by variant, and it works the flags out from the stored int rather than from the incoming
 * argument.
 */
package com.cytario.dual_investment.presentation.conslist;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.navigation.NavHostController;

import com.cytario.dual_investment.presentation.history.HistoryScreenKt;
import com.cytario.dual_investment.presentation.invsetmentResult.InvestmentResultScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

// Recomposes one of three screens with the same captured arguments
public final class ScreenDispatchContent implements Function2 {
    public final NavHostController navController;
    public final NavHostController secondNavController;
    public final State state;
    public final Flow flow;
    public final Function1 onAction;
    /**
     * Flags captured when the object is built; each invoke ORs in 1 before calling
     * updateChangedFlags, so 6 becomes 7 and 7 stays 7.
     */
    public final int changed;
    public final int variant;

    /**
     * The last argument becomes variant, and the int before it becomes changed.
     */
    public ScreenDispatchContent(NavHostController navHostController, NavHostController navHostController2, State state, Flow flow, Function1 function1, int i, int i2) {
        this.variant = i2;
        this.navController = navHostController;
        this.secondNavController = navHostController2;
        this.state = state;
        this.flow = flow;
        this.onAction = function1;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // obj2 is unboxed but its value is thrown away; a second argument that is not an
                // Integer still fails the cast.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CoinsListScreenKt.CoinsListScreenContent(this.navController, this.secondNavController, this.state, this.flow, this.onAction, composer, changedFlags);
                return Unit.INSTANCE;
            // Same arguments and flag rule as variant 0, sent to HistoryScreenContent.
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                HistoryScreenKt.HistoryScreenContent(this.navController, this.secondNavController, this.state, this.flow, this.onAction, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Any variant other than 0 or 1 ends up here and shows InvestmentResultContent.
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                InvestmentResultScreenKt.InvestmentResultContent(this.navController, this.secondNavController, this.state, this.flow, this.onAction, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
