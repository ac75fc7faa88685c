/*
 * Groups two Hilt modules installed in ViewModelComponent and tied to RemindersViewModel through
 * OriginatingElement. KeyModule and BindsModule both have empty bodies, so neither declares
 * bindings of its own here.
 */
package com.cytario.reminder.presentation.reminders;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = RemindersViewModel.class
)
public final class RemindersViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  @SuppressWarnings({
      "WeakerAccess",
      "cast",
      "RedundantVisibilityModifier"
  })
  public static final class KeyModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  @SuppressWarnings({
      "WeakerAccess",
      "cast",
      "RedundantVisibilityModifier"
  })
  public static abstract class BindsModule {
  }
}
