/*
 * Declares a Dagger Factory for PinCodeSettingsViewModel, marked as Dagger-generated and carrying
 * empty scope and qualifier metadata annotations.
 */
package com.cytario.security.presentation.pages.pin_code_settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PinCodeSettingsViewModel_Factory implements Factory<PinCodeSettingsViewModel> {
  @Override
  public PinCodeSettingsViewModel get() {
    throw null;
  }
}
