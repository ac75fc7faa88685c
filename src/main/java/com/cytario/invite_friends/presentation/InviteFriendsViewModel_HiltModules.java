/*
 * Groups two Dagger modules, KeyModule and BindsModule, both installed in Hilt's
 * ViewModelComponent and linked through OriginatingElement to InviteFriendsViewModel. Neither
 * module has any members.
 */
package com.cytario.invite_friends.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = InviteFriendsViewModel.class
)
public final class InviteFriendsViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
