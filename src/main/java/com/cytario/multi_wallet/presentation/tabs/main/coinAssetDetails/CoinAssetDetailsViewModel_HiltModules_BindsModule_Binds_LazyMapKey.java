/*
 * Holds a static field of type CoinAssetDetailsViewModel, annotated to keep its field type, plus a
 * constant lazy map key id of 0.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class CoinAssetDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static CoinAssetDetailsViewModel keepFieldType;

  public static final int lazyMapKeyId = 0;
}
