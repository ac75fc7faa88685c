/*
 * A Dagger factory for the view-model key module whose get() returns Boolean.TRUE on every call.
 * Its nested InstanceHolder class is empty.
 */
package com.cytario.multi_wallet.presentation.tabs.bots;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BotsWalletTabViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
