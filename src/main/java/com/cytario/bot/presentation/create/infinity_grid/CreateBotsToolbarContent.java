/*
 * Supplies the toolbar content of the infinity grid bot creation screen as a three-argument
 * composable function. It remembers one NavigationCallback wrapping the NavHostController across
 * invocations. It passes that callback, together with onAction and onBack, to
 * CreateBotsScreensToolbar with the type fixed to BotType.INFINITY_GRID.
 */
package com.cytario.bot.presentation.create.infinity_grid;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import com.cytario.bot.presentation.component.CreateBotsScreensToolbarKt;
import com.cytario.services.bot.domain.entity.bots.BotType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class CreateBotsToolbarContent implements Function3 {
    public final Function1 onAction;
    public final NavHostController navHostController;
    public final Function0 onBack;

    public CreateBotsToolbarContent(NavHostController navHostController, Function1 function1, Function0 function0) {
        this.navHostController = navHostController;
        this.onAction = function1;
        this.onBack = function0;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Only the second argument, the Composer, is used; the first and third are ignored.
        Composer composer = (Composer) obj2;
        NavHostController navHostController = this.navHostController;
        boolean navChanged = composer.A(navHostController);
        Object rememberedNavigate = composer.y();
        // A new callback is built and stored through r only when A returns true for the controller
        // or the value from y is Composer.Companion.b; otherwise the cached instance is reused.
        if (navChanged || rememberedNavigate == Composer.Companion.b) {
            // Variant 1 makes the callback call i on the controller.
            rememberedNavigate = new NavigationCallback(navHostController, 1);
            composer.r(rememberedNavigate);
        }
        Function0 function0 = (Function0) rememberedNavigate;
        // The modifier argument is null and 48 is passed as the final int.
        CreateBotsScreensToolbarKt.CreateBotsScreensToolbar(null, BotType.INFINITY_GRID, function0, this.onAction, this.onBack, composer, 48);
        return Unit.INSTANCE;
    }
}
