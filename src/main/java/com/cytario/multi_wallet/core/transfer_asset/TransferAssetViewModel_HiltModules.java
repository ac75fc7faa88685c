/*
 * Groups the two Hilt modules for TransferAssetViewModel, both installed in ViewModelComponent: an
 * abstract BindsModule and a final KeyModule, tied back to the view model by @OriginatingElement.
 */
package com.cytario.multi_wallet.core.transfer_asset;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = TransferAssetViewModel.class
)
public final class TransferAssetViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }
}
