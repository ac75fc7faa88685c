/*
 * Puts a KeepFieldType static field typed as EditAuthorizationInfoScreenViewModel and an int
 * constant key of 0 under the IdentifierNameString marker.
 */
package com.cytario.authorization.presentation.edit_authorization_info;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class EditAuthorizationInfoScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static EditAuthorizationInfoScreenViewModel keepFieldType;

  public static final int key = 0;
}
