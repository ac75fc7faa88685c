/*
 * Holds an int key constant of 0 and a static field typed to the payment result view model,
 * annotated KeepFieldType.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.payment_detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class DirectDebitPaymentResultScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int key = 0;

  @SuppressWarnings("unused")
  @KeepFieldType
  static DirectDebitPaymentResultScreenViewModel keepFieldType;
}
