/*
 * Renders the smart rebalance creation toolbar as a three-argument composable lambda taking the UI
 * model, the composer and an integer. It stores a navigation callback built from the nav
 * controller. It passes that callback, with the stored action and click callbacks, to
 * CreateBotsScreensToolbar for the smart rebalance bot type.
 */
package com.cytario.bot.presentation.create.smart_rebalance;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import com.cytario.bot.presentation.component.CreateBotsScreensToolbarKt;
import com.cytario.bot.presentation.create.martingle.MartingaleNavigationAction;
import com.cytario.services.bot.domain.entity.bots.BotType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SmartReBalanceToolbarContent implements Function3 {

    public final NavHostController navController;
    public final Function1 onAction;
    public final Function0 onClick;

    public SmartReBalanceToolbarContent(NavHostController navHostController, Function1 function1, Function0 function0) {
        this.navController = navHostController;
        this.onAction = function1;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        CreateSmartReBalanceUiModel createSmartReBalanceUiEvent = (CreateSmartReBalanceUiModel) obj;
        Composer composer = (Composer) obj2;
        ((Integer) obj3).getClass();
        BotType botType = BotType.SMART_REBALANCE;
        boolean changed = composer.A(this.navController);
        Object remembered = composer.y();
        Object empty = Composer.Companion.b;
        // Create and remember the navigation callback when the controller changed or nothing is remembered yet.
        if (changed || remembered == empty) {
            // Variant 1 of MartingaleNavigationAction is built here, so this toolbar reuses the
            // Martingale navigation callback type with the smart rebalance controller.
            remembered = new MartingaleNavigationAction(this.navController, 1);
            composer.r(remembered);
        }
        // Passes null as the first argument and 48 as the last, with onAction and onClick
        // forwarded unchanged.
        CreateBotsScreensToolbarKt.CreateBotsScreensToolbar(null, botType, (Function0) remembered, this.onAction, this.onClick, composer, 48);
        return Unit.INSTANCE;
    }
}
