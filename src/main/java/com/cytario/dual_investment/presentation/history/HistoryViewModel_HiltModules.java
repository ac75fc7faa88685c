/*
 * Groups the Hilt modules tied to HistoryViewModel through OriginatingElement: KeyModule is
 * installed in the singleton component and the abstract BindsModule in the view model component.
 */
package com.cytario.dual_investment.presentation.history;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = HistoryViewModel.class
)
public final class HistoryViewModel_HiltModules {
  @dagger.Module
  @InstallIn({SingletonComponent.class})
  public static final class KeyModule {
  }

  @dagger.Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
  }
}
