/*
 * Declares a Dagger-generated Factory whose type parameter ties it to
 * AdvancedSecuritySettingsViewModel; its scope and qualifier annotations are given no arguments,
 * and it keeps no state.
 */
package com.cytario.security.presentation.pages.advanced_security_settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdvancedSecuritySettingsViewModel_Factory implements Factory<AdvancedSecuritySettingsViewModel> {
  @Override
  public AdvancedSecuritySettingsViewModel get() {
    throw null;
  }
}
