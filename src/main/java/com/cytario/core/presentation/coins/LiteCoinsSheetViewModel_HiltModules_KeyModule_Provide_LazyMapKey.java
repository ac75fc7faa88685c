package com.cytario.core.presentation.coins;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class LiteCoinsSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Holds the same id, 0, as the binds-module key, tying both keys to one view model.
   */
  public static final int lazyMapKeyId = 0;

  // Ties the view model type to this key class.
  @KeepFieldType
  static LiteCoinsSheetViewModel keepFieldType;
}
