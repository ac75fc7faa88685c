/*
 * Factory for the key module whose get returns Boolean.TRUE on every call, supplying the boolean
 * the result screen view model's key maps to; the nested InstanceHolder is empty.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.contract_result;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class DirectDebitContractResultScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
