/*
 * Maps a stored index to one screen action. Indices 0 and 1 send GetContractList or NavigateBack
 * to the view model. Any other index hands NavigateToAddDirectDebitContract to a callback.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.manage_contract;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Dispatches one of the screen's UI actions, chosen by the action index.
public final class ManageContractsClickHandler implements Function0 {
  public final int action;
  public final Object target;

  public ManageContractsClickHandler(Object obj, int i) {
    this.action = i;
    this.target = obj;
  }

  @Override
  public final Object invoke() {
    // The target's type must match the index: indices 0 and 1 cast it to the view model, and any
    // other value casts it to Function1. A mismatch fails with ClassCastException when invoked.
    switch (this.action) {
      case 0:
        ((ManageDirectDebitContractsScreenViewModel) this.target).onAction(ManageDirectDebitContractsScreenUiActions.GetContractList.INSTANCE);
        return Unit.INSTANCE;
      case 1:
        ((ManageDirectDebitContractsScreenViewModel) this.target).onAction(ManageDirectDebitContractsScreenUiActions.NavigateBack.INSTANCE);
        return Unit.INSTANCE;
      default:
        ((Function1) this.target).invoke(ManageDirectDebitContractsScreenUiActions.NavigateToAddDirectDebitContract.INSTANCE);
        return Unit.INSTANCE;
    }
  }
}
