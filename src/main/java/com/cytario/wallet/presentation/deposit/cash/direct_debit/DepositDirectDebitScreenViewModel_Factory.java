/*
 * Dagger factory for the direct-debit screen view model; the injection graph asks it for an
 * instance by calling get, which takes no dependencies.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DepositDirectDebitScreenViewModel_Factory implements Factory<DepositDirectDebitScreenViewModel> {
  @Override
  public final DepositDirectDebitScreenViewModel get() {
    throw null;
  }
}
