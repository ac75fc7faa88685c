/*
 * Dagger factory for InvestmentResultViewModel; the dependency graph asks it for the view model
 * through the single get() method of the Factory interface.
 */
package com.cytario.dual_investment.presentation.invsetmentResult;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InvestmentResultViewModel_Factory implements Factory<InvestmentResultViewModel> {
  @Override
  public final InvestmentResultViewModel get() {
    throw null;
  }
}
