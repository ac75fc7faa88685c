/*
 * A Dagger factory whose get reads no state and returns Boolean.TRUE on every call.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.transfers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Hilt factory that provides the map key flag for [MarginTransfersHistoryViewModel].
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MarginTransfersHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  /**
   * InstanceHolder is empty, and nothing in this class reads or creates it.
   */
  public static final class InstanceHolder {
  }
}
