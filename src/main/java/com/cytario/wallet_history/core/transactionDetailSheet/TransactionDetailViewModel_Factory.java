/*
 * Dagger factory for TransactionDetailViewModel whose get() holds no construction code: it
 * executes throw null, which raises a NullPointerException on every call.
 */
package com.cytario.wallet_history.core.transactionDetailSheet;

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
