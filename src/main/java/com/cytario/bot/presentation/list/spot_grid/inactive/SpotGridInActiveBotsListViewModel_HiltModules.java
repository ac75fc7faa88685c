/*
 * Holds two Hilt module types tied by @OriginatingElement to the inactive bots list view model.
 * BindsModule is installed in SingletonComponent and KeyModule in ViewModelComponent, and both are
 * declared without members.
 */
package com.cytario.bot.presentation.list.spot_grid.inactive;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = SpotGridInActiveBotsListViewModel.class
)
public final class SpotGridInActiveBotsListViewModel_HiltModules {
  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }
}
