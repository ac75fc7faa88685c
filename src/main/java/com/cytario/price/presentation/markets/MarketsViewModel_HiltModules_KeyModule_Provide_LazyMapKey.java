/*
 * Holds a constant map key index of zero and a static MarketsViewModel field marked KeepFieldType,
 * under Dagger's IdentifierNameString annotation.
 */
package com.cytario.price.presentation.markets;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class MarketsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int mapKeyIndex = 0;

  @KeepFieldType
  static MarketsViewModel keepFieldType;
}
