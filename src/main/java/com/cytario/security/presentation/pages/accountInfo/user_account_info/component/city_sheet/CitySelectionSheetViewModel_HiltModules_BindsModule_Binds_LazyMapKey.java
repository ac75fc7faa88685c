/*
 * Lazy map key holder for the binds module, exposing a constant map key id of 0 and a static field
 * typed as CitySelectionSheetViewModel.
 */
package com.cytario.security.presentation.pages.accountInfo.user_account_info.component.city_sheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class CitySelectionSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int mapKeyId = 0;

  /**
   * Never assigned in this class; it only carries the view-model type under the KeepFieldType
   * annotation.
   */
  @KeepFieldType
  static CitySelectionSheetViewModel keepFieldType;
}
