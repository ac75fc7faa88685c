/*
 * Zero-argument callback that sends one fixed action, chosen by variant, to a stored handler and
 * returns Unit.INSTANCE. The variants span several screens: 0 to 14 send create-smart-rebalance
 * actions, 15 and 16 send rebalancing condition types, and 17 to 22 send martingale details
 * actions. Variants 23 and 24 send edit-bot actions, 25 to 28 send a club load action, and any
 * other value sends a club awards-history tab. The handler is an untyped Function1, so it accepts
 * each of these different types.
 */
package com.cytario.bot.presentation.create.smart_rebalance.components;

import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiAction;
import com.cytario.bot.presentation.details.edit.EditBotUiAction;
import com.cytario.bot.presentation.details.martingale.MartingaleDetailsUiAction;
import com.cytario.club.presentation.ClubMainScreenUiActions;
import com.cytario.club.presentation.core.ClubTab;
import com.cytario.club.presentation.tab.history.core.ScoreHistoryTab;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SmartRebalanceActionDispatcher implements Function0 {
    /**
     * Several variants send the same action: 3, 5, 10 and 13 all send ToggleSelectCurrency, and 25
     * through 28 all send OnLoadInformation. Switching between values within either group changes
     * nothing about what is sent.
     */
    public final int variant;
    /**
     * Receives the action on each invoke. The dispatcher keeps no other state, and a null handler
     * makes invoke throw NullPointerException.
     */
    public final Function1 onAction;

    public SmartRebalanceActionDispatcher(int variant, Function1 onAction) {
        this.variant = variant;
        this.onAction = onAction;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The variant selects which fixed action this callback sends.
        switch (this.variant) {
            case 0:
                this.onAction.invoke(CreateSmartReBalanceUiAction.GetUserBalance.INSTANCE);
                break;
            case 1:
                this.onAction.invoke(CreateSmartReBalanceUiAction.OnDepositClicked.INSTANCE);
                break;
            case 2:
                this.onAction.invoke(CreateSmartReBalanceUiAction.ChangeStateFromCopyToCreate.INSTANCE);
                break;
            case 3:
                this.onAction.invoke(CreateSmartReBalanceUiAction.ToggleSelectCurrency.INSTANCE);
                break;
            case 4:
                this.onAction.invoke(CreateSmartReBalanceUiAction.ToggleProfitAndLossCheckBox.INSTANCE);
                break;
            case 5:
                this.onAction.invoke(CreateSmartReBalanceUiAction.ToggleSelectCurrency.INSTANCE);
                break;
            case 6:
                this.onAction.invoke(CreateSmartReBalanceUiAction.AddAssetsToSelectedAssets.INSTANCE);
                break;
            case 7:
                this.onAction.invoke(CreateSmartReBalanceUiAction.GetUserAssets.INSTANCE);
                break;
            case 8:
                this.onAction.invoke(CreateSmartReBalanceUiAction.AddMarketsToSelectedMarkets.INSTANCE);
                break;
            case 9:
                this.onAction.invoke(CreateSmartReBalanceUiAction.GetMarkets.INSTANCE);
                break;
            case 10:
                this.onAction.invoke(CreateSmartReBalanceUiAction.ToggleSelectCurrency.INSTANCE);
                break;
            case 11:
                this.onAction.invoke(CreateSmartReBalanceUiAction.NavigateToDepositCurrency.INSTANCE);
                break;
            case 12:
                this.onAction.invoke(CreateSmartReBalanceUiAction.NavigateToBuyCurrency.INSTANCE);
                break;
            case 13:
                this.onAction.invoke(CreateSmartReBalanceUiAction.ToggleSelectCurrency.INSTANCE);
                break;
            case 14:
                // Unlike the other create actions, this branch builds a fresh
                // ChangeEqualReBalancingValue object on each call instead of reading a shared
                // INSTANCE.
                this.onAction.invoke(new CreateSmartReBalanceUiAction.ChangeEqualReBalancingValue());
                break;
            case 15:
                // Variants 15 and 16 send the enum constants TIME and PERCENT of
                // ReBalancingConditionType rather than a UiAction object, so the handler must
                // accept that type as well.
                this.onAction.invoke(ReBalancingConditionType.TIME);
                break;
            case 16:
                this.onAction.invoke(ReBalancingConditionType.PERCENT);
                break;
            case 17:
                // Martingale actions are read from a lowercase instance field, unlike the create
                // actions above, which use INSTANCE.
                this.onAction.invoke(MartingaleDetailsUiAction.ShowEditSheet.instance);
                break;
            case 18:
                this.onAction.invoke(MartingaleDetailsUiAction.OnEndMartingaleClicked.instance);
                break;
            case 19:
                this.onAction.invoke(MartingaleDetailsUiAction.OnCancelFilters.instance);
                break;
            case 20:
                this.onAction.invoke(MartingaleDetailsUiAction.ShowDateSelectorSheet.instance);
                break;
            case 21:
                this.onAction.invoke(MartingaleDetailsUiAction.ShowFilterSheet.instance);
                break;
            case 22:
                this.onAction.invoke(MartingaleDetailsUiAction.CallOrdersApi.instance);
                break;
            case 23:
                this.onAction.invoke(EditBotUiAction.OnToggleEnterPrice.INSTANCE);
                break;
            case 24:
                this.onAction.invoke(EditBotUiAction.OnEditClicked.INSTANCE);
                break;
            case 25:
                this.onAction.invoke(ClubMainScreenUiActions.OnLoadInformation.instance);
                break;
            case 26:
                this.onAction.invoke(ClubMainScreenUiActions.OnLoadInformation.instance);
                break;
            case 27:
                this.onAction.invoke(ClubMainScreenUiActions.OnLoadInformation.instance);
                break;
            case 28:
                this.onAction.invoke(ClubMainScreenUiActions.OnLoadInformation.instance);
                break;
            default:
                // Reached for 29 and above and for negative values. Each call builds a new
                // AwardsAndGiftsHistory tab wrapping the ReadyToReceive history tab.
                this.onAction.invoke(new ClubTab.AwardsAndGiftsHistory(ScoreHistoryTab.ReadyToReceive.instance));
                break;
        }
        return Unit.INSTANCE;
    }
}
