/*
 * Singleton-scoped Dagger factory for DepositCashScreenViewModel's key module; get() returns
 * Boolean.TRUE every time.
 */
package com.cytario.wallet.presentation.deposit.cash;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DepositCashScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The value is a constant, so nothing in this factory depends on construction or call order.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
