/*
 * Declares the Dagger factory type for the invite-friends sheet view model, implementing Factory
 * so the view model can be requested through it.
 */
package com.cytario.invite_friends.presentation.component.inviteFriendsSheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class InviteFriendsSheetViewModel_Factory implements Factory<InviteFriendsSheetViewModel> {
  @Override
  public InviteFriendsSheetViewModel get() {
    throw null;
  }
}
