/*
 * KeyModule provider for DualInvestmentVideoGuideViewModel that always returns Boolean.TRUE, the
 * value Hilt stores under this view model's key to mark it as a Hilt view model.
 */
package com.cytario.dual_investment.presentation.sheets.videoGuide;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DualInvestmentVideoGuideViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
