/*
 * Maps an int given at construction to one of five singleton actions of the order history view
 * model. The instance holds no other state, so the same case always sends the same action.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.orderHistory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Sends a fixed UI action to the view model, chosen by the case index
public final class MarginOrdersHistoryViewModelAction implements Function0<Unit> {
    private final MarginOrdersHistoryViewModel viewModel;
    /**
     * 0 sends OnRefresh, 1 and 2 both send DismissEditLimitsSheet, 3 sends OnDeclineAllFilters,
     * and any other value, such as 4 or -1, sends GetOrders.
     * MarginOrdersHistoryEditLimitsSheetContent uses 2.
     */
    private final int caseIndex;

    public MarginOrdersHistoryViewModelAction(MarginOrdersHistoryViewModel viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke() {
        switch (this.caseIndex) {
            case 0: {
                MarginOrdersHistoryTabUiAction action = MarginOrdersHistoryTabUiAction.OnRefresh.INSTANCE;
                this.viewModel.handleAction(action);
                break;
            }
            case 1: {
                MarginOrdersHistoryTabUiAction action = MarginOrdersHistoryTabUiAction.DismissEditLimitsSheet.INSTANCE;
                this.viewModel.handleAction(action);
                break;
            }
            // This sends the same action as case 1, so the view model cannot tell the two cases
            // apart.
            case 2: {
                MarginOrdersHistoryTabUiAction action = MarginOrdersHistoryTabUiAction.DismissEditLimitsSheet.INSTANCE;
                this.viewModel.handleAction(action);
                break;
            }
            case 3: {
                MarginOrdersHistoryTabUiAction action = MarginOrdersHistoryTabUiAction.OnDeclineAllFilters.INSTANCE;
                this.viewModel.handleAction(action);
                break;
            }
            default: {
                MarginOrdersHistoryTabUiAction action = MarginOrdersHistoryTabUiAction.GetOrders.INSTANCE;
                this.viewModel.handleAction(action);
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
