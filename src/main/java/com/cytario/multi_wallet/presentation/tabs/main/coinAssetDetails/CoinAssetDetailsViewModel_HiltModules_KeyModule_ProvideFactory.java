/*
 * Dagger Factory for a Boolean whose get method always returns Boolean.TRUE, with no inputs; the
 * nested InstanceHolder class is empty.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoinAssetDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
