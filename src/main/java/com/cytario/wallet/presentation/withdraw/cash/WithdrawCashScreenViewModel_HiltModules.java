/*
 * Groups the two Hilt modules tied to the cash withdraw view model. BindsModule is installed in
 * the ViewModel component and KeyModule in the activity-retained component; both are empty here.
 */
package com.cytario.wallet.presentation.withdraw.cash;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = WithdrawCashScreenViewModel.class)
public final class WithdrawCashScreenViewModel_HiltModules {

  @dagger.Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
  }
}
