/*
 * A shared no-argument callback that forwards one fixed action object to a Function1 handler, with
 * kind choosing the action. Kind 0 is internal transfer, 1–2 transfer results, 3–5 share-position
 * toggles, 6–12 investment wallet, 13–22 the history tabs, and 27–28 club navigation. Kinds 23–26
 * are other home actions. Any other value, including negatives, sends
 * HomeUiAction.NavigateToPortfolio. Every path returns Unit and ignores the handler's result.
 */
package com.cytario.internalTransfer.presentation;

import com.cytario.club.presentation.core.ClubTab;
import com.cytario.internalTransfer.presentation.internal_transfer_result.InternalTransferResultScreenUiActions;
import com.cytario.margin.core.sharePosition.SharePositionSheetUiAction;
import com.cytario.multi_wallet.presentation.tabs.investment.InvestmentWalletUiAction;
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.deposit.DepositHistoryUiAction;
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.otc.OTCHistoryUiAction;
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.spot.SpotHistoryUiAction;
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.transfer.TransferHistoryUiAction;
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.withdraw.WithdrawHistoryUiAction;
import com.cytario.pages.presentation.home.model.HomeUiAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class UiActionInvoker implements Function0 {
    /**
     * There is no range check. A new action needs its own case before default; otherwise its kind
     * silently sends NavigateToPortfolio.
     */
    public final int kind;
    /**
     * This handler receives each action object, and its return value is discarded.
     */
    public final Function1 onAction;

    public UiActionInvoker(int kind, Function1 onAction) {
        this.kind = kind;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Function1 onAction = this.onAction;
        switch (i) {
            case 0:
                // Kind 0 sends the internal transfer screen's main confirm action.
                onAction.invoke(InternalTransferUiAction.OnMainConfirmClicked.INSTANCE);
                break;
            case 1:
                // Kinds 1 and 2 send result-screen navigation, to home and to wallet history.
                onAction.invoke(InternalTransferResultScreenUiActions.NavigateToHome.INSTANCE);
                break;
            case 2:
                onAction.invoke(InternalTransferResultScreenUiActions.NavigateToWalletHistory.INSTANCE);
                break;
            case 3:
                // Kinds 3 to 5 toggle the price, profit-or-loss and leverage amounts of the
                // share-position sheet.
                onAction.invoke(SharePositionSheetUiAction.OnTogglePriceAmount.INSTANCE);
                break;
            case 4:
                onAction.invoke(SharePositionSheetUiAction.OnToggleProfitOrLossAmount.INSTANCE);
                break;
            case 5:
                onAction.invoke(SharePositionSheetUiAction.OnToggleLeverageAmount.INSTANCE);
                break;
            case 6:
                // Kinds 6 to 12 are investment wallet actions: balance visibility, loading, three
                // navigations, refresh and fetching history.
                onAction.invoke(InvestmentWalletUiAction.ToggleBalanceVisibility.INSTANCE);
                break;
            case 7:
                onAction.invoke(InvestmentWalletUiAction.LoadInvestments.INSTANCE);
                break;
            case 8:
                onAction.invoke(InvestmentWalletUiAction.NavigateToInvestmentTransactions.INSTANCE);
                break;
            case 9:
                onAction.invoke(InvestmentWalletUiAction.NavigateToInvestmentHistory.INSTANCE);
                break;
            case 10:
                onAction.invoke(InvestmentWalletUiAction.NavigateToInvestmentCoins.INSTANCE);
                break;
            case 11:
                onAction.invoke(InvestmentWalletUiAction.OnRefresh.INSTANCE);
                break;
            case 12:
                onAction.invoke(InvestmentWalletUiAction.GetHistory.INSTANCE);
                break;
            case 13:
                // Kinds 13 to 22 come in pairs per history tab, a fetch followed by a filter
                // reset. Deposit, OTC and spot cancel the date filter, while transfer and withdraw
                // cancel all filters.
                onAction.invoke(DepositHistoryUiAction.GetHistories.INSTANCE);
                break;
            case 14:
                onAction.invoke(DepositHistoryUiAction.OnCancelDateFilter.INSTANCE);
                break;
            case 15:
                onAction.invoke(OTCHistoryUiAction.GetHistories.INSTANCE);
                break;
            case 16:
                onAction.invoke(OTCHistoryUiAction.OnCancelDateFilter.INSTANCE);
                break;
            case 17:
                onAction.invoke(SpotHistoryUiAction.GetHistories.INSTANCE);
                break;
            case 18:
                onAction.invoke(SpotHistoryUiAction.OnCancelDateFilter.INSTANCE);
                break;
            case 19:
                onAction.invoke(TransferHistoryUiAction.GetHistories.INSTANCE);
                break;
            case 20:
                onAction.invoke(TransferHistoryUiAction.OnCancelAllFilters.INSTANCE);
                break;
            case 21:
                onAction.invoke(WithdrawHistoryUiAction.GetHistories.INSTANCE);
                break;
            case 22:
                onAction.invoke(WithdrawHistoryUiAction.OnCancelAllFilters.INSTANCE);
                break;
            case 23:
                // Kinds 23 to 26 send home singletons: support sheet, prices, news and club
                // missions.
                onAction.invoke(HomeUiAction.ShowSupportSheet.INSTANCE);
                break;
            case 24:
                onAction.invoke(HomeUiAction.NavigateToPrices.INSTANCE);
                break;
            case 25:
                onAction.invoke(HomeUiAction.NavigateToNews.INSTANCE);
                break;
            case 26:
                onAction.invoke(HomeUiAction.GetClubMissions.INSTANCE);
                break;
            case 27:
                // Kinds 27 and 28 build a new OnNavigateToClub on each invoke and differ only in
                // the ClubTab passed, Missions or CustomerClub.
                onAction.invoke(new HomeUiAction.OnNavigateToClub(ClubTab.Missions.INSTANCE));
                break;
            case 28:
                onAction.invoke(new HomeUiAction.OnNavigateToClub(ClubTab.CustomerClub.INSTANCE));
                break;
            default:
                // This branch is reached by every kind outside 0 to 28, not only by an intended
                // portfolio kind.
                onAction.invoke(HomeUiAction.NavigateToPortfolio.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
