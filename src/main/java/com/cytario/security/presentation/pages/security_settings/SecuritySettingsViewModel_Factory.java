/*
 * Dagger factory type for SecuritySettingsViewModel, carrying the scope and qualifier metadata
 * annotations that Dagger reads when wiring the binding.
 */
package com.cytario.security.presentation.pages.security_settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SecuritySettingsViewModel_Factory implements Factory<SecuritySettingsViewModel> {
  @Override
  public SecuritySettingsViewModel get() {
    throw null;
  }
}
