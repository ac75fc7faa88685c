/*
 * Provides the key-module value for the invite-details screen view model. get returns Boolean.TRUE
 * on every call and keeps no state, and InstanceHolder is empty.
 */
package com.cytario.invite_friends.presentation.inviteDetails;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InviteDetailsScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
