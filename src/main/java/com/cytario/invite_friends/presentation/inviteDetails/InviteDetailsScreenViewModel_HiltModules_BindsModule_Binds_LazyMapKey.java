/*
 * Holds the lazy map key for the invite-details view model's binds module. The key is constant 0,
 * and a static field's type names the view model.
 */
package com.cytario.invite_friends.presentation.inviteDetails;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class InviteDetailsScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int mapKey = 0;

  @KeepFieldType
  static InviteDetailsScreenViewModel keepFieldType;
}
