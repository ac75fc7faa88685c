/*
 * Generated Dagger Factory typed to SpotHistoryViewModel, with scope and qualifier metadata
 * annotations; get() is its only member and the Factory entry point.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.spot;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SpotHistoryViewModel_Factory implements Factory<SpotHistoryViewModel> {
  @Override
  public final SpotHistoryViewModel get() {
    throw null;
  }
}
