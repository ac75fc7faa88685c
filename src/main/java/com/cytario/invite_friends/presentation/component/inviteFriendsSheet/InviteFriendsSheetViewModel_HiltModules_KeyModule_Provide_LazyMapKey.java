/*
 * Holds the lazy map key for the invite-friends view model's key module. The constant key is 0,
 * and a static field's type names the view model.
 */
package com.cytario.invite_friends.presentation.component.inviteFriendsSheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class InviteFriendsSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int mapKey = 0;

  @KeepFieldType
  static InviteFriendsSheetViewModel keepFieldType;
}
