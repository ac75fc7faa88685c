/*
 * Hilt module holder linked to the view model class through OriginatingElement. It nests a binds
 * module and a key module, each a Dagger module with an empty install list and no bindings.
 */
package com.cytario.multi_wallet.presentation.tabs.overview.assetDetailSheet;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = CryptoAssetDetailsSheetViewModel.class
)
public final class CryptoAssetDetailsSheetViewModel_HiltModules {
  @dagger.Module
  @InstallIn(
      value = {}
  )
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(
      value = {}
  )
  public static final class KeyModule {
  }
}
