/*
 * Builds one zero-argument click callback that emits a HistoryUiAction through onAction, chosen by
 * kind. Kinds 0 to 2 read payload as a HistoryModel and send a sheet-opening singleton only when
 * the model reports a logged-in user; any other kind reads payload as a DetailedInvestment. The
 * two constructors fix which payload type goes with which kind.
 */
package com.cytario.dual_investment.presentation.history;

import com.cytario.services.dual_investment.domain.entity.DetailedInvestment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Click handler that sends a {@link HistoryUiAction}: the sheet actions (0-2) only for a logged-in user,
 * otherwise onAction(HistoryUiAction.NavigateToDetails(investment.id)) (3).
 */
public final class HistoryActionLambda implements Function0 {
  public final int kind;

  /**
   * Typed Object because it holds a HistoryModel for kinds 0-2 and a DetailedInvestment for kind
   * 3; invoke casts it by kind, so a mismatched kind and payload fail with ClassCastException.
   */
  public final Object payload;

  public final Function1 onAction;

  public HistoryActionLambda(HistoryModel model, Function1 function, int kind) {
    this.kind = kind;
    this.payload = model;
    this.onAction = function;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        // When the user is not logged in, nothing is sent and the click is a no-op that still
        // returns Unit.
        if (((HistoryModel) this.payload).isLoggedIn()) {
          HistoryUiAction.ShowFilterSheet action = HistoryUiAction.ShowFilterSheet.INSTANCE;
          onAction.invoke(action);
        }
        return Unit.INSTANCE;
      case 1:
        if (((HistoryModel) this.payload).isLoggedIn()) {
          HistoryUiAction.ShowDatePickerSheet action = HistoryUiAction.ShowDatePickerSheet.INSTANCE;
          onAction.invoke(action);
        }
        return Unit.INSTANCE;
      case 2:
        if (((HistoryModel) this.payload).isLoggedIn()) {
          HistoryUiAction.ShowCoinPickerSheet action = HistoryUiAction.ShowCoinPickerSheet.INSTANCE;
          onAction.invoke(action);
        }
        return Unit.INSTANCE;
      // Every kind outside 0-2, not only 3, reaches this branch and treats payload as an
      // investment.
      default: {
        DetailedInvestment investment = (DetailedInvestment) this.payload;
        HistoryUiAction.NavigateToDetails details = new HistoryUiAction.NavigateToDetails(investment.id);
        onAction.invoke(details);
        return Unit.INSTANCE;
      }
    }
  }

  /**
   * Always selects kind 3, so an investment payload never reaches the login-checked branches.
   */
  public HistoryActionLambda(Function1 function, DetailedInvestment investment) {
    this.kind = 3;
    this.onAction = function;
    this.payload = investment;
  }
}
