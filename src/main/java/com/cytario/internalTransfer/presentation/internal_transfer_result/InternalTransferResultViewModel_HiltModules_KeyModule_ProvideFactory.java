/*
 * Dagger Factory producing a Boolean: every get() call returns Boolean.TRUE, with no dependencies
 * and no state. The nested InstanceHolder class has no members.
 */
package com.cytario.internalTransfer.presentation.internal_transfer_result;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InternalTransferResultViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
