/*
 * Turns a fixed integer id into one call against an AwardTabViewModel when invoked, so a single
 * class can stand in for many zero-argument callbacks. Ids 0 to 7 post a singleton
 * AwardTabUiActions value through onAction and return Unit. Every other id reads the view model's
 * current uiState data and returns a StickyState.Success wrapping a copy that carries a new
 * ViewState.
 */
package com.cytario.club.presentation.tab.award;

import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AwardTabInvoker implements Function0 {
    public final int id;
    public final AwardTabViewModel viewModel;

    public AwardTabInvoker(AwardTabViewModel awardTabViewModel, int n) {
        this.id = n;
        this.viewModel = awardTabViewModel;
    }

    @Override
    public final Object invoke() {
        AwardTabViewModel awardTabViewModel = this.viewModel;
        AwardTabUiModel model;
        // Several ids share an action: 1, 3, 4, 5 and 6 all send OnDismissPrizeDialog, and 2 and 7
        // both send OnGetScoreDialogDismissed, so editing one case leaves the others sending the
        // old action.
        switch (this.id) {
            case 0: {
                awardTabViewModel.onAction(AwardTabUiActions.OnRefresh.INSTANCE);
                break;
            }
            case 1: {
                awardTabViewModel.onAction(AwardTabUiActions.OnDismissPrizeDialog.INSTANCE);
                break;
            }
            case 2: {
                awardTabViewModel.onAction(AwardTabUiActions.OnGetScoreDialogDismissed.INSTANCE);
                break;
            }
            case 3: {
                awardTabViewModel.onAction(AwardTabUiActions.OnDismissPrizeDialog.INSTANCE);
                break;
            }
            case 4: {
                awardTabViewModel.onAction(AwardTabUiActions.OnDismissPrizeDialog.INSTANCE);
                break;
            }
            case 5: {
                awardTabViewModel.onAction(AwardTabUiActions.OnDismissPrizeDialog.INSTANCE);
                break;
            }
            case 6: {
                awardTabViewModel.onAction(AwardTabUiActions.OnDismissPrizeDialog.INSTANCE);
                break;
            }
            case 7: {
                awardTabViewModel.onAction(AwardTabUiActions.OnGetScoreDialogDismissed.INSTANCE);
                break;
            }
            case 8: {
                // When uiState holds no data the result is Success(null) rather than a copy, so
                // callers must accept a null payload.
                model = (AwardTabUiModel) awardTabViewModel.uiState().getData();
                // mask 767 keeps every field except the view state
                return new StickyState.Success<>(model != null
                        ? AwardTabUiModel.copy$default(model, null, null, null, null, null, 0, null, ViewState.Loading.INSTANCE, null, 767)
                        : null);
            }
            // Any id outside 0 to 8, for example 9 or -1, lands here and yields a copy carrying
            // ViewState.Content instead of Loading.
            default: {
                model = (AwardTabUiModel) awardTabViewModel.uiState().getData();
                return new StickyState.Success<>(model != null
                        ? AwardTabUiModel.copy$default(model, null, null, null, null, null, 0, null, ViewState.Content.INSTANCE, null, 767)
                        : null);
            }
        }
        // Reached only by ids 0 to 7, after their break.
        return Unit.INSTANCE;
    }
}
