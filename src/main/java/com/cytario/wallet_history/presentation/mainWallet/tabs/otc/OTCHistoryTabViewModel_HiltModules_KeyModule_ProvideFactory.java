/*
 * Dagger Factory of Boolean whose get returns Boolean.TRUE on every call; the nested
 * InstanceHolder class declares no members.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.otc;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OTCHistoryTabViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
