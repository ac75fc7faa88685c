/*
 * Holds a Dagger-generated map-key marker for AdvancedSecuritySettingsViewModel: a public int
 * constant set to zero and a static field of the view model type that is never assigned here.
 */
package com.cytario.security.presentation.pages.advanced_security_settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class AdvancedSecuritySettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int defaultKey = 0;

  @KeepFieldType
  static AdvancedSecuritySettingsViewModel keepFieldType;
}
