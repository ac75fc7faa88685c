/*
 * Holds the pair of Hilt modules linked to RemoveBankCardDialogViewModel by OriginatingElement.
 * BindsModule goes into the activity-retained component and KeyModule into the singleton
 * component, and both are declared without members.
 */
package com.cytario.bankCard.presentation.bank_account.component.dialog.remove_card;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = RemoveBankCardDialogViewModel.class
)
public final class RemoveBankCardDialogViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
