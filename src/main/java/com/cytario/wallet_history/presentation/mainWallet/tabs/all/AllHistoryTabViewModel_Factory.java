/*
 * Declares the Dagger Factory for AllHistoryTabViewModel, with get as its provider entry point.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.all;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AllHistoryTabViewModel_Factory implements Factory<AllHistoryTabViewModel> {
  @Override
  public final AllHistoryTabViewModel get() {
    throw null;
  }
}
