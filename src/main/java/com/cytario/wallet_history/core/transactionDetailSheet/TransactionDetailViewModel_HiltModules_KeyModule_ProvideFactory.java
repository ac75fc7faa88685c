/*
 * Dagger factory for the key module of TransactionDetailViewModel whose get() returns Boolean.TRUE
 * on every call. The nested InstanceHolder is empty and holds no instance.
 */
package com.cytario.wallet_history.core.transactionDetailSheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TransactionDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
