/*
 * Dagger factory declared for the payment result view model, carrying Dagger's scope and qualifier
 * metadata annotations alongside its get override.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.payment_detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DirectDebitPaymentResultScreenViewModel_Factory implements Factory<DirectDebitPaymentResultScreenViewModel> {
  @Override
  public DirectDebitPaymentResultScreenViewModel get() {
    throw null;
  }
}
