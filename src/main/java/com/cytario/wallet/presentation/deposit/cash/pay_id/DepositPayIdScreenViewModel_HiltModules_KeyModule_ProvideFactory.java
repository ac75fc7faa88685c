/*
 * Dagger factory for the pay ID view model's key module that supplies a Boolean: get() returns
 * Boolean.TRUE on every call, and InstanceHolder is empty.
 */
package com.cytario.wallet.presentation.deposit.cash.pay_id;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DepositPayIdScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
