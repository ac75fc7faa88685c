/*
 * Key holder for the key module's lazy map entry, matching the binds module key with the same view
 * model field and keyValue 0.
 */
package com.cytario.wallet.presentation.deposit.cash.card_to_card;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class DepositCardToCardScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static DepositCardToCardScreenViewModel keepFieldType;

  public static final int keyValue = 0;
}
