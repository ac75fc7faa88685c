/*
 * Hilt module holder for CitySelectionSheetViewModel, tied to it through OriginatingElement; both
 * nested modules carry the Module and InstallIn annotations but declare no members here.
 */
package com.cytario.security.presentation.pages.accountInfo.user_account_info.component.city_sheet;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = CitySelectionSheetViewModel.class
)
public final class CitySelectionSheetViewModel_HiltModules {
  @dagger.Module
  @InstallIn
  public static final class KeyModule {
  }

  @dagger.Module
  @InstallIn
  public abstract static class BindsModule {
  }
}
