/*
 * Dagger factory type for OTCHistoryTabViewModel, carrying Dagger's scope, qualifier and
 * generated-code annotations.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.otc;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OTCHistoryTabViewModel_Factory implements Factory<OTCHistoryTabViewModel> {
  @Override
  public OTCHistoryTabViewModel get() {
    throw null;
  }
}
