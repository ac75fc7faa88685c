/*
 * Binds-module key holder with a constant index of 0 and a static
 * DepositCryptoResultScreenViewModel field annotated @KeepFieldType.
 */
package com.cytario.wallet.presentation.deposit.crypto.result;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class DepositCryptoResultScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int index = 0;

  @KeepFieldType
  static DepositCryptoResultScreenViewModel keepFieldType;
}
