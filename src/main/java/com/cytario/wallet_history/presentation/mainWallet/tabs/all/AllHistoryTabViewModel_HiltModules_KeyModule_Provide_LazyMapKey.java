/*
 * Carries the map-key constant for AllHistoryTabViewModel's key module, plus a static field
 * annotated so that its AllHistoryTabViewModel type is kept.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.all;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class AllHistoryTabViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int KEY = 0;

  @KeepFieldType
  static AllHistoryTabViewModel keepFieldType;
}
