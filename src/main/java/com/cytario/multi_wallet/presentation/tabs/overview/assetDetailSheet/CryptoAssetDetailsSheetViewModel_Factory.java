/*
 * Dagger factory type for the asset details view model. It carries generated-code markers and
 * empty scope and qualifier metadata.
 */
package com.cytario.multi_wallet.presentation.tabs.overview.assetDetailSheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CryptoAssetDetailsSheetViewModel_Factory implements Factory<CryptoAssetDetailsSheetViewModel> {
  @Override
  public final CryptoAssetDetailsSheetViewModel get() {
    throw null;
  }
}
