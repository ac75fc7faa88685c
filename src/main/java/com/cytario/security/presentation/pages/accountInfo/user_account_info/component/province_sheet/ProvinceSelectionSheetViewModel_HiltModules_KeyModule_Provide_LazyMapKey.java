/*
 * Mirrors the BindsModule key holder for the KeyModule provide entry: index 0 and a static field,
 * never assigned here, whose type names ProvinceSelectionSheetViewModel.
 */
package com.cytario.security.presentation.pages.accountInfo.user_account_info.component.province_sheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ProvinceSelectionSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int mapKeyIndex = 0;

  @KeepFieldType
  static ProvinceSelectionSheetViewModel keepFieldType;
}
