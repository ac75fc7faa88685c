/*
 * Dagger Factory type for CoinAssetDetailsViewModel, carrying Dagger's scope and qualifier
 * metadata annotations so the generated graph can refer to it.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoinAssetDetailsViewModel_Factory implements Factory<CoinAssetDetailsViewModel> {
  @Override
  public CoinAssetDetailsViewModel get() {
    throw null;
  }
}
