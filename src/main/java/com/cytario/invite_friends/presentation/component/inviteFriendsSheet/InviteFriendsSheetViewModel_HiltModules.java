/*
 * Groups the Hilt modules for the invite-friends sheet view model, linked to it by
 * OriginatingElement. Both nested modules are installed in ViewModelComponent and are empty.
 */
package com.cytario.invite_friends.presentation.component.inviteFriendsSheet;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = InviteFriendsSheetViewModel.class
)
public final class InviteFriendsSheetViewModel_HiltModules {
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
