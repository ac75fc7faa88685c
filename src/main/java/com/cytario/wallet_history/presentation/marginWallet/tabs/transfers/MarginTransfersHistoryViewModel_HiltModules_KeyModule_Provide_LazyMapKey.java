package com.cytario.wallet_history.presentation.marginWallet.tabs.transfers;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the lazy map key for the key module; keyId is the constant 0.
 */
@DaggerGenerated
@IdentifierNameString
public final class MarginTransfersHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * The annotated field below keeps the view model type referenced for the lazy map key.
   */
  public static final int keyId = 0;

  // Keeps the view model type referenced for the lazy map key.
  @KeepFieldType
  static MarginTransfersHistoryViewModel keepFieldType;
}
