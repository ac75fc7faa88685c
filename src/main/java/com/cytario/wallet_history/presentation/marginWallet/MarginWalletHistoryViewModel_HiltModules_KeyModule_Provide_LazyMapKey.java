/*
 * Has the same shape for the key module's provide entry: key id 0 plus a static KeepFieldType
 * field typed MarginWalletHistoryViewModel.
 */
package com.cytario.wallet_history.presentation.marginWallet;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class MarginWalletHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int keyId = 0;

  @KeepFieldType
  static MarginWalletHistoryViewModel keepFieldType;
}
