/*
 * Compose content lambda that draws the lottery tab by passing the stored nav controller, club
 * info, navigation callback and view model to LotteryTab with the composer.
 */
package com.cytario.club.presentation.tab.lottery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import com.cytario.services.club.domain.club.entities.ClubInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LotteryTabComposable implements Function2 {
    public final Function1 onNavigate;
    public final NavHostController navController;
    public final ClubInfo clubInfo;
    public final LotteryTabViewModel viewModel;

    /**
     * The trailing int is accepted but not stored; onNavigate is kept so LotteryTab receives it as
     * given.
     */
    public LotteryTabComposable(NavHostController navHostController, ClubInfo clubInfo, Function1 function1, LotteryTabViewModel lotteryTabViewModel, int i) {
        this.navController = navHostController;
        this.clubInfo = clubInfo;
        this.onNavigate = function1;
        this.viewModel = lotteryTabViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        NavHostController navHostController = this.navController;
        Composer composer = (Composer) obj;
        // The flag value passed on comes from RecomposeScopeImplKt.a(1), not from the incoming
        // second argument, which is only unboxed.
        int changedFlags = RecomposeScopeImplKt.a(1);
        LotteryTabViewModel tabViewModel = this.viewModel;
        LotteryTabKt.LotteryTab(navHostController, this.clubInfo, this.onNavigate, tabViewModel, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
