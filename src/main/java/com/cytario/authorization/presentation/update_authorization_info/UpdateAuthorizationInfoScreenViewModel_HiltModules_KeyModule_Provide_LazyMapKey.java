/*
 * Dagger key marker for the key module of UpdateAuthorizationInfoScreenViewModel. It holds a
 * constant index of 0 and a static field whose declared type names the view model class.
 */
package com.cytario.authorization.presentation.update_authorization_info;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class UpdateAuthorizationInfoScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  private UpdateAuthorizationInfoScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {
  }

  public static final int index = 0;

  @KeepFieldType
  static UpdateAuthorizationInfoScreenViewModel keepFieldType;
}
