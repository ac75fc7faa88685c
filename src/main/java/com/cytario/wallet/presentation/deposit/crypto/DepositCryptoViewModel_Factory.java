/*
 * Dagger factory type for DepositCryptoViewModel, declared as Factory<DepositCryptoViewModel> and
 * carrying Dagger's scope and qualifier metadata annotations.
 */
package com.cytario.wallet.presentation.deposit.crypto;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class DepositCryptoViewModel_Factory implements Factory<DepositCryptoViewModel> {
  @Override
  public final DepositCryptoViewModel get() {
    throw null;
  }
}
