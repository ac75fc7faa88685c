/*
 * Holds the lazy map key for the view model's binds-module entry. The KeepFieldType field keeps
 * the view model type referenced for shrinking tools.
 */
package com.cytario.price.presentation.component.bottom_sheet.lite_price_filter;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class LitePriceFilterBottomSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int mapKeyValue = 0;

  @KeepFieldType
  static LitePriceFilterBottomSheetViewModel keepFieldType;
}
