/*
 * Hilt module pair tied to DualInvestmentVideoGuideViewModel by @OriginatingElement: BindsModule
 * is installed in ViewModelComponent and KeyModule in SingletonComponent, and both are declared
 * here without members.
 */
package com.cytario.dual_investment.presentation.sheets.videoGuide;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = DualInvestmentVideoGuideViewModel.class
)
public final class DualInvestmentVideoGuideViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
