/*
 * Groups the Hilt modules for the create-new-invite-code sheet view model, tied to it by
 * OriginatingElement. Both nested modules are installed in ViewModelComponent and declare no
 * members.
 */
package com.cytario.invite_friends.presentation.component.createInviteCodeSheet;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = CreateNewInviteCodeSheetViewModel.class
)
public final class CreateNewInviteCodeSheetViewModel_HiltModules {
  @dagger.Module
  @InstallIn(
      ViewModelComponent.class
  )
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(
      ViewModelComponent.class
  )
  public static final class KeyModule {
  }
}
