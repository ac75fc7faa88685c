/*
 * Restart lambda for the SpotTradeScreen composable. It holds every argument of one call, and when
 * invoked with a Composer it calls SpotTradeScreen again with the same navigation controller,
 * result recipients, actions, strings, content and view model. Only the Composer comes from the
 * invocation; the flags are derived from the stored changed value.
 */
package com.cytario.spot_trade.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import com.cytario.core.navigation.ResultRecipient;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SpotTradeScreenWrapper implements Function2 {
    public final NavHostController navController;
    public final ResultRecipient firstRecipient;
    public final ResultRecipient secondRecipient;
    public final Function0 firstAction;
    public final String firstValue;
    public final String secondValue;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final Function0 fourthAction;
    public final Function1 onSelectionChanged;
    public final Function2 content;
    public final SpotTradeViewModel viewModel;
    /**
     * Flags from the original call; they are never passed on as they are, because bit 0 is forced
     * on first.
     */
    public final int changed;

    public SpotTradeScreenWrapper(NavHostController navController, ResultRecipient firstRecipient, ResultRecipient secondRecipient, Function0 firstAction, String firstValue, String secondValue, Function0 secondAction, Function0 thirdAction, Function0 fourthAction, Function1 onSelectionChanged, Function2 content, SpotTradeViewModel viewModel, int changed) {
        this.navController = navController;
        this.firstRecipient = firstRecipient;
        this.secondRecipient = secondRecipient;
        this.firstAction = firstAction;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.onSelectionChanged = onSelectionChanged;
        this.content = content;
        this.viewModel = viewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // OR-ing in 1 sets the lowest bit, so stored flags of 6 become 7 before
        // RecomposeScopeImplKt.updateChangedFlags turns them into the flags for this call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SpotTradeScreenKt.SpotTradeScreen(navController, firstRecipient, secondRecipient, firstAction, firstValue, secondValue, secondAction, thirdAction, fourthAction, onSelectionChanged, content, viewModel, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
