/*
 * Factory for the key module's provided value, whose get returns the constant Boolean.TRUE on
 * every call without any inputs; InstanceHolder has no members.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DepositDirectDebitScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
