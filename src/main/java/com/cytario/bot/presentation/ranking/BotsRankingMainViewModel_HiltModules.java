/*
 * Groups two Hilt module classes for BotsRankingMainViewModel, both installed into Hilt's
 * ViewModelComponent; as shown here, neither nested module declares any binding or provider
 * method.
 */
package com.cytario.bot.presentation.ranking;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = BotsRankingMainViewModel.class
)
public final class BotsRankingMainViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }
}
