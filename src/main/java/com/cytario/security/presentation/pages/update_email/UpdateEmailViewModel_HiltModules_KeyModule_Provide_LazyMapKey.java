/*
 * Holds a constant map key and a static field of type UpdateEmailViewModel, both annotated for the
 * key module's lazy map key.
 */
package com.cytario.security.presentation.pages.update_email;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class UpdateEmailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int mapKey = 0;

  @KeepFieldType
  static UpdateEmailViewModel keepFieldType;
}
