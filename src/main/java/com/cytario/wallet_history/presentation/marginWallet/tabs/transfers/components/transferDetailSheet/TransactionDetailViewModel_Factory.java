/*
 * Dagger factory for TransactionDetailViewModel, tagged with Dagger's scope and qualifier
 * metadata; get() is its only member and it holds no dependency providers.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.transfers.components.transferDetailSheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TransactionDetailViewModel_Factory implements Factory<TransactionDetailViewModel> {
  @Override
  public TransactionDetailViewModel get() {
    throw null;
  }
}
