/*
 * Dagger Factory for DualInvestmentVideoGuideViewModel: each get() call builds a new instance with
 * the no-argument constructor, so it needs no injected providers and holds no state.
 */
package com.cytario.dual_investment.presentation.sheets.videoGuide;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DualInvestmentVideoGuideViewModel_Factory implements Factory<DualInvestmentVideoGuideViewModel> {
  @Override
  public DualInvestmentVideoGuideViewModel get() {
    return new DualInvestmentVideoGuideViewModel();
  }

  public static final class InstanceHolder {
  }
}
