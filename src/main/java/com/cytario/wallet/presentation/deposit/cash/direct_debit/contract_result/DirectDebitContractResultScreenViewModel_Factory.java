/*
 * Dagger-generated Factory for the contract result screen view model; its qualifier and scope
 * metadata annotations carry no values, so it declares neither a qualifier nor a scope.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.contract_result;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class DirectDebitContractResultScreenViewModel_Factory implements Factory<DirectDebitContractResultScreenViewModel> {
  @Override
  public final DirectDebitContractResultScreenViewModel get() {
    throw null;
  }
}
