/*
 * Dagger factory for the key module that yields a Boolean. get returns Boolean.TRUE on every call,
 * so each request receives the same constant; the nested InstanceHolder is empty.
 */
package com.cytario.bankCard.presentation.bank_account.iban_list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BankIbanListScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
