/*
 * Declares a constant map key of 0 and an unassigned static GoogleCodeViewModel field. The field
 * stays null and only carries its type under @KeepFieldType.
 */
package com.cytario.security.presentation.pages.google_code;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class GoogleCodeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int mapKey = 0;

  @KeepFieldType
  static GoogleCodeViewModel keepFieldType;
}
