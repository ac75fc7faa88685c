/*
 * Holds two empty Hilt modules, BindsModule and KeyModule, both installed in ViewModelComponent
 * and tied to BotOpenOrdersTabViewModel through OriginatingElement; neither module declares any
 * member.
 */
package com.garlania.bit24.presentation.botsTab.childTabs.openOrdersTab;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = BotOpenOrdersTabViewModel.class
)
public final class BotOpenOrdersTabViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }
}
