/*
 * Holds two empty Hilt modules, BindsModule and KeyModule, both installed in SingletonComponent
 * and linked by OriginatingElement to SmartRebalanceBotsDetailsViewModel; neither declares a
 * binding.
 */
package com.cytario.bot.presentation.details.smart_rebalance;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = SmartRebalanceBotsDetailsViewModel.class
)
public final class SmartRebalanceBotsDetailsViewModel_HiltModules {

  @Module
  @InstallIn(SingletonComponent.class)
  public static abstract class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
