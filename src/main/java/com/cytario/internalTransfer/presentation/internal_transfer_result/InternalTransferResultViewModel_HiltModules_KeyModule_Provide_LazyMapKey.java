/*
 * Holds a public int constant keyValue of 0 and an unset static field typed as
 * InternalTransferResultViewModel, marked with Dagger's IdentifierNameString and KeepFieldType
 * annotations.
 */
package com.cytario.internalTransfer.presentation.internal_transfer_result;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class InternalTransferResultViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int keyValue = 0;

  @KeepFieldType
  static InternalTransferResultViewModel keepFieldType;
}
