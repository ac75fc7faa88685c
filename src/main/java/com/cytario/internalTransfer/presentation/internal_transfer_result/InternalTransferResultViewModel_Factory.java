/*
 * Dagger factory type for InternalTransferResultViewModel, implementing Factory so the graph can
 * ask for instances through get(), and carrying Dagger's qualifier and scope metadata annotations.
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
public final class InternalTransferResultViewModel_Factory implements Factory<InternalTransferResultViewModel> {
  @Override
  public InternalTransferResultViewModel get() {
    throw null;
  }
}
