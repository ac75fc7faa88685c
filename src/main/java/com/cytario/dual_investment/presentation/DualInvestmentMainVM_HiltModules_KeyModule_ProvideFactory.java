/*
 * Dagger Factory<Boolean> for the KeyModule provider of DualInvestmentMainVM, whose get() returns
 * Boolean.TRUE on every call and never builds anything else; InstanceHolder is an empty nested
 * class.
 */
package com.cytario.dual_investment.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DualInvestmentMainVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
