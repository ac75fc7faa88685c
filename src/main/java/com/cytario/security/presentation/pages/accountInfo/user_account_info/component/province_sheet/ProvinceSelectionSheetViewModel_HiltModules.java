/*
 * Gives ProvinceSelectionSheetViewModel two Hilt modules, one installed in SingletonComponent and
 * one in ViewModelComponent; both bodies are empty, so each contributes only its install target.
 */
package com.cytario.security.presentation.pages.accountInfo.user_account_info.component.province_sheet;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = ProvinceSelectionSheetViewModel.class
)
public final class ProvinceSelectionSheetViewModel_HiltModules {
  @Module
  @InstallIn(SingletonComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }
}
