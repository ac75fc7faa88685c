/*
 * Groups two Hilt modules with empty bodies tied through OriginatingElement to the convert-all
 * warning dialog view model. KeyModule is installed in both the activity-retained and the
 * view-model components.
 */
package com.cytario.wallet.presentation.smallBalance.component.dialog.convert_all_asset_warning;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ConvertAllAssetWarningDialogViewModel.class
)
public final class ConvertAllAssetWarningDialogViewModel_HiltModules {
  @Module
  @InstallIn({
      ActivityRetainedComponent.class,
      ViewModelComponent.class
  })
  public static final class KeyModule {
  }

  /**
   * The binds module is installed only in the view-model component.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
