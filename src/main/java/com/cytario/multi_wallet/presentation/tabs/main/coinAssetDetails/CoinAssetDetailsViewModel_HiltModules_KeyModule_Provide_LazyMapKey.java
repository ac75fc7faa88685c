/*
 * Same shape as the binds-module key class: a static CoinAssetDetailsViewModel field annotated to
 * keep its type and a lazy map key id of 0.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class CoinAssetDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static CoinAssetDetailsViewModel keepFieldType;

  public static final int lazyMapKeyId = 0;
}
