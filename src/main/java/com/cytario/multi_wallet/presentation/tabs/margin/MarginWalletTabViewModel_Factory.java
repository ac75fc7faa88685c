/*
 * Dagger factory for MarginWalletTabViewModel: it implements Factory so the graph can request that
 * type through get, and it carries the scope, qualifier and generated-code marker annotations.
 */
package com.cytario.multi_wallet.presentation.tabs.margin;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MarginWalletTabViewModel_Factory implements Factory<MarginWalletTabViewModel> {
  @Override
  public final MarginWalletTabViewModel get() {
    throw null;
  }
}
