/*
 * Creates the invite-details screen view model for Dagger. Each call to get builds a new instance
 * with the no-argument constructor, with no caching.
 */
package com.cytario.invite_friends.presentation.inviteDetails;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InviteDetailsScreenViewModel_Factory implements Factory<InviteDetailsScreenViewModel> {
  @Override
  public InviteDetailsScreenViewModel get() {
    return new InviteDetailsScreenViewModel();
  }

  public static final class InstanceHolder {
  }
}
