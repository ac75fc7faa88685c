/*
 * Dagger holder for the key module's provide binding that keeps CoinScreenViewModel referenced
 * through a KeepFieldType static field, with name index zero.
 */
package com.cytario.price.presentation.coin;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class CoinScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int nameIndex = 0;

  @KeepFieldType
  static CoinScreenViewModel keepFieldType;
}
