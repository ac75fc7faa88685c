/*
 * Dagger Factory for DualInvestmentMainVM, implementing Factory<DualInvestmentMainVM> so the
 * dependency graph can request that view model through get().
 */
package com.cytario.dual_investment.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DualInvestmentMainVM_Factory implements Factory<DualInvestmentMainVM> {
  @Override
  public final DualInvestmentMainVM get() {
    throw null;
  }
}
