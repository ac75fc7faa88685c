/*
 * Groups the Hilt modules for EditBotBottomSheetViewModel, which OriginatingElement links to that
 * class. BindsModule and KeyModule are both installed in ActivityRetainedComponent and declare no
 * bindings here.
 */
package com.cytario.bot.presentation.details.edit;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = EditBotBottomSheetViewModel.class
)
public final class EditBotBottomSheetViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
