/*
 * Groups the two Hilt modules tied to BankCardListScreenViewModel through OriginatingElement.
 * BindsModule is installed in the activity-retained component and KeyModule in the singleton
 * component, and neither declares any members here.
 */
package com.cytario.bankCard.presentation.bank_account.card_list;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = BankCardListScreenViewModel.class
)
public final class BankCardListScreenViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
