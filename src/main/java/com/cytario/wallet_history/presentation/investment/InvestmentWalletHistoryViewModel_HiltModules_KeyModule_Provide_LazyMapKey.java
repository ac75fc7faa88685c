/*
 * Holds a static final int identifier, set to 0 in the static initializer, and a keepFieldType
 * field of type InvestmentWalletHistoryViewModel marked @KeepFieldType.
 */
package com.cytario.wallet_history.presentation.investment;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class InvestmentWalletHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int identifier;

  static {
      identifier = 0;
  }

  @KeepFieldType
  static InvestmentWalletHistoryViewModel keepFieldType;
}
