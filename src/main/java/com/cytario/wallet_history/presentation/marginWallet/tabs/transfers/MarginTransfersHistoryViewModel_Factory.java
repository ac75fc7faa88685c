package com.cytario.wallet_history.presentation.marginWallet.tabs.transfers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Hilt factory stub for [MarginTransfersHistoryViewModel]; it is not meant to be called and always throws.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MarginTransfersHistoryViewModel_Factory implements Factory<MarginTransfersHistoryViewModel> {
  /**
   * Always throws, so any request for the view model through this factory fails at runtime.
   */
  @Override
  public final MarginTransfersHistoryViewModel get() {
    throw null;
  }
}
