package com.cytario.core.presentation.coins;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class LiteCoinsSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Every key class here uses the same id value, 0.
   */
  public static final int lazyMapKeyId = 0;

  // Ties the view model type to this key class.
  @KeepFieldType
  static LiteCoinsSheetViewModel keepFieldType;
}
