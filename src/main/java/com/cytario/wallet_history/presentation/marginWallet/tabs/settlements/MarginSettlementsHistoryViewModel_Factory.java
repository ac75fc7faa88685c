/*
 * Dagger-generated factory type for MarginSettlementsHistoryViewModel, carrying the scope and
 * qualifier metadata annotations that the dependency graph reads.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.settlements;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MarginSettlementsHistoryViewModel_Factory implements Factory<MarginSettlementsHistoryViewModel> {
  @Override
  public MarginSettlementsHistoryViewModel get() {
    throw null;
  }
}
