/*
 * Holds a constant map key of 0 and a static field typed as RatingBottomSheetViewModel. The field
 * is marked KeepFieldType so that the type reference survives code shrinking.
 */
package com.cytario.trade.presentation.lite.component.buttom_sheet.rating;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class RatingBottomSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int mapKey = 0;

  @KeepFieldType
  static RatingBottomSheetViewModel keepFieldType;
}
