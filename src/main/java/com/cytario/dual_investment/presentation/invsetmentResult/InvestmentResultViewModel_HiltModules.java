package com.cytario.dual_investment.presentation.invsetmentResult;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Ties these modules back to the view model class they were generated for.
 */
@OriginatingElement(
    topLevelClass = InvestmentResultViewModel.class
)
public final class InvestmentResultViewModel_HiltModules {
  /**
   * Installed in the view model component, so the view model and its saved-state handle can be
   * resolved.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
