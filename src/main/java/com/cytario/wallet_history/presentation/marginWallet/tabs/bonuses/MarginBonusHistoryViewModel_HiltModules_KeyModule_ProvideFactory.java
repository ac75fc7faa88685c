/*
 * Dagger factory for a Boolean whose get returns Boolean.TRUE on every call. Its nested
 * InstanceHolder class declares no members.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.bonuses;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MarginBonusHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
