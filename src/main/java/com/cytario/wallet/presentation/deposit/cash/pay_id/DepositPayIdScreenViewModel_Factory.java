/*
 * Dagger factory class for the pay ID deposit view model, implementing Dagger's Factory interface
 * over that view model type.
 */
package com.cytario.wallet.presentation.deposit.cash.pay_id;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class DepositPayIdScreenViewModel_Factory implements Factory<DepositPayIdScreenViewModel> {
  @Override
  public final DepositPayIdScreenViewModel get() {
    throw null;
  }
}
