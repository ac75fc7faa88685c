/*
 * Same shape as the binds module key class: a key constant of 0 plus a kept static field typed as
 * the bonus history view model.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.bonuses;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class MarginBonusHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int keyValue = 0;

  @KeepFieldType
  static MarginBonusHistoryViewModel keepFieldType;
}
