/*
 * Groups the two Hilt modules tied to MyFriendsViewModel through OriginatingElement. An abstract
 * BindsModule is installed in the singleton component, and a KeyModule is installed in the view
 * model component; neither declares any members.
 */
package com.cytario.invite_friends.presentation.inviteDetails.tabsContent.myFriendsTab;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = MyFriendsViewModel.class
)
public final class MyFriendsViewModel_HiltModules {
  @Module
  @InstallIn(SingletonComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }
}
