/*
 * Dagger factory type for DepositCryptoResultScreenViewModel, implementing
 * Factory<DepositCryptoResultScreenViewModel> and carrying Dagger's scope and qualifier metadata
 * annotations.
 */
package com.cytario.wallet.presentation.deposit.crypto.result;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class DepositCryptoResultScreenViewModel_Factory implements Factory<DepositCryptoResultScreenViewModel> {
  @Override
  public final DepositCryptoResultScreenViewModel get() {
    throw null;
  }
}
