/*
 * Same shape as the binds-module key class but for the key module: defaultIndex is 0 and
 * keepFieldType is a static HistoryViewModel field marked KeepFieldType.
 */
package com.cytario.dual_investment.presentation.history;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Lazy map key for {@link HistoryViewModel}.
 */
@DaggerGenerated
@IdentifierNameString
public final class HistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int defaultIndex = 0;

  @KeepFieldType
  static HistoryViewModel keepFieldType;
}
