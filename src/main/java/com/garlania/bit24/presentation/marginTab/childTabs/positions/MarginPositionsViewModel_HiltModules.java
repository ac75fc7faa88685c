/*
 * Groups two empty Hilt module classes that OriginatingElement ties to MarginPositionsViewModel;
 * both carry @InstallIn with an empty component list and declare no bindings.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.positions;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = MarginPositionsViewModel.class
)
public final class MarginPositionsViewModel_HiltModules {
  @Module
  @InstallIn({})
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn({})
  public static final class KeyModule {
  }
}
