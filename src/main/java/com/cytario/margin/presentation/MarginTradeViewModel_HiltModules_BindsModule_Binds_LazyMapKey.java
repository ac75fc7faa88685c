/*
 * Holds a constant index of 0 and a static field typed MarginTradeViewModel, marked KeepFieldType
 * so that type stays referenced.
 */
package com.cytario.margin.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class MarginTradeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int index = 0;

  @KeepFieldType
  static MarginTradeViewModel keepFieldType;
}
