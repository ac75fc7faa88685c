/*
 * Groups two Hilt modules tied to MarginPositionsHistoryViewModel through OriginatingElement:
 * KeyModule is installed in ActivityRetainedComponent, and the abstract BindsModule in
 * ViewModelComponent. Neither declares any members here.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.positionsHistory;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = MarginPositionsHistoryViewModel.class)
public final class MarginPositionsHistoryViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
