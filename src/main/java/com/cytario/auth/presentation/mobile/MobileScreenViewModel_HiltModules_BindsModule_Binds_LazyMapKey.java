/*
 * Holds an int constant named after MobileScreenViewModel with the value 0, plus a static field
 * that is declared for its MobileScreenViewModel type and marked @KeepFieldType.
 */
package com.cytario.auth.presentation.mobile;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class MobileScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int mobilescreenviewmodel = 0;

  @KeepFieldType
  static MobileScreenViewModel keepFieldType;
}
