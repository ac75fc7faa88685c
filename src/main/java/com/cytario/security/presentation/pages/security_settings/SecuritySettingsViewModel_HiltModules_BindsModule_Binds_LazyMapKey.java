/*
 * Lazy map key holder for the BindsModule binding, with mapKey fixed at 0 and the view model type
 * held through a KeepFieldType field.
 */
package com.cytario.security.presentation.pages.security_settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SecuritySettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int mapKey = 0;

  // Keeps a reference to the view model type.
  @KeepFieldType
  static SecuritySettingsViewModel keepFieldType;
}
