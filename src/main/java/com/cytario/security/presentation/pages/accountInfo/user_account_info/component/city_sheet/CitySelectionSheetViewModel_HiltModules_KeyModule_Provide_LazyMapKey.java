/*
 * Lazy map key holder for the key module, mirroring the binds-module one: a constant map key id of
 * 0 and an unassigned static field of the view-model type under KeepFieldType.
 */
package com.cytario.security.presentation.pages.accountInfo.user_account_info.component.city_sheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class CitySelectionSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int mapKeyId = 0;

  @KeepFieldType
  static CitySelectionSheetViewModel keepFieldType;
}
