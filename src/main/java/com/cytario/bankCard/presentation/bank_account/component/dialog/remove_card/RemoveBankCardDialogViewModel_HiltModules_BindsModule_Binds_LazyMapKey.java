/*
 * Declares the int key constant 0 for RemoveBankCardDialogViewModel in the BindsModule binding. A
 * static field of that view model type, annotated KeepFieldType, keeps the type referenced here.
 */
package com.cytario.bankCard.presentation.bank_account.component.dialog.remove_card;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * A class to provide the key of {@link RemoveBankCardDialogViewModel}.
 */
@DaggerGenerated
@IdentifierNameString
public final class RemoveBankCardDialogViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int removeBankCardDialogViewModel = 0;

  @KeepFieldType
  static RemoveBankCardDialogViewModel keepFieldType;
}
