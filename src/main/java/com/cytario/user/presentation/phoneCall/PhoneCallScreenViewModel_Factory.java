/*
 * Dagger Factory declaration for PhoneCallScreenViewModel, carrying the ScopeMetadata,
 * QualifierMetadata and DaggerGenerated markers Dagger reads.
 */
package com.cytario.user.presentation.phoneCall;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PhoneCallScreenViewModel_Factory implements Factory<PhoneCallScreenViewModel> {
  @Override
  public final PhoneCallScreenViewModel get() {
    throw null;
  }
}
