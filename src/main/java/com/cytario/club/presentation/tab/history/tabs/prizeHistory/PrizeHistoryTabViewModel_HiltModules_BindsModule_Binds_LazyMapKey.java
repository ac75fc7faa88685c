/*
 * Holds a static field typed PrizeHistoryTabViewModel, marked with KeepFieldType so that its type
 * is retained, plus a map key index of zero.
 */
package com.cytario.club.presentation.tab.history.tabs.prizeHistory;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class PrizeHistoryTabViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static PrizeHistoryTabViewModel keepFieldType;

  public static final int mapKeyIndex = 0;
}
