/*
 * Composable content lambda for the bots home strategy tutorial sheet. Depending on a composer
 * check of the int flags argument, it either shows BotsTutorialsBottomSheet or calls another
 * composer method. The sheet gets the nav controller, the bot type stored in the captured ui model
 * and a remembered dismiss callback.
 */
package com.cytario.bot.presentation.home;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import com.cytario.bot.presentation.tutorials.BotsTutorialsBottomSheetKt;
import com.cytario.services.bot.domain.entity.bots.BotType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BotsHomeTutorialSheetContent implements Function2 {
    public final NavHostController navController;
    /**
     * Captured at construction, so the bot type shown comes from this model snapshot.
     */
    public final BotsHomeUiModel uiModel;
    public final BotsHomeViewModel viewModel;

    public BotsHomeTutorialSheetContent(NavHostController navHostController, BotsHomeUiModel botsHomeUiModel, BotsHomeViewModel botsHomeViewModel) {
        this.navController = navHostController;
        this.uiModel = botsHomeUiModel;
        this.viewModel = botsHomeViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        if (composer.q(intValue & 1, (intValue & 3) != 2)) {
            BotType botType = this.uiModel.strategyTutorialsTargetBotType;
            BotsHomeViewModel botsHomeViewModel = this.viewModel;
            boolean changed = composer.A(botsHomeViewModel);
            Object remembered = composer.y();
            // Reuse the remembered dismiss callback unless the view model changed
            if (changed || remembered == Composer.Companion.b) {
                // Action id 1 makes BotsHomeActionHandler send DismissStrategyTutorial, so
                // invoking this callback dismisses the tutorial through the view model.
                remembered = new BotsHomeActionHandler(botsHomeViewModel, 1);
                composer.r(remembered);
            }
            BotsTutorialsBottomSheetKt.BotsTutorialsBottomSheet(null, this.navController, botType, null, (Function0) remembered, composer, 0);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
