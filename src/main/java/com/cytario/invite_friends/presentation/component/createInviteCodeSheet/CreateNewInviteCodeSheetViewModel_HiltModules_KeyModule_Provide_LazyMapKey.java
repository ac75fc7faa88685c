/*
 * Holds the lazy map key for the sheet view model's key module. Its constant key is 0, and a
 * static field's declared type names the view model class.
 */
package com.cytario.invite_friends.presentation.component.createInviteCodeSheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class CreateNewInviteCodeSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int mapKey = 0;

  @KeepFieldType
  static CreateNewInviteCodeSheetViewModel keepFieldType;
}
