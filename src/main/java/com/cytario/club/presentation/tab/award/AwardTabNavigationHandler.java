/*
 * Maps a fixed integer id to one value and hands it to a stored single-argument callback, so one
 * class can serve many zero-argument handlers that share the same sink. The values are of
 * unrelated types: ClubTab destinations, tab UI actions, switcher sides, numeric steps, a
 * coin-sheet request, a string and null. The callback behind onAction must accept whichever type
 * its id produces, and the raw Function1 gives no compile-time check of that. invoke always
 * returns Unit.
 */
package com.cytario.club.presentation.tab.award;

import com.cytario.club.presentation.core.ClubTab;
import com.cytario.club.presentation.tab.customerclub.CustomerClubTabUiActions;
import com.cytario.club.presentation.tab.history.HistoryTabUiActions;
import com.cytario.club.presentation.tab.lottery.LotteryTabUiActions;
import com.cytario.core.domain.model.TextSwitcherSide;
import com.cytario.core.presentation.coins.LiteCoinsSheetAction;
import com.cytario.core.presentation.component.lite.dialog.coin_risk_warning.CoinRiskWarningDialogUiActions;
import com.cytario.core.ui.component.PrefixedNumericAction;
import com.cytario.core.ui.component.TripleTextSwitcherSide;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AwardTabNavigationHandler implements Function0 {
    public final int id;
    /**
     * Receives the chosen value, which may be a shared singleton, a freshly built object, a string
     * or null depending on id.
     */
    public final Function1 onAction;

    public AwardTabNavigationHandler(int n, Function1 function1) {
        this.id = n;
        this.onAction = function1;
    }

    @Override
    public final Object invoke() {
        switch(this.id) {
        // Default is listed first but is taken only when no case matches, so any id other than 0
        // to 28, such as 29 or -1, sends PrefixedNumericAction.Increase; id 28 sends the matching
        // Decrease.
        default: {
            this.onAction.invoke(PrefixedNumericAction.Increase.INSTANCE);
            break;
        }
        case 28: {
            this.onAction.invoke(PrefixedNumericAction.Decrease.INSTANCE);
            break;
        }
        // Ids 25, 26 and 27 give the three TripleTextSwitcherSide values Left, Center and Right in
        // that order.
        case 27: {
            this.onAction.invoke(TripleTextSwitcherSide.Right.INSTANCE);
            break;
        }
        case 26: {
            this.onAction.invoke(TripleTextSwitcherSide.Center.INSTANCE);
            break;
        }
        case 25: {
            this.onAction.invoke(TripleTextSwitcherSide.Left.INSTANCE);
            break;
        }
        case 24: {
            this.onAction.invoke(TextSwitcherSide.Left.INSTANCE);
            break;
        }
        // TextSwitcherSide comes from two pairs of ids, 21 and 23 for Right and 22 and 24 for
        // Left, so each side is reachable from two ids.
        case 23: {
            this.onAction.invoke(TextSwitcherSide.Right.INSTANCE);
            break;
        }
        case 22: {
            this.onAction.invoke(TextSwitcherSide.Left.INSTANCE);
            break;
        }
        case 21: {
            this.onAction.invoke(TextSwitcherSide.Right.INSTANCE);
            break;
        }
        case 20: {
            this.onAction.invoke("");
            break;
        }
        case 19: {
            this.onAction.invoke(CoinRiskWarningDialogUiActions.Understood.INSTANCE);
            break;
        }
        // Unlike the other cases, this builds a new GetSelectableCoins object on every invoke
        // instead of passing a shared instance.
        case 18: {
            this.onAction.invoke(new LiteCoinsSheetAction.GetSelectableCoins());
            break;
        }
        // ClubTab.Missions is sent by ids 1, 3, 6, 10, 12, 13, 14, 15 and 17, and ClubTab.Awards
        // by 7 and 11, so editing one of these cases moves only that one caller.
        case 17: {
            this.onAction.invoke(ClubTab.Missions.INSTANCE);
            break;
        }
        case 16: {
            this.onAction.invoke(LotteryTabUiActions.OnGetChanceClicked.INSTANCE);
            break;
        }
        case 15: {
            this.onAction.invoke(ClubTab.Missions.INSTANCE);
            break;
        }
        case 14: {
            this.onAction.invoke(ClubTab.Missions.INSTANCE);
            break;
        }
        case 13: {
            this.onAction.invoke(ClubTab.Missions.INSTANCE);
            break;
        }
        case 12: {
            this.onAction.invoke(ClubTab.Missions.INSTANCE);
            break;
        }
        case 11: {
            this.onAction.invoke(ClubTab.Awards.INSTANCE);
            break;
        }
        case 10: {
            this.onAction.invoke(ClubTab.Missions.INSTANCE);
            break;
        }
        // The callback receives null here, so it must handle a null argument without failing.
        case 9: {
            this.onAction.invoke(null);
            break;
        }
        case 8: {
            this.onAction.invoke(HistoryTabUiActions.OnNavigateToAuthentication.INSTANCE);
            break;
        }
        case 7: {
            this.onAction.invoke(ClubTab.Awards.INSTANCE);
            break;
        }
        case 6: {
            this.onAction.invoke(ClubTab.Missions.INSTANCE);
            break;
        }
        case 5: {
            this.onAction.invoke(CustomerClubTabUiActions.OnNavigateToAuthentication.INSTANCE);
            break;
        }
        case 4: {
            this.onAction.invoke(ClubTab.SeasonLottery.INSTANCE);
            break;
        }
        case 3: {
            this.onAction.invoke(ClubTab.Missions.INSTANCE);
            break;
        }
        case 2: {
            this.onAction.invoke(AwardTabUiActions.OnDeclineFilters.INSTANCE);
            break;
        }
        case 1: {
            this.onAction.invoke(ClubTab.Missions.INSTANCE);
            break;
        }
        case 0: {
            this.onAction.invoke(AwardTabUiActions.OnNavigateToFilterScreen.INSTANCE);
            break;
        }
        }
        return Unit.INSTANCE;
    }
}
