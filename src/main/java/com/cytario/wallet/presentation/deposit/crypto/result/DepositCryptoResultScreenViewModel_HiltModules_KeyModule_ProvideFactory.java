/*
 * Dagger Factory<Boolean> whose get() always yields Boolean.TRUE, with an InstanceHolder nested
 * class that declares no members.
 */
package com.cytario.wallet.presentation.deposit.crypto.result;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class DepositCryptoResultScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
