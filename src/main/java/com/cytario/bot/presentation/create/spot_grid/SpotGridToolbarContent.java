/*
 * Toolbar slot content for the spot grid creation screen. It draws CreateBotsScreensToolbar for
 * BotType.SPOT_GRID, passing a back action bound to the stored NavHostController plus the stored
 * action handler and trailing-click callback.
 */
package com.cytario.bot.presentation.create.spot_grid;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import com.cytario.bot.presentation.component.CreateBotsScreensToolbarKt;
import com.cytario.services.bot.domain.entity.bots.BotType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SpotGridToolbarContent implements Function3 {
    public final Function0 onTrailingClick;
    public final Function1 onAction;
    public final NavHostController navController;

    public SpotGridToolbarContent(NavHostController navController, Function1 onAction, Function0 onTrailingClick) {
        this.navController = navController;
        this.onAction = onAction;
        this.onTrailingClick = onTrailingClick;
    }

    /**
     * The first argument is never read, the second must be a Composer and the third an Integer.
     * The toolbar is drawn on every call, with no skip check.
     */
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        ((Integer) obj3).getClass();
        // Remembered back action, recreated when the nav controller changes.
        boolean navControllerChanged = composer.A(this.navController);
        Object onBack = composer.y();
        Object empty = Composer.Companion.b;
        if (navControllerChanged || onBack == empty) {
            // Variant 0 makes the action call i() on the nav controller when it is invoked.
            onBack = new SpotGridBackOrInvokeAction(this.navController, 0);
            composer.r(onBack);
        }
        CreateBotsScreensToolbarKt.CreateBotsScreensToolbar(null, BotType.SPOT_GRID, (Function0) onBack, this.onAction, this.onTrailingClick, composer, 48);
        return Unit.INSTANCE;
    }
}
