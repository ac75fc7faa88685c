/*
 * Holds an int key constant of 0 and a static field typed as the bonus history view model, marked
 * to keep that field type.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.bonuses;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class MarginBonusHistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int keyValue = 0;

  @KeepFieldType
  static MarginBonusHistoryViewModel keepFieldType;
}
