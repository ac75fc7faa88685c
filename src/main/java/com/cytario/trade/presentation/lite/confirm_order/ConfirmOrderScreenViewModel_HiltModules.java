/*
 * Holds the two Hilt modules for ConfirmOrderScreenViewModel, both installed in the
 * activity-retained component and given private constructors so neither is instantiated;
 * OriginatingElement ties the holder to the view model class.
 */
package com.cytario.trade.presentation.lite.confirm_order;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ConfirmOrderScreenViewModel.class
)
public final class ConfirmOrderScreenViewModel_HiltModules {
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
