/*
 * Zero-argument callback with three behaviours chosen by kind, sharing an untyped target whose
 * type depends on the kind: a MarketsUiModel for 0 and 1, a FocusManager otherwise. Kind 0
 * dismisses the filter sheet only when the captured model shows it open. Kind 1 returns a
 * StickyState.Success whose model carries a refreshed paging state. Any other kind clears focus
 * and cancels the search.
 */
package com.cytario.price.presentation.markets;

import androidx.compose.ui.focus.FocusManager;

import com.cytario.core.ui.model.PagingState;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MarketsStateCallback implements Function0 {
  public final int kind;
  /**
   * Cast per kind in invoke, so a target whose type does not match its kind fails with
   * ClassCastException.
   */
  public final Object target;
  public final MarketsViewModel viewModel;

  /**
   * This constructor always sets kind 1, so the model it takes feeds the paging refresh.
   */
  public MarketsStateCallback(MarketsUiModel marketsUiModel, MarketsViewModel marketsViewModel) {
    this.kind = 1;
    this.target = marketsUiModel;
    this.viewModel = marketsViewModel;
  }

  public MarketsStateCallback(Object obj, MarketsViewModel marketsViewModel, int i) {
    this.kind = i;
    this.target = obj;
    this.viewModel = marketsViewModel;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        MarketsUiModel marketsUiModel = (MarketsUiModel) this.target;
        if (marketsUiModel.showFilterSheet) {
          this.viewModel.reduce(MarketsUiAction.DismissFilterSheet.instance);
        }
        return Unit.INSTANCE;
      case 1:
        MarketsUiModel marketsViewModel = (MarketsUiModel) this.target;
        MarketsViewModel marketsViewModel2 = this.viewModel;
        MarketsUiModel marketsUiModel2 = (MarketsUiModel) marketsViewModel2.getState().getUiModel();
        MarketsUiModel marketsUiModel3;
        if (marketsUiModel2 != null) {
          PagingState pagingState;
          // The search flag comes from the captured model, while the copy below starts from the
          // view model's current model, which may be a different object.
          if (marketsViewModel.isSearchingInFocus) {
            // While searching, a fresh PagingState replaces any existing one, so earlier paging
            // progress is not kept.
            pagingState = new PagingState(true, null, false, false, 62);
          } else {
            // Keep the current paging state when there is one, only marking it as refreshing.
            MarketsUiModel latestModel = (MarketsUiModel) marketsViewModel2.getState().getUiModel();
            PagingState currentPaging;
            if (latestModel != null && (currentPaging = latestModel.pagingState) != null) {
              pagingState = PagingState.copy$default(currentPaging, true, null, false, false, false, 0, 50);
            } else {
              pagingState = new PagingState(true, null, false, false, 62);
            }
          }
          marketsUiModel3 = MarketsUiModel.copy$default(marketsUiModel2, false, null, null, null, null, false, pagingState, false, null, null, null, false, null, null, null, 32703);
        } else {
          // With no current model the result is a Success holding null.
          marketsUiModel3 = null;
        }
        StickyState.Success success = new StickyState.Success(marketsUiModel3);
        return success;
      default:
        FocusManager focusManager = (FocusManager) this.target;
        // false is passed as the force flag of clearFocus, before CancelSearch is sent.
        focusManager.clearFocus(false);
        this.viewModel.reduce(MarketsUiAction.CancelSearch.instance);
        return Unit.INSTANCE;
    }
  }
}
