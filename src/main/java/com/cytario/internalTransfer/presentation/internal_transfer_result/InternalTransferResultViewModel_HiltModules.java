/*
 * Groups two Dagger modules, KeyModule and BindsModule, both installed in Hilt's
 * ViewModelComponent and linked through OriginatingElement to InternalTransferResultViewModel.
 * Neither module has any members.
 */
package com.cytario.internalTransfer.presentation.internal_transfer_result;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = InternalTransferResultViewModel.class
)
public final class InternalTransferResultViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
