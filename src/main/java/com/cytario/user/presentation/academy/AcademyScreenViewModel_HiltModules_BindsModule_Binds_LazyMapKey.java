/*
 * Holder for the binds module's lazy map key: a constant index of zero plus a static field typed
 * as AcademyScreenViewModel, marked KeepFieldType.
 */
package com.cytario.user.presentation.academy;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class AcademyScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int lazyMapKeyIndex = 0;

  @KeepFieldType
  static AcademyScreenViewModel keepFieldType;

  private AcademyScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey() {
  }
}
