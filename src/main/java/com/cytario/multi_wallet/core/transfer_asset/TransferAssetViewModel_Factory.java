/*
 * Dagger factory registered for TransferAssetViewModel, implementing Factory so the view-model
 * graph can request the type through get(); its qualifier and scope metadata annotations carry no
 * values.
 */
package com.cytario.multi_wallet.core.transfer_asset;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TransferAssetViewModel_Factory implements Factory<TransferAssetViewModel> {
  @Override
  public TransferAssetViewModel get() {
    throw null;
  }
}
