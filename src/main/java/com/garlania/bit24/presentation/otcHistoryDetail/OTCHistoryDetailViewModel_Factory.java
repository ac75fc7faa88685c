/*
 * Dagger Factory declared for OTCHistoryDetailViewModel and tagged with the DaggerGenerated,
 * ScopeMetadata and QualifierMetadata annotations, with get() as its single member.
 */
package com.garlania.bit24.presentation.otcHistoryDetail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class OTCHistoryDetailViewModel_Factory implements Factory<OTCHistoryDetailViewModel> {
  @Override
  public OTCHistoryDetailViewModel get() {
    throw null;
  }
}
