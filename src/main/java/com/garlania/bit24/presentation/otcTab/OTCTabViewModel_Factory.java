/*
 * Dagger Factory declared for OTCTabViewModel with the DaggerGenerated, ScopeMetadata and
 * QualifierMetadata annotations and get() as its single member.
 */
package com.garlania.bit24.presentation.otcTab;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class OTCTabViewModel_Factory implements Factory<OTCTabViewModel> {
  @Override
  public OTCTabViewModel get() {
    throw null;
  }
}
