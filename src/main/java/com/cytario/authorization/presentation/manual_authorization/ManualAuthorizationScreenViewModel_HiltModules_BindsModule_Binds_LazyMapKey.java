/*
 * Puts a KeepFieldType static field typed as ManualAuthorizationScreenViewModel and an int
 * constant key of 0 under the IdentifierNameString marker.
 */
package com.cytario.authorization.presentation.manual_authorization;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ManualAuthorizationScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static ManualAuthorizationScreenViewModel keepFieldType;

  public static final int key = 0;
}
