/*
 * Dagger factory for the contracts view model's key module; its get method returns Boolean.TRUE on
 * every call, and the nested InstanceHolder is empty.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.manage_contract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ManageDirectDebitContractsScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
