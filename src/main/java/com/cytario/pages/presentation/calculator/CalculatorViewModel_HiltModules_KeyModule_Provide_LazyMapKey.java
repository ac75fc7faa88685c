package com.cytario.pages.presentation.calculator;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class CalculatorViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Fixed map key value 0, same as the binds key.
   */
  public static final int mapKeyValue = 0;

  @KeepFieldType
  static CalculatorViewModel keepFieldType;
}
