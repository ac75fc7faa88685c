/*
 * Wraps one of two ready-to-receive score requests as a no-argument Kotlin function, so a caller
 * can hold it and later run invoke to send the chosen UI action to the view model's onAction.
 */
package com.cytario.club.presentation.tab.history.tabs.readyToReceiveScores;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReadyToReceiveScoresTabRequestAction implements Function0 {
  // 0 refreshes, any other value loads the ready-to-receive scores
  public final int actionType;
  public final ReadyToReceiveScoresTabViewModel viewModel;

  public ReadyToReceiveScoresTabRequestAction(ReadyToReceiveScoresTabViewModel readyToReceiveScoresTabViewModel, int i) {
    this.actionType = i;
    this.viewModel = readyToReceiveScoresTabViewModel;
  }

  @Override
  public final Object invoke() {
    switch (this.actionType) {
      case 0:
        this.viewModel.onAction(ReadyToReceiveScoresTabUiActions.OnRefresh.instance);
        break;
      // Example: actionType 0 sends OnRefresh, while 1 or 7 falls through to here and sends
      // LoadReadyToReceiveScores.
      default:
        this.viewModel.onAction(ReadyToReceiveScoresTabUiActions.LoadReadyToReceiveScores.instance);
        break;
    }
    // Function0 must return an object, and Unit is Kotlin's no-result value.
    return Unit.INSTANCE;
  }
}
