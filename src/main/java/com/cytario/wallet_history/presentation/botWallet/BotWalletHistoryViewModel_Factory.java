/*
 * Dagger factory for BotWalletHistoryViewModel whose get() holds no construction code: it executes
 * throw null, which raises a NullPointerException on every call.
 */
package com.cytario.wallet_history.presentation.botWallet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BotWalletHistoryViewModel_Factory implements Factory<BotWalletHistoryViewModel> {
  @Override
  public BotWalletHistoryViewModel get() {
    throw null;
  }
}
