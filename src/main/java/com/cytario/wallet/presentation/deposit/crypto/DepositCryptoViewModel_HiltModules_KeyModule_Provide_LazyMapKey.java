/*
 * Key holder for the key module: it holds a constant index of 0 and a static
 * DepositCryptoViewModel field marked @KeepFieldType.
 */
package com.cytario.wallet.presentation.deposit.crypto;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class DepositCryptoViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int index = 0;

  @KeepFieldType
  static DepositCryptoViewModel keepFieldType;
}
