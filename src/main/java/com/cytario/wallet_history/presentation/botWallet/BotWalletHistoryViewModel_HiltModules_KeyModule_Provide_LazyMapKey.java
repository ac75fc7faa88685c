/*
 * Lazy map key holder for the key module of BotWalletHistoryViewModel: an int constant set to 0
 * and an unassigned static field of the view model type, annotated @KeepFieldType.
 */
package com.cytario.wallet_history.presentation.botWallet;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class BotWalletHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int BotWalletHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey = 0;

  @KeepFieldType
  static BotWalletHistoryViewModel keepFieldType;
}
