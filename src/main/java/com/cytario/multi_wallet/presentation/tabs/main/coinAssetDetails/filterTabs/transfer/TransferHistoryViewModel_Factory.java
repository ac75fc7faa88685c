/*
 * Generated Dagger Factory typed to TransferHistoryViewModel, with scope and qualifier metadata
 * annotations; get() is its only member and serves as the Factory entry point.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.transfer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TransferHistoryViewModel_Factory implements Factory<TransferHistoryViewModel> {
  @Override
  public final TransferHistoryViewModel get() {
    throw null;
  }
}
