/*
 * Lazy map key holder for the KeyModule binding, built like the BindsModule one: mapKey is 0 and a
 * KeepFieldType field names the view model type.
 */
package com.cytario.security.presentation.pages.security_settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SecuritySettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int mapKey = 0;

  // Keeps a reference to the view model type.
  @KeepFieldType
  static SecuritySettingsViewModel keepFieldType;
}
