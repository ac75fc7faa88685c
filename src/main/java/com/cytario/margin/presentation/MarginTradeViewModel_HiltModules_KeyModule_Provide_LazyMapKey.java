/*
 * Matches the binds-side key holder for the key module: index 0 and a KeepFieldType static field
 * of type MarginTradeViewModel.
 */
package com.cytario.margin.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class MarginTradeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int index = 0;

  @KeepFieldType
  static MarginTradeViewModel keepFieldType;
}
