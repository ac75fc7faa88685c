/*
 * Dagger factory registered for MultiWalletMainScreenViewModel, implementing Factory so the
 * view-model graph can ask for the type through get(); its qualifier and scope metadata
 * annotations carry no values.
 */
package com.cytario.multi_wallet.presentation.mainScreen;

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
public final class MultiWalletMainScreenViewModel_Factory implements Factory<MultiWalletMainScreenViewModel> {
  @Override
  public MultiWalletMainScreenViewModel get() {
    throw null;
  }
}
