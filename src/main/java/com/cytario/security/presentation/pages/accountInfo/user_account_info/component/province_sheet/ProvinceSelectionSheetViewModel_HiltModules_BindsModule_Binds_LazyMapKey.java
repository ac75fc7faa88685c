/*
 * Records map-key data for the view model's BindsModule entry: a constant index of 0 and a static
 * field that this class never assigns, kept only for its declared type.
 */
package com.cytario.security.presentation.pages.accountInfo.user_account_info.component.province_sheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ProvinceSelectionSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int mapKeyIndex = 0;

  @KeepFieldType
  static ProvinceSelectionSheetViewModel keepFieldType;
}
