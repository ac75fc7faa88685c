/*
 * Groups the Hilt modules for the invite-details screen view model, tied to it by
 * OriginatingElement. Both nested modules live in ViewModelComponent and are empty.
 */
package com.cytario.invite_friends.presentation.inviteDetails;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = InviteDetailsScreenViewModel.class
)
public final class InviteDetailsScreenViewModel_HiltModules {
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
