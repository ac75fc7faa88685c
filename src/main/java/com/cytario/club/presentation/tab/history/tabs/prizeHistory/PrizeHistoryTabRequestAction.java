/*
 * Wraps one of two prize-history requests as a no-argument Kotlin function, so a caller can hold
 * it and later run invoke to send the chosen UI action to the view model's onAction.
 */
package com.cytario.club.presentation.tab.history.tabs.prizeHistory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PrizeHistoryTabRequestAction implements Function0 {
  // 0 refreshes, any other value loads the prize histories
  public final int actionType;
  public final PrizeHistoryTabViewModel viewModel;

  public PrizeHistoryTabRequestAction(PrizeHistoryTabViewModel prizeHistoryTabViewModel, int i) {
    this.actionType = i;
    this.viewModel = prizeHistoryTabViewModel;
  }

  @Override
  public final Object invoke() {
    switch (this.actionType) {
      case 0:
        this.viewModel.onAction(PrizeHistoryTabUiActions.OnRefresh.INSTANCE);
        break;
      // Example: actionType 1 or 7 both land here and load, since only 0 is singled out.
      default:
        this.viewModel.onAction(PrizeHistoryTabUiActions.OnLoadPrizeHistories.INSTANCE);
        break;
    }
    // Function0 must return an object, and Unit is Kotlin's no-result value.
    return Unit.INSTANCE;
  }
}
