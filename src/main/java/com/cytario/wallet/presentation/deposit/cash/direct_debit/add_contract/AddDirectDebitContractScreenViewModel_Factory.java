/*
 * Declares the Dagger Factory through which the dependency graph obtains the add direct debit
 * contract screen's view model.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.add_contract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddDirectDebitContractScreenViewModel_Factory implements Factory<AddDirectDebitContractScreenViewModel> {
  @Override
  public final AddDirectDebitContractScreenViewModel get() {
    throw null;
  }
}
