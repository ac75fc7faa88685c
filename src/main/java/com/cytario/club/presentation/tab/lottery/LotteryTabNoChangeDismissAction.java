/*
 * Callback for dismissing the no-change sheet: it dispatches OnDismissNoChangeBottomSheet to the
 * lottery view model, then passes ClubTab.Missions.instance to the stored navigation function.
 */
package com.cytario.club.presentation.tab.lottery;

import com.cytario.club.presentation.core.ClubTab;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LotteryTabNoChangeDismissAction implements Function0 {
    public final Function1 onNavigate;
    public final LotteryTabViewModel viewModel;

    public LotteryTabNoChangeDismissAction(LotteryTabViewModel lotteryTabViewModel, Function1 function1) {
        this.viewModel = lotteryTabViewModel;
        this.onNavigate = function1;
    }

    @Override
    public final Object invoke() {
        LotteryTabUiActions.OnDismissNoChangeBottomSheet onDismissNoChangeBottomSheet = LotteryTabUiActions.OnDismissNoChangeBottomSheet.INSTANCE;
        LotteryTabViewModel tabViewModel = this.viewModel;
        // The dispatch runs first, so if onNavigate is null the sheet action has already been sent
        // when the navigation call throws.
        tabViewModel.dispatch(onDismissNoChangeBottomSheet);
        // Navigate to the missions tab after dismissing the sheet
        ClubTab.Missions missions = ClubTab.Missions.instance;
        onNavigate.invoke(missions);
        return Unit.INSTANCE;
    }
}
