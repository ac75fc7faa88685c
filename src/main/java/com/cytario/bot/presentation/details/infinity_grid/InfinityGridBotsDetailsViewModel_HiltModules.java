/*
 * Groups the Hilt modules for InfinityGridBotsDetailsViewModel, which OriginatingElement links to
 * that class. BindsModule and KeyModule are both installed in ActivityRetainedComponent and
 * declare no bindings here.
 */
package com.cytario.bot.presentation.details.infinity_grid;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = InfinityGridBotsDetailsViewModel.class
)
public final class InfinityGridBotsDetailsViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
