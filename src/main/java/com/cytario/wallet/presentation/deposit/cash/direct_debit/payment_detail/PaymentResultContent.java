/*
 * Composable lambda that redraws the payment result screen. It passes the captured result and view
 * model to DirectDebitPaymentResultScreen with the composer it receives.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.payment_detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitPaymentResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposes the payment result screen with its captured result and view model.
public final class PaymentResultContent implements Function2 {
  public final DirectDebitPaymentResult result;
  public final DirectDebitPaymentResultScreenViewModel viewModel;

  public PaymentResultContent(DirectDebitPaymentResult directDebitPaymentResult, DirectDebitPaymentResultScreenViewModel directDebitPaymentResultScreenViewModel, int i) {
    this.result = directDebitPaymentResult;
    this.viewModel = directDebitPaymentResultScreenViewModel;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    ((Number) obj2).intValue();
    DirectDebitPaymentResultScreenViewModel viewModel = this.viewModel;
    // The change flags sent to the screen are updateChangedFlags(9), a fixed value, not the number
    // received as the second argument. So the screen gets the same flags on every recomposition.
    DirectDebitPaymentResultScreenKt.DirectDebitPaymentResultScreen(this.result, viewModel, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(9));
    return Unit.INSTANCE;
  }
}
