/*
 * Groups the Hilt modules tied to RemoveBankIbanDialogViewModel via OriginatingElement.
 * BindsModule is installed in the activity-retained component and KeyModule in the singleton
 * component, and neither declares any members here.
 */
package com.cytario.bankCard.presentation.bank_account.component.dialog.remove_iban;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = RemoveBankIbanDialogViewModel.class
)
public final class RemoveBankIbanDialogViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
