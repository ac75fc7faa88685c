/*
 * Dagger Factory type for TransferHistoryTabViewModel. Its get never returns a value, because
 * throw null raises a NullPointerException on every call.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.transfer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TransferHistoryTabViewModel_Factory implements Factory<TransferHistoryTabViewModel> {
  @Override
  public final TransferHistoryTabViewModel get() {
    throw null;
  }
}
