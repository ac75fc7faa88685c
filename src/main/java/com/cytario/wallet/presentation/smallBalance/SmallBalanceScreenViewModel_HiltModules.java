/*
 * Groups two Hilt modules with empty bodies tied to the small-balance screen view model: KeyModule
 * installs into the activity-retained and view-model components, BindsModule into the
 * activity-retained component only.
 */
package com.cytario.wallet.presentation.smallBalance;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = SmallBalanceScreenViewModel.class
)
public final class SmallBalanceScreenViewModel_HiltModules {
  @Module
  @InstallIn({
      ActivityRetainedComponent.class,
      ViewModelComponent.class
  })
  public static final class KeyModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }
}
