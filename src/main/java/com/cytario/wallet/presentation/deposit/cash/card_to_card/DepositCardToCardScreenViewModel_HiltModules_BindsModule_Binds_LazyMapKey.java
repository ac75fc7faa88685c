/*
 * Key holder for the binds module's lazy map entry; the static field marked KeepFieldType keeps a
 * reference to the view model type.
 */
package com.cytario.wallet.presentation.deposit.cash.card_to_card;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class DepositCardToCardScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static DepositCardToCardScreenViewModel keepFieldType;

  public static final int keyValue = 0;
}
