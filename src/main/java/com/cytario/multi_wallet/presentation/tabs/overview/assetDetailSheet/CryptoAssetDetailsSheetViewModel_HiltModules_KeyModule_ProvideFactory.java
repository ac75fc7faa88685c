/*
 * Dagger factory for the key module's Boolean value. get returns Boolean.TRUE on every call and
 * creates no objects, and the nested InstanceHolder declares no members.
 */
package com.cytario.multi_wallet.presentation.tabs.overview.assetDetailSheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CryptoAssetDetailsSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
