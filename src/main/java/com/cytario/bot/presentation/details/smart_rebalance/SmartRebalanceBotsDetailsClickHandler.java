/*
 * Turns a fixed integer index into one user-interface action sent to
 * SmartRebalanceBotsDetailsViewModel.onAction, so a single Function0 class can serve as many
 * parameterless callbacks. The renderer in this package builds instances with indices 5, 6, 10 and
 * 11 and passes them to sheet composables as dismiss and clear callbacks. The index is fixed at
 * construction, so a given instance always performs the same action.
 */
package com.cytario.bot.presentation.details.smart_rebalance;

import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SmartRebalanceBotsDetailsClickHandler implements Function0<Object> {
    /**
     * Chooses the branch in invoke. Values 0 through 13 send actions and return Unit. Any other
     * value takes the default branch, which returns a state object instead.
     */
    public final int caseIndex;
    public final SmartRebalanceBotsDetailsViewModel viewModel;

    public SmartRebalanceBotsDetailsClickHandler(SmartRebalanceBotsDetailsViewModel smartRebalanceBotsDetailsViewModel, int i) {
        this.caseIndex = i;
        this.viewModel = smartRebalanceBotsDetailsViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                this.viewModel.onAction(SmartRebalanceBotsDetailsUiAction.OnRefresh.INSTANCE);
                break;
            case 1:
                this.viewModel.onAction(new SmartRebalanceBotsDetailsUiAction.DismissEditSheet(false));
                break;
            case 2:
                this.viewModel.onAction(SmartRebalanceBotsDetailsUiAction.DismissAssetsDetailsBottomSheet.INSTANCE);
                break;
            case 3:
                this.viewModel.onAction(SmartRebalanceBotsDetailsUiAction.DismissSpotOrderDetailSheet.INSTANCE);
                break;
            case 4:
                this.viewModel.onAction(SmartRebalanceBotsDetailsUiAction.DismissFilterSheet.INSTANCE);
                break;
            // Index 5 first dismisses the date selector sheet and then sends OnDateSelected(null),
            // so the view model sees the sheet closed before the selection is cleared. Indices 6
            // and 13 only dismiss the sheet.
            case 5:
                SmartRebalanceBotsDetailsViewModel smartRebalanceBotsDetailsViewModel = this.viewModel;
                smartRebalanceBotsDetailsViewModel.onAction(SmartRebalanceBotsDetailsUiAction.DismissDateSelectorSheet.INSTANCE);
                smartRebalanceBotsDetailsViewModel.onAction(new SmartRebalanceBotsDetailsUiAction.OnDateSelected(null));
                break;
            case 6:
                this.viewModel.onAction(SmartRebalanceBotsDetailsUiAction.DismissDateSelectorSheet.INSTANCE);
                break;
            case 7:
                this.viewModel.onAction(new SmartRebalanceBotsDetailsUiAction.DismissEditSheet(false));
                break;
            // Index 8 closes the filter sheet and then sends OnCancelFilters. Indices 4 and 9
            // close it without cancelling.
            case 8:
                SmartRebalanceBotsDetailsViewModel smartRebalanceBotsDetailsViewModel2 = this.viewModel;
                smartRebalanceBotsDetailsViewModel2.onAction(SmartRebalanceBotsDetailsUiAction.DismissFilterSheet.INSTANCE);
                smartRebalanceBotsDetailsViewModel2.onAction(SmartRebalanceBotsDetailsUiAction.OnCancelFilters.INSTANCE);
                break;
            case 9:
                this.viewModel.onAction(SmartRebalanceBotsDetailsUiAction.DismissFilterSheet.INSTANCE);
                break;
            case 10:
                this.viewModel.onAction(SmartRebalanceBotsDetailsUiAction.DismissAssetsDetailsBottomSheet.INSTANCE);
                break;
            case 11:
                this.viewModel.onAction(SmartRebalanceBotsDetailsUiAction.DismissSpotOrderDetailSheet.INSTANCE);
                break;
            case 12:
                this.viewModel.onAction(SmartRebalanceBotsDetailsUiAction.Back.INSTANCE);
                break;
            case 13:
                this.viewModel.onAction(SmartRebalanceBotsDetailsUiAction.DismissDateSelectorSheet.INSTANCE);
                break;
            // Unlike every numbered case, this branch sends nothing to the view model. It reads
            // the view model's current state and returns a StickyState.Success, whose payload is
            // null when getUiModel returns null.
            default:
                // Wraps a copy of the current ui model (if any) in a success state
                SmartRebalanceBotsDetailsUiModel uiModel = (SmartRebalanceBotsDetailsUiModel) this.viewModel.getState().getUiModel();
                return new StickyState.Success<>(uiModel != null ? SmartRebalanceBotsDetailsUiModel.copy$default(uiModel, null, 0, null, null, null, null, null, null, null, 33554423) : null);
        }
        return Unit.INSTANCE;
    }
}
