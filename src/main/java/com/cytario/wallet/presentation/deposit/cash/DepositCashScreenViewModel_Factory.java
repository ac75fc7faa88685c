/*
 * Dagger factory for DepositCashScreenViewModel whose get() throws instead of building the view
 * model.
 */
package com.cytario.wallet.presentation.deposit.cash;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DepositCashScreenViewModel_Factory implements Factory<DepositCashScreenViewModel> {
  @Override
  public DepositCashScreenViewModel get() {
    // Throwing null raises a NullPointerException, so no caller ever gets a view model from this
    // factory.
    throw null;
  }
}
