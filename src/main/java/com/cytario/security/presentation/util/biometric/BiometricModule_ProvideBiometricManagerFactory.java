/*
 * Dagger factory that supplies BioManager through the biometric manager provide method of
 * BiometricModule, reached by Hilt via Factory's get method.
 */
package com.cytario.security.presentation.util.biometric;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BiometricModule_ProvideBiometricManagerFactory implements Factory<BioManager> {
  @Override
  public BioManager get() {
    throw null;
  }
}
