/*
 * Lambda bound to the payment result view model. Its return type depends on the stored index,
 * either Unit or a StickyState.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.payment_detail;

import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Index 0 navigates back; any other index builds a loading state from the current ui model.
public final class PaymentResultActionHandler implements Function0 {
  public final int action;
  public final DirectDebitPaymentResultScreenViewModel viewModel;

  public PaymentResultActionHandler(DirectDebitPaymentResultScreenViewModel directDebitPaymentResultScreenViewModel, int i) {
    this.action = i;
    this.viewModel = directDebitPaymentResultScreenViewModel;
  }

  @Override
  public final Object invoke() {
    // Callers must handle either return shape: index 0 yields Unit after posting the action, and
    // any other index yields a StickyState.Loading.
    switch (this.action) {
      case 0:
        this.viewModel.onAction(DirectDebitPaymentResultScreenUiActions.NavigateBack.INSTANCE);
        return Unit.INSTANCE;
      default:
        // The ui model is read from the view model's current state when invoked, not when the
        // handler is built.
        return new StickyState.Loading(this.viewModel.getCurrentState().getUiModel());
    }
  }
}
