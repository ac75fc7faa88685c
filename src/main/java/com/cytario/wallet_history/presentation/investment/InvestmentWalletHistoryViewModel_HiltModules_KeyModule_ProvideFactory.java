/*
 * A Dagger Factory of Boolean whose get() returns Boolean.TRUE on every call, with no inputs and
 * no state; the nested InstanceHolder class is empty.
 */
package com.cytario.wallet_history.presentation.investment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InvestmentWalletHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
