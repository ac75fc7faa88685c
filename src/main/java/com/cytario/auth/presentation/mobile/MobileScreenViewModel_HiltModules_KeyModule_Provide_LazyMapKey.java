/*
 * Pairs an int constant named after MobileScreenViewModel, set to 0, with a static field of that
 * type marked @KeepFieldType.
 */
package com.cytario.auth.presentation.mobile;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class MobileScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int mobilescreenviewmodel = 0;

  @KeepFieldType
  static MobileScreenViewModel keepFieldType;
}
