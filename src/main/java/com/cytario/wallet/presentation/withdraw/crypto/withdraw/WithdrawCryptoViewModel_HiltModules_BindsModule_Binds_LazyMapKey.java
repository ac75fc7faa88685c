/*
 * Pairs a map key constant of 0 with a static field whose declared type, the crypto withdraw view
 * model, is kept by KeepFieldType.
 */
package com.cytario.wallet.presentation.withdraw.crypto.withdraw;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class WithdrawCryptoViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int MAP_KEY_VALUE = 0;

  @KeepFieldType
  static WithdrawCryptoViewModel keepFieldType;
}
