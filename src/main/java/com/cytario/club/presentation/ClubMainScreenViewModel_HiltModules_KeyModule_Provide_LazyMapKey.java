/*
 * Records map key index 0 for the key module's provide method, and keeps a static field typed as
 * ClubMainScreenViewModel annotated with KeepFieldType.
 */
package com.cytario.club.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class ClubMainScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int keyIndex = 0;

  @KeepFieldType
  static ClubMainScreenViewModel keepFieldType;
}
