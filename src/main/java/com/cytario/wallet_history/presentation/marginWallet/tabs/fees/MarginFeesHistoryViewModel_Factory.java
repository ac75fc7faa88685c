/*
 * Dagger Factory declaration for MarginFeesHistoryViewModel, marked with the generated, scope and
 * qualifier metadata annotations that Dagger reads.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.fees;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MarginFeesHistoryViewModel_Factory implements Factory<MarginFeesHistoryViewModel> {
  @Override
  public final MarginFeesHistoryViewModel get() {
    throw null;
  }
}
