/*
 * Dagger key marker for the binds module of SuccessfulAuthorizationScreenViewModel. It holds a
 * constant index of 0 and a static field whose declared type names the view model class.
 */
package com.cytario.authorization.presentation.successful_authorization;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SuccessfulAuthorizationScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  private SuccessfulAuthorizationScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey() {
  }

  public static final int index = 0;

  @KeepFieldType
  static SuccessfulAuthorizationScreenViewModel keepFieldType;
}
