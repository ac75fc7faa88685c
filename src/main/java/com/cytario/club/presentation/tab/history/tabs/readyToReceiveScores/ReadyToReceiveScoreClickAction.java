/*
 * Binds one ScoreHistory entry to the ready-to-receive view model, so a click handler can later
 * call invoke. That call wraps the entry in an OnReceiveScoreClicked action and passes it to
 * onAction.
 */
package com.cytario.club.presentation.tab.history.tabs.readyToReceiveScores;

import com.cytario.services.club.domain.club.entities.ScoreHistory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReadyToReceiveScoreClickAction implements Function0 {
  public final ReadyToReceiveScoresTabViewModel viewModel;
  public final ScoreHistory scoreHistory;

  public ReadyToReceiveScoreClickAction(ReadyToReceiveScoresTabViewModel readyToReceiveScoresTabViewModel, ScoreHistory scoreHistory) {
    this.viewModel = readyToReceiveScoresTabViewModel;
    this.scoreHistory = scoreHistory;
  }

  @Override
  public final Object invoke() {
    // A fresh action object is built on each invoke, and each one carries the same stored entry.
    ReadyToReceiveScoresTabUiActions.OnReceiveScoreClicked onReceiveScoreClicked = new ReadyToReceiveScoresTabUiActions.OnReceiveScoreClicked(this.scoreHistory);
    this.viewModel.onAction(onReceiveScoreClicked);
    // Function0 must return an object, and Unit is Kotlin's no-result value.
    return Unit.INSTANCE;
  }
}
