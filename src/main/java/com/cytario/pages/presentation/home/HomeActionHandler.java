/*
 * Zero-argument callback that sends one fixed home-screen action to HomeViewModel, chosen by the
 * actionId set at construction, and returns Unit. Ids 0 to 6 each map to one HomeUiAction passed
 * to onAction, and any other id goes through sendLooseState instead.
 */
package com.cytario.pages.presentation.home;

import com.cytario.club.presentation.core.ClubTab;
import com.cytario.club.presentation.tab.history.core.ScoreHistoryTab;
import com.cytario.core.navigation.NavRoutes;
import com.cytario.core.ui.viewmodel.LooseState;
import com.cytario.pages.presentation.home.model.HomeUiAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HomeActionHandler implements Function0 {

    /**
     * Selects the branch taken in invoke and is final, so a given instance sends the same action
     * every time it is called.
     */
    public final int actionId;

    public final HomeViewModel viewModel;

    public HomeActionHandler(HomeViewModel homeViewModel, int actionId) {
        this.actionId = actionId;
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                this.viewModel.onAction(HomeUiAction.RefreshOrRetry.INSTANCE);
                break;
            case 1:
                this.viewModel.onAction(HomeUiAction.HideSupportSheet.INSTANCE);
                break;
            case 2:
                // Id 2 builds a new navigation action on each call, aimed at the club's awards and
                // gifts history with its ReadyToReceive tab.
                this.viewModel.onAction(new HomeUiAction.OnNavigateToClub(new ClubTab.AwardsAndGiftsHistory(ScoreHistoryTab.ReadyToReceive.INSTANCE)));
                break;
            case 3:
                this.viewModel.onAction(HomeUiAction.OnDismissBirthdayDialog.INSTANCE);
                break;
            case 4:
                this.viewModel.onAction(HomeUiAction.OnDismissAuthWarningDialogs.INSTANCE);
                break;
            case 5:
                this.viewModel.onAction(HomeUiAction.OnDismissMarginIntroductionDialog.INSTANCE);
                break;
            case 6:
                this.viewModel.onAction(HomeUiAction.NavigateToMarginTrade.INSTANCE);
                break;
            default:
                // The default branch covers every id outside 0 to 6, negatives included: it
                // bypasses onAction and requests navigation to the wallet deposit route, built
                // with false and null.
                this.viewModel.sendLooseState(new LooseState.Navigation(new NavRoutes.Wallet.DepositScreenRoute(false, null), null, false, 126));
                break;
        }
        return Unit.INSTANCE;
    }
}
