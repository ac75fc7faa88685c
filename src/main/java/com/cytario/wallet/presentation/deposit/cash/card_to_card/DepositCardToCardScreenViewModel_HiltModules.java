/*
 * Groups the two Hilt modules tied to the card-to-card view model: BindsModule is installed in the
 * view model component and KeyModule in the activity-retained component, and neither declares
 * members.
 */
package com.cytario.wallet.presentation.deposit.cash.card_to_card;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = DepositCardToCardScreenViewModel.class
)
public final class DepositCardToCardScreenViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
