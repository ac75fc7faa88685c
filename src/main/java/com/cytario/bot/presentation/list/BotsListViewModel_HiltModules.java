/*
 * Groups two Dagger modules for BotsListViewModel under Hilt: BindsModule installed in
 * ViewModelComponent and KeyModule in SingletonComponent; neither class declares any members.
 */
package com.cytario.bot.presentation.list;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = BotsListViewModel.class
)
public final class BotsListViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
