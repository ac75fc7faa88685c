/*
 * Turns a tap into a fixed action sent to onAction: invoke picks the action by actionIndex, passes
 * it on and returns Unit.INSTANCE. Indices 0–9 send InvestmentWalletHistoryUiAction values and
 * 10–18 send SmartRebalanceBotsDetailsUiAction values. Indices 19–22 send OrdersBotType values, 23
 * sends TradeType.LiteTrade and any other index sends TradeType.SpotTrade. Only indices 0 and 2
 * send two actions; each other index sends exactly one.
 */
package com.cytario.wallet_history.presentation.investment;

import com.cytario.bot.presentation.details.smart_rebalance.SmartRebalanceBotsDetailsUiAction;
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.component.TradeType;
import com.cytario.services.bot.domain.entity.botHistory.OrdersBotType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InvestmentWalletHistoryClickAction implements Function0 {
    /**
     * Fixed at construction; negatives and values above 23 all reach the default branch.
     */
    public final int actionIndex;
        /**
         * A raw Function1, so the argument type is not checked at compile time. The handler given
         * for an index must accept the type that index sends; for example, index 19 passes an
         * OrdersBotType rather than a UI action.
         */
        public final Function1 onAction;

        public InvestmentWalletHistoryClickAction(int actionIndex,Function1 handleAction) {
            this.actionIndex = actionIndex;
            this.onAction = handleAction;
        }

        @Override
        public final Object invoke(){
            switch (actionIndex) {
                // Sends the dismissal first and then OnCoinSelected with null, so the handler gets
                // the dismissal before the null selection; index 9 sends only the dismissal.
                case 0: {
                    InvestmentWalletHistoryUiAction.DismissCoinPickerSheet dismissCoinPickerSheet = InvestmentWalletHistoryUiAction.DismissCoinPickerSheet.INSTANCE;
                    Function1 handleAction = onAction;
                    handleAction.invoke(dismissCoinPickerSheet);
                    handleAction.invoke(new InvestmentWalletHistoryUiAction.OnCoinSelected(null));
                    break;
                }
                case 1: {
                    onAction.invoke(InvestmentWalletHistoryUiAction.GetOrders.INSTANCE);
                    break;
                }
                case 2: {
                    // The same two-step order applies to the date picker: DismissDatePickerSheet,
                    // then OnDateSelected(null). Index 3 sends only the dismissal.
                    InvestmentWalletHistoryUiAction.DismissDatePickerSheet dismissDatePickerSheet = InvestmentWalletHistoryUiAction.DismissDatePickerSheet.INSTANCE;
                    Function1 handleAction2 = onAction;
                    handleAction2.invoke(dismissDatePickerSheet);
                    handleAction2.invoke(new InvestmentWalletHistoryUiAction.OnDateSelected(null));
                    break;
                }
                case 3: {
                    onAction.invoke(InvestmentWalletHistoryUiAction.DismissDatePickerSheet.INSTANCE);
                    break;
                }
                case 4: {
                    onAction.invoke(InvestmentWalletHistoryUiAction.ShowFilterSheet.INSTANCE);
                    break;
                }
                case 5: {
                    onAction.invoke(InvestmentWalletHistoryUiAction.ShowDatePickerSheet.INSTANCE);
                    break;
                }
                case 6: {
                    onAction.invoke(InvestmentWalletHistoryUiAction.ShowCoinPickerSheet.INSTANCE);
                    break;
                }
                case 7: {
                    onAction.invoke(InvestmentWalletHistoryUiAction.OnDeclineAllFilters.INSTANCE);
                    break;
                }
                case 8: {
                    onAction.invoke(InvestmentWalletHistoryUiAction.DismissFilterSheet.INSTANCE);
                    break;
                }
                case 9: {
                    onAction.invoke(InvestmentWalletHistoryUiAction.DismissCoinPickerSheet.INSTANCE);
                    break;
                }
                case 10: {
                    // Indices 10 and 11 send the same CopyBotIdentifier object, so either index
                    // gives identical behaviour.
                    onAction.invoke(SmartRebalanceBotsDetailsUiAction.CopyBotIdentifier.INSTANCE);
                    break;
                }
                case 11: {
                    onAction.invoke(SmartRebalanceBotsDetailsUiAction.CopyBotIdentifier.INSTANCE);
                    break;
                }
                case 12: {
                    // Likewise, 12 and 13 both send ShowAssetsDetailsBottomSheet.
                    onAction.invoke(SmartRebalanceBotsDetailsUiAction.ShowAssetsDetailsBottomSheet.INSTANCE);
                    break;
                }
                case 13: {
                    onAction.invoke(SmartRebalanceBotsDetailsUiAction.ShowAssetsDetailsBottomSheet.INSTANCE);
                    break;
                }
                case 14: {
                    onAction.invoke(SmartRebalanceBotsDetailsUiAction.OnCancelFilters.INSTANCE);
                    break;
                }
                case 15: {
                    onAction.invoke(SmartRebalanceBotsDetailsUiAction.ShowDateSelectorSheet.INSTANCE);
                    break;
                }
                case 16: {
                    onAction.invoke(SmartRebalanceBotsDetailsUiAction.ShowFilterSheet.INSTANCE);
                    break;
                }
                case 17: {
                    onAction.invoke(SmartRebalanceBotsDetailsUiAction.LoadMore.INSTANCE);
                    break;
                }
                case 18: {
                    onAction.invoke(SmartRebalanceBotsDetailsUiAction.ShowEditSheet.INSTANCE);
                    break;
                }
                case 19: {
                    // From here on, the values sent are bot and trade types rather than UI
                    // actions; for example, index 21 passes OrdersBotType.Martingale.INSTANCE.
                    onAction.invoke(OrdersBotType.SpotGrid.INSTANCE);
                    break;
                }
                case 20: {
                    onAction.invoke(OrdersBotType.InfinityGrid.INSTANCE);
                    break;
                }
                case 21: {
                    onAction.invoke(OrdersBotType.Martingale.INSTANCE);
                    break;
                }
                case 22: {
                    onAction.invoke(OrdersBotType.SmartRebalance.INSTANCE);
                    break;
                }
                case 23: {
                    onAction.invoke(TradeType.LiteTrade.INSTANCE);
                    break;
                }
                default: {
                    // Catches every index not listed above, so an out-of-range value still sends
                    // TradeType.SpotTrade instead of failing.
                    onAction.invoke(TradeType.SpotTrade.INSTANCE);
                    break;
                }
            }
            // The result is always Unit.INSTANCE; whatever onAction returns is discarded.
            return Unit.INSTANCE;
        }
}
