/*
 * Dagger factory type for InviteFriendsViewModel, implementing Factory so the graph can ask for
 * instances through get(), with Dagger's qualifier and scope metadata annotations.
 */
package com.cytario.invite_friends.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InviteFriendsViewModel_Factory implements Factory<InviteFriendsViewModel> {
  @Override
  public InviteFriendsViewModel get() {
    throw null;
  }
}
