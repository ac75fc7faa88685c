/*
 * Holds the two Hilt modules for ProTradeSharedViewModel, both installed in the activity-retained
 * component and given private constructors so neither is instantiated; OriginatingElement ties the
 * holder to the view model class.
 */
package com.cytario.trade.presentation.pro;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ProTradeSharedViewModel.class
)
public final class ProTradeSharedViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }
  }
}
