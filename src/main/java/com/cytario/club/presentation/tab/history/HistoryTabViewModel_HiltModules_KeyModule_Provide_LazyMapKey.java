/*
 * Keeps the lazy map key constant and the history tab view model field type for the key module.
 */
package com.cytario.club.presentation.tab.history;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class HistoryTabViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int lazyMapKeyValue = 0;

  @KeepFieldType
  static HistoryTabViewModel keepFieldType;
}
