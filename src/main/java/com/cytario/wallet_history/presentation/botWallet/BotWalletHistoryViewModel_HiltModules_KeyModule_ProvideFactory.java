/*
 * Dagger factory for the key module of BotWalletHistoryViewModel whose get() returns Boolean.TRUE
 * on every call. Its nested InstanceHolder is empty.
 */
package com.cytario.wallet_history.presentation.botWallet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BotWalletHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
