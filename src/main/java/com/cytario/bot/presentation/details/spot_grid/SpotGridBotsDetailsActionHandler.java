/*
 * Turns an integer action id into a no-argument callback for the spot grid bot details screen.
 * Most ids send one or two fixed UiAction objects to the shared view model's onAction and return
 * Unit. The default branch instead builds a new StickyState.Success from the view model's current
 * ui model, so a caller using that id must read the returned value.
 */
package com.cytario.bot.presentation.details.spot_grid;

import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SpotGridBotsDetailsActionHandler implements Function0 {
    /**
     * Set once at construction and chosen per callback. Ids 0 to 11 pick the dispatch branches,
     * and any other value, negatives included, falls to the state-building default.
     */
    public final int actionId;
    public final SpotGridBotsDetailsViewModel viewModel;

    public SpotGridBotsDetailsActionHandler(SpotGridBotsDetailsViewModel spotGridBotsDetailsViewModel, int i) {
        this.actionId = i;
        this.viewModel = spotGridBotsDetailsViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Several ids have the same effect: 2 and 6 dismiss the date selector sheet, 1 and 8 the
        // orders filter sheet, 4 and 10 the advance settings sheet with false, and 9 and 11 the
        // spot order details sheet.
        switch (this.actionId) {
            case 0:
                this.viewModel.onAction(SpotGridBotsDetailsUiAction.OnRefresh.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.viewModel.onAction(SpotGridBotsDetailsUiAction.DismissOrdersFilterSettingsSheet.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.viewModel.onAction(SpotGridBotsDetailsUiAction.DismissDateSelectorSettingsSheet.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                this.viewModel.onAction(SpotGridBotsDetailsUiAction.Back.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                this.viewModel.onAction(new SpotGridBotsDetailsUiAction.DismissEditAdvanceSettingsSheet(false));
                return Unit.INSTANCE;
            case 5:
                // The sheet is dismissed first, then the date is cleared with a null selection, as
                // two separate onAction calls in that order.
                this.viewModel.onAction(SpotGridBotsDetailsUiAction.DismissDateSelectorSettingsSheet.INSTANCE);
                this.viewModel.onAction(new SpotGridBotsDetailsUiAction.OnDateSelected(null));
                return Unit.INSTANCE;
            case 6:
                this.viewModel.onAction(SpotGridBotsDetailsUiAction.DismissDateSelectorSettingsSheet.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                // Dismissal is sent first, then OnCancelFilters.
                this.viewModel.onAction(SpotGridBotsDetailsUiAction.DismissOrdersFilterSettingsSheet.INSTANCE);
                this.viewModel.onAction(SpotGridBotsDetailsUiAction.OnCancelFilters.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                this.viewModel.onAction(SpotGridBotsDetailsUiAction.DismissOrdersFilterSettingsSheet.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                this.viewModel.onAction(SpotGridBotsDetailsUiAction.DismissSpotOrderDetailsSettingsSheet.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                this.viewModel.onAction(new SpotGridBotsDetailsUiAction.DismissEditAdvanceSettingsSheet(false));
                return Unit.INSTANCE;
            case 11:
                this.viewModel.onAction(SpotGridBotsDetailsUiAction.DismissSpotOrderDetailsSettingsSheet.INSTANCE);
                return Unit.INSTANCE;
            default:
                // The cast assumes the ui model is a SpotGridBotsDetailsUiModel; a null model
                // still yields a Success, which then wraps null instead of a copy.
                SpotGridBotsDetailsUiModel spotGridBotsDetailsUiModel = (SpotGridBotsDetailsUiModel) this.viewModel.getState().getUiModel();
                return new StickyState.Success<>(spotGridBotsDetailsUiModel != null ? SpotGridBotsDetailsUiModel.copy$default(spotGridBotsDetailsUiModel, null, null, null, null, null, null, null, null, null, null, null, null, 32763) : null);
        }
    }
}
