/*
 * Provides the key-module value for the invite-friends sheet view model. get hands back
 * Boolean.TRUE on each call, keeps no state, and InstanceHolder is empty.
 */
package com.cytario.invite_friends.presentation.component.inviteFriendsSheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InviteFriendsSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
