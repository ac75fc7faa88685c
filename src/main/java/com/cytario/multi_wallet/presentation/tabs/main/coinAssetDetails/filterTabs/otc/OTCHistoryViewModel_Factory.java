/*
 * Generated Dagger Factory typed to OTCHistoryViewModel, with scope and qualifier metadata
 * annotations; get() is its only member and the Factory entry point.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.otc;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OTCHistoryViewModel_Factory implements Factory<OTCHistoryViewModel> {
  @Override
  public final OTCHistoryViewModel get() {
    throw null;
  }
}
