/*
 * Groups the two Hilt modules tied to the withdraw screen's view model. BindsModule is installed
 * in the ViewModel component and KeyModule in the activity-retained component; neither declares
 * members here.
 */
package com.cytario.wallet.presentation.withdraw;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = WithdrawScreenViewModel.class)
public final class WithdrawScreenViewModel_HiltModules {

  @dagger.Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
  }
}
