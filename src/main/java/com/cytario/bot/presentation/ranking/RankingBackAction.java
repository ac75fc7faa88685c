/*
 * Wraps a NavHostController as a no-argument Kotlin callback: each invoke calls the controller's i
 * method once and returns Unit, so it fits wherever a Function0 is expected.
 */
package com.cytario.bot.presentation.ranking;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RankingBackAction implements Function0 {
    public final NavHostController navController;

    public RankingBackAction(NavHostController navHostController) {
        this.navController = navHostController;
    }

    @Override
    public final Object invoke() {
        this.navController.i();
        return Unit.INSTANCE;
    }
}
