/*
 * Dagger factory for the Boolean that AllHistoryTabViewModel's key module provides. get takes no
 * dependencies and returns Boolean.TRUE on every call.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.all;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AllHistoryTabViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
