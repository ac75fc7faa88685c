/*
 * Dagger factory for DualInvestmentFAQViewModel, exposing it to the dependency graph through the
 * single get() method of the Factory interface.
 */
package com.cytario.dual_investment.presentation.sheets.faq;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DualInvestmentFAQViewModel_Factory implements Factory<DualInvestmentFAQViewModel> {
  @Override
  public final DualInvestmentFAQViewModel get() {
    throw null;
  }
}
