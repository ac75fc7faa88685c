/*
 * Hilt module holder tied to the active bots list view model. It nests a binds module and a key
 * module, both installed in the view-model component and both empty.
 */
package com.cytario.bot.presentation.list.smart_rebalance.active;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = SmartRebalanceActiveBotsListViewModel.class
)
public final class SmartRebalanceActiveBotsListViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
  }

  @Module
  @InstallIn(
      ViewModelComponent.class
  )
  public static final class KeyModule {
  }
}
