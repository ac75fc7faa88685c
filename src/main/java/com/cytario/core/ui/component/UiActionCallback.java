/*
 * Turns a no-argument callback into one or two UI actions sent to a shared Function1. kind picks
 * which action is sent. Kinds 0 to 1 send numeric step actions, 2 to 3 send investment coin sheet
 * actions, 4 to 16 send coin list actions, and 17 to 28 send history actions. Every kind outside 0
 * to 28 falls through to the statement after the switch. The same handler receives all actions, so
 * one object can be created per button with only kind differing.
 */
package com.cytario.core.ui.component;

import com.cytario.dual_investment.core.bottomSheet.InvestmentCoinsBottomSheetAction;
import com.cytario.dual_investment.presentation.conslist.CoinsListUiAction;
import com.cytario.dual_investment.presentation.history.HistoryUiAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class UiActionCallback implements Function0 {
    /**
     * Read only in invoke. No range check is made, so out-of-range values quietly take the
     * fallback.
     */
    public final int kind;
    public final Function1 onAction;

    public UiActionCallback(int kind, Function1 onAction) {
        this.kind = kind;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke() {
        Function1 onAction = this.onAction;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                // Kinds 0 and 1 send the shared instances of Decrease and Increase respectively.
                onAction.invoke(PrefixedNumericAction.Decrease.instance);
                return unit;
            case 1:
                onAction.invoke(PrefixedNumericAction.Increase.instance);
                return unit;
            case 2:
                onAction.invoke(InvestmentCoinsBottomSheetAction.GetCoins.INSTANCE);
                return unit;
            case 3:
                onAction.invoke(InvestmentCoinsBottomSheetAction.OnRefresh.INSTANCE);
                return unit;
            case 4:
                // Several kinds send the same action: 4 and 10 both send DismissFAQBottomSheet,
                // and 5 and 8 both send DismissVideoBottomSheet.
                onAction.invoke(CoinsListUiAction.DismissFAQBottomSheet.instance);
                return unit;
            case 5:
                onAction.invoke(CoinsListUiAction.DismissVideoBottomSheet.instance);
                return unit;
            case 6:
                // Two actions go out in a fixed order: the support sheet dismiss first, then
                // NavigateToTickets.
                onAction.invoke(CoinsListUiAction.DismissSupportBottomSheet.instance);
                onAction.invoke(CoinsListUiAction.NavigateToTickets.instance);
                return unit;
            case 7:
                // This is the CoinsListUiAction dismiss. Kind 28 sends the HistoryUiAction action
                // of the same name.
                onAction.invoke(CoinsListUiAction.DismissSupportBottomSheet.instance);
                return unit;
            case 8:
                onAction.invoke(CoinsListUiAction.DismissVideoBottomSheet.instance);
                return unit;
            case 9:
                // A fresh GetCoins is built on every call with true as its argument, while the
                // other cases reuse shared instances.
                onAction.invoke(new CoinsListUiAction.GetCoins(true));
                return unit;
            case 10:
                onAction.invoke(CoinsListUiAction.DismissFAQBottomSheet.instance);
                return unit;
            case 11:
                onAction.invoke(CoinsListUiAction.DismissFAQBottomSheet.instance);
                // The FAQ sheet is dismissed before the video sheet is shown. Kind 12 does the
                // same for the support sheet.
                onAction.invoke(CoinsListUiAction.ShowVideoBottomSheet.instance);
                return unit;
            case 12:
                onAction.invoke(CoinsListUiAction.DismissFAQBottomSheet.instance);
                onAction.invoke(CoinsListUiAction.ShowSupportBottomSheet.instance);
                return unit;
            case 13:
                onAction.invoke(CoinsListUiAction.ClearSearch.instance);
                return unit;
            case 14:
                onAction.invoke(CoinsListUiAction.ShowFAQBottomSheet.instance);
                return unit;
            case 15:
                onAction.invoke(CoinsListUiAction.NavigateToWallet.instance);
                return unit;
            case 16:
                onAction.invoke(CoinsListUiAction.Back.instance);
                return unit;
            case 17:
                // From here on, kinds send HistoryUiAction values. 19 and 26 send the same action,
                // as do 20 and 24.
                onAction.invoke(HistoryUiAction.DismissVideoBottomSheet.INSTANCE);
                return unit;
            case 18:
                onAction.invoke(HistoryUiAction.DismissCoinPickerSheet.INSTANCE);
                return unit;
            case 19:
                onAction.invoke(HistoryUiAction.DismissDatePickerSheet.INSTANCE);
                return unit;
            case 20:
                onAction.invoke(HistoryUiAction.DismissFilterSheet.INSTANCE);
                return unit;
            case 21:
                onAction.invoke(HistoryUiAction.OnRefresh.INSTANCE);
                return unit;
            case 22:
                onAction.invoke(HistoryUiAction.GetHistory.INSTANCE);
                return unit;
            case 23:
                onAction.invoke(HistoryUiAction.DismissFilterSheet.INSTANCE);
                // OnDeclineAllFilters is sent after the filter sheet dismiss, never without it.
                onAction.invoke(HistoryUiAction.OnDeclineAllFilters.INSTANCE);
                return unit;
            case 24:
                onAction.invoke(HistoryUiAction.DismissFilterSheet.INSTANCE);
                return unit;
            case 25:
                onAction.invoke(HistoryUiAction.DismissDatePickerSheet.INSTANCE);
                // After the dismiss, OnDateSelected is sent with null as its date argument.
                onAction.invoke(new HistoryUiAction.OnDateSelected(null));
                return unit;
            case 26:
                onAction.invoke(HistoryUiAction.DismissDatePickerSheet.INSTANCE);
                return unit;
            case 27:
                onAction.invoke(HistoryUiAction.DismissSupportBottomSheet.INSTANCE);
                // Same two-step order as kind 6, but with the HistoryUiAction variants.
                onAction.invoke(HistoryUiAction.NavigateToTickets.INSTANCE);
                return unit;
            case 28:
                onAction.invoke(HistoryUiAction.DismissSupportBottomSheet.INSTANCE);
                return unit;
        }
        // Fallback for any kind outside 0 to 28, including negative values. It sends the same
        // action as kind 17.
        onAction.invoke(HistoryUiAction.DismissVideoBottomSheet.INSTANCE);
        return unit;
    }
}
