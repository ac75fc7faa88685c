/*
 * Builds no-argument callbacks for the bots home screen, chosen by an integer id. Ids 0 to 3 send
 * a fixed UiAction to the view model, and id 4 wraps the current ui model in StickyState.Loading.
 * The remaining ids come in pairs for the spot grid, infinity grid, martingale and smart rebalance
 * lists. The odd id returns a StickyState.Success whose paging state for that list is copied with
 * true as its first argument. The even id, or the default for smart rebalance, writes back through
 * updateUiModel a model with false first and true fourth.
 */
package com.cytario.bot.presentation.home;

import com.cytario.core.ui.model.PagingState;
import com.cytario.core.ui.viewmodel.StickyState;
import com.cytario.core.ui.viewmodel.UiModel;
import com.cytario.services.bot.domain.entity.bots.BotType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BotsHomeActionHandler implements Function0 {
    public final int actionId;
    public final BotsHomeViewModel viewModel;

    public BotsHomeActionHandler(BotsHomeViewModel botsHomeViewModel, int i) {
        this.actionId = i;
        this.viewModel = botsHomeViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Return values depend on the id. Dispatch ids and write-back ids return Unit, and id 4
        // returns a Loading state. Ids 5, 7, 9 and 11 return a Success or null, so callers must
        // know which kind their id produces.
        switch (this.actionId) {
            case 0:
                this.viewModel.onAction(BotsHomeUiAction.GetActiveRatingStrategies.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.viewModel.onAction(BotsHomeUiAction.DismissStrategyTutorial.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                // Always asks for the SPOT_GRID tutorial; no other bot type is reachable from this
                // handler.
                this.viewModel.onAction(new BotsHomeUiAction.ShowStrategyTutorial(BotType.SPOT_GRID));
                return Unit.INSTANCE;
            // Same action as id 1.
            case 3:
                this.viewModel.onAction(BotsHomeUiAction.DismissStrategyTutorial.INSTANCE);
                return Unit.INSTANCE;
            case 4: {
                // The model may be null, in which case Loading wraps null.
                UiModel uiModel = this.viewModel.getState().getUiModel();
                return new StickyState.Loading<>(uiModel);
            }
            case 5: {
                BotsHomeViewModel botsHomeViewModel = this.viewModel;
                // The model is read twice. This first read supplies the paging state to copy and
                // decides whether anything happens; the second read supplies the base model for
                // copy$default.
                BotsHomeUiModel botsHomeUiModel = (BotsHomeUiModel) botsHomeViewModel.getState().getUiModel();
                StickyState.Success success = null;
                if (botsHomeUiModel != null) {
                    BotsHomeUiModel current = (BotsHomeUiModel) botsHomeViewModel.getState().getUiModel();
                    success = new StickyState.Success<>(current != null ? BotsHomeUiModel.copy$default(current, false, null, null, null, PagingState.copy$default(botsHomeUiModel.spotGridPagingState, true, null, false, false, false, 0, 62), null, null, null, null, null, 2015) : null);
                }
                // With no ui model this id returns null, not a Success and not Unit.
                return success;
            }
            case 6: {
                BotsHomeViewModel botsHomeViewModel = this.viewModel;
                BotsHomeUiModel botsHomeUiModel = (BotsHomeUiModel) botsHomeViewModel.getState().getUiModel();
                if (botsHomeUiModel != null) {
                    BotsHomeUiModel current = (BotsHomeUiModel) botsHomeViewModel.getState().getUiModel();
                    // Writes back instead of returning the state; when no ui model exists, nothing
                    // is written and Unit is still returned.
                    botsHomeViewModel.updateUiModel(current != null ? BotsHomeUiModel.copy$default(current, false, null, null, null, PagingState.copy$default(botsHomeUiModel.spotGridPagingState, false, null, false, true, false, 0, 54), null, null, null, null, null, 2015) : null);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                BotsHomeViewModel botsHomeViewModel = this.viewModel;
                BotsHomeUiModel botsHomeUiModel = (BotsHomeUiModel) botsHomeViewModel.getState().getUiModel();
                StickyState.Success success = null;
                if (botsHomeUiModel != null) {
                    BotsHomeUiModel current = (BotsHomeUiModel) botsHomeViewModel.getState().getUiModel();
                    // Same pattern as id 5 but for infinityGridPagingState, passed one argument
                    // later in the model copy.
                    success = new StickyState.Success<>(current != null ? BotsHomeUiModel.copy$default(current, false, null, null, null, null, PagingState.copy$default(botsHomeUiModel.infinityGridPagingState, true, null, false, false, false, 0, 62), null, null, null, null, 1983) : null);
                }
                return success;
            }
            case 8: {
                BotsHomeViewModel botsHomeViewModel = this.viewModel;
                BotsHomeUiModel botsHomeUiModel = (BotsHomeUiModel) botsHomeViewModel.getState().getUiModel();
                if (botsHomeUiModel != null) {
                    BotsHomeUiModel current = (BotsHomeUiModel) botsHomeViewModel.getState().getUiModel();
                    // Write-back counterpart of id 6 for the infinity grid list.
                    botsHomeViewModel.updateUiModel(current != null ? BotsHomeUiModel.copy$default(current, false, null, null, null, null, PagingState.copy$default(botsHomeUiModel.infinityGridPagingState, false, null, false, true, false, 0, 54), null, null, null, null, 1983) : null);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                BotsHomeViewModel botsHomeViewModel = this.viewModel;
                BotsHomeUiModel botsHomeUiModel = (BotsHomeUiModel) botsHomeViewModel.getState().getUiModel();
                StickyState.Success success = null;
                if (botsHomeUiModel != null) {
                    BotsHomeUiModel current = (BotsHomeUiModel) botsHomeViewModel.getState().getUiModel();
                    // Martingale list; its paging state sits one argument further along than the
                    // infinity grid's.
                    success = new StickyState.Success<>(current != null ? BotsHomeUiModel.copy$default(current, false, null, null, null, null, null, PagingState.copy$default(botsHomeUiModel.martingalePagingState, true, null, false, false, false, 0, 62), null, null, null, 1919) : null);
                }
                return success;
            }
            case 10: {
                BotsHomeViewModel botsHomeViewModel = this.viewModel;
                BotsHomeUiModel botsHomeUiModel = (BotsHomeUiModel) botsHomeViewModel.getState().getUiModel();
                if (botsHomeUiModel != null) {
                    BotsHomeUiModel current = (BotsHomeUiModel) botsHomeViewModel.getState().getUiModel();
                    // Write-back counterpart of id 8 for the martingale list.
                    botsHomeViewModel.updateUiModel(current != null ? BotsHomeUiModel.copy$default(current, false, null, null, null, null, null, PagingState.copy$default(botsHomeUiModel.martingalePagingState, false, null, false, true, false, 0, 54), null, null, null, 1919) : null);
                }
                return Unit.INSTANCE;
            }
            case 11: {
                BotsHomeViewModel botsHomeViewModel = this.viewModel;
                BotsHomeUiModel botsHomeUiModel = (BotsHomeUiModel) botsHomeViewModel.getState().getUiModel();
                StickyState.Success success = null;
                if (botsHomeUiModel != null) {
                    BotsHomeUiModel current = (BotsHomeUiModel) botsHomeViewModel.getState().getUiModel();
                    // Smart rebalance list, with the same true leading argument as ids 5, 7 and 9.
                    success = new StickyState.Success<>(current != null ? BotsHomeUiModel.copy$default(current, false, null, null, null, null, null, null, PagingState.copy$default(botsHomeUiModel.smartRebalancePagingState, true, null, false, false, false, 0, 62), null, null, 1791) : null);
                }
                return success;
            }
            // Catches every id outside 0 to 11, negatives included, and performs the smart
            // rebalance write-back that pairs with id 11.
            default: {
                BotsHomeViewModel botsHomeViewModel = this.viewModel;
                BotsHomeUiModel botsHomeUiModel = (BotsHomeUiModel) botsHomeViewModel.getState().getUiModel();
                if (botsHomeUiModel != null) {
                    BotsHomeUiModel current = (BotsHomeUiModel) botsHomeViewModel.getState().getUiModel();
                    botsHomeViewModel.updateUiModel(current != null ? BotsHomeUiModel.copy$default(current, false, null, null, null, null, null, null, PagingState.copy$default(botsHomeUiModel.smartRebalancePagingState, false, null, false, true, false, 0, 54), null, null, 1791) : null);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
