/*
 * Holds a public int constant keyValue of 0 and an unset static field typed as
 * InviteFriendsViewModel, marked with Dagger's IdentifierNameString and KeepFieldType annotations.
 */
package com.cytario.invite_friends.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class InviteFriendsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int keyValue = 0;

  @KeepFieldType
  static InviteFriendsViewModel keepFieldType;
}
