/*
 * Holds a lazy map key for the sheet view model's binds module. The constant key is 0, and a
 * static field's declared type names the view model class.
 */
package com.cytario.invite_friends.presentation.component.createInviteCodeSheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class CreateNewInviteCodeSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int mapKey = 0;

  /**
   * Only this field's type matters; the annotation keeps that type recorded.
   */
  @KeepFieldType
  static CreateNewInviteCodeSheetViewModel keepFieldType;
}
