/*
 * Dagger Factory of Boolean for the TransferHistoryViewModel key-module provide entry: get()
 * returns Boolean.TRUE on every call, and the nested InstanceHolder declares no members.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.transfer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TransferHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
