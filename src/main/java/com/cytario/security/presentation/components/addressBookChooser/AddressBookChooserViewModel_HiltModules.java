/*
 * Holds two empty Hilt modules, tied by the originating-element annotation to
 * AddressBookChooserViewModel: a key module installed in the activity-retained component and a
 * binds module installed in the view-model component.
 */
package com.cytario.security.presentation.components.addressBookChooser;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = AddressBookChooserViewModel.class
)
public final class AddressBookChooserViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }


  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
