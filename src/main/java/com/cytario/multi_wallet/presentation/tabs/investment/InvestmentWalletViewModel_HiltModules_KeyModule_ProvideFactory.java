/*
 * A Dagger Factory of Boolean whose get() returns Boolean.TRUE on every call and takes no
 * dependencies. Its nested InstanceHolder class declares nothing.
 */
package com.cytario.multi_wallet.presentation.tabs.investment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class InvestmentWalletViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
