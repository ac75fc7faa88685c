/*
 * Holds the two Hilt modules that the originating-element annotation ties to
 * DualInvestmentFAQViewModel; both are empty and both install into ActivityRetainedComponent, so
 * neither declares a binding.
 */
package com.cytario.dual_investment.presentation.sheets.faq;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = DualInvestmentFAQViewModel.class
)
public final class DualInvestmentFAQViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
