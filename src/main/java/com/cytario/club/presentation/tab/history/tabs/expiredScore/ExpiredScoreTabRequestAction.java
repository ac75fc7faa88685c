/*
 * Wraps one of two expired-score requests as a no-argument Kotlin function, so a caller can hold
 * it and later run invoke to send the chosen UI action to the view model's handleAction.
 */
package com.cytario.club.presentation.tab.history.tabs.expiredScore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExpiredScoreTabRequestAction implements Function0 {
  // 0 refreshes, any other value loads the expired scores
  public final int actionType;
  public final ExpiredScoreTabViewModel viewModel;

  public ExpiredScoreTabRequestAction(ExpiredScoreTabViewModel expiredScoreTabViewModel, int i) {
    this.actionType = i;
    this.viewModel = expiredScoreTabViewModel;
  }

  @Override
  public final Object invoke() {
    switch (this.actionType) {
      case 0:
        this.viewModel.handleAction(ExpiredScoreTabUiActions.OnRefresh.INSTANCE);
        break;
      // Example: actionType 1 or 7 both land here and load, since only 0 is singled out.
      default:
        this.viewModel.handleAction(ExpiredScoreTabUiActions.LoadExpiredScores.INSTANCE);
        break;
    }
    // Function0 must return an object, and Unit is Kotlin's no-result value.
    return Unit.INSTANCE;
  }
}
