/*
 * Holds the int key constant 0 for RemoveBankIbanDialogViewModel under the KeyModule provide
 * binding. A static KeepFieldType field of the view model type keeps that type tied to this key.
 */
package com.cytario.bankCard.presentation.bank_account.component.dialog.remove_iban;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * A class to provide the key of {@link RemoveBankIbanDialogViewModel}.
 */
@DaggerGenerated
@IdentifierNameString
public final class RemoveBankIbanDialogViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int removeBankIbanDialogViewModel = 0;

  @KeepFieldType
  static RemoveBankIbanDialogViewModel keepFieldType;
}
