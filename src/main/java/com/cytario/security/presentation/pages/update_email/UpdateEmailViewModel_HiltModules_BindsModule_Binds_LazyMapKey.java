/*
 * Holds a constant map key and a static field of type UpdateEmailViewModel, both marked with
 * Dagger annotations for the binds module's lazy map key.
 */
package com.cytario.security.presentation.pages.update_email;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class UpdateEmailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int mapKey = 0;

  /**
   * The field is never assigned here; its declared type is the information the KeepFieldType
   * annotation preserves.
   */
  @KeepFieldType
  static UpdateEmailViewModel keepFieldType;
}
