/*
 * Groups two Hilt module classes for BotsMainViewModel, both installed into Hilt's
 * ViewModelComponent; as shown here, neither nested module declares any binding or provider
 * method.
 */
package com.cytario.bot.presentation.main;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = BotsMainViewModel.class
)
public final class BotsMainViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }
}
