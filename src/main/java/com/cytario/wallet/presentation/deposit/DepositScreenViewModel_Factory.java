/*
 * Dagger factory registered for DepositScreenViewModel; its get() never returns an instance.
 */
package com.cytario.wallet.presentation.deposit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DepositScreenViewModel_Factory implements Factory<DepositScreenViewModel> {
  @Override
  public DepositScreenViewModel get() {
    // Throwing null raises a NullPointerException, so every call to get() fails.
    throw null;
  }
}
