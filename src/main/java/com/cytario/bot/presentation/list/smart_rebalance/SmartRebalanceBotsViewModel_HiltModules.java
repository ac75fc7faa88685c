/*
 * Hilt module holder tied to the smart-rebalance bots view model. Its two nested modules are both
 * installed in the view-model component, and neither declares any members.
 */
package com.cytario.bot.presentation.list.smart_rebalance;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = SmartRebalanceBotsViewModel.class
)
public final class SmartRebalanceBotsViewModel_HiltModules {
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
