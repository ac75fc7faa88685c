/*
 * Dagger holder for the key module's provide binding that keeps AllPricesScreenViewModel
 * referenced through a KeepFieldType static field, with name index zero.
 */
package com.cytario.price.presentation.allPrices;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class AllPricesScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int nameIndex = 0;

  @KeepFieldType
  static AllPricesScreenViewModel keepFieldType;
}
