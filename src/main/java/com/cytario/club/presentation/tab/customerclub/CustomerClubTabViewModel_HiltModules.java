/*
 * Declares two empty Hilt modules for the customer club tab view model, each installed into its
 * own component.
 */
package com.cytario.club.presentation.tab.customerclub;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Hilt modules generated for CustomerClubTabViewModel, one per component.
 */
@OriginatingElement(topLevelClass = CustomerClubTabViewModel.class)
public final class CustomerClubTabViewModel_HiltModules {

  /**
   * Installed in ViewModelComponent; it declares no bindings.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  /**
   * Installed in ActivityRetainedComponent and also has no members.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
