/*
 * Records map key index 0 for the PricesScreenViewModel binds module; the KeepFieldType field
 * keeps the view model type referenced, and the class cannot be instantiated.
 */
package com.cytario.price.presentation.prices;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class PricesScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int KEY_INDEX = 0;

  @KeepFieldType
  static PricesScreenViewModel keepFieldType;

  private PricesScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey() {
  }
}
