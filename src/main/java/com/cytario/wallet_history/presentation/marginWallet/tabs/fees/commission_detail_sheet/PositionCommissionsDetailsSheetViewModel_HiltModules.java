/*
 * Hilt holder linked through @OriginatingElement to PositionCommissionsDetailsSheetViewModel. It
 * nests two Dagger modules, BindsModule and KeyModule, each installed in ViewModelComponent and
 * each with an empty body.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.fees.commission_detail_sheet;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = PositionCommissionsDetailsSheetViewModel.class
)
public final class PositionCommissionsDetailsSheetViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }
}
