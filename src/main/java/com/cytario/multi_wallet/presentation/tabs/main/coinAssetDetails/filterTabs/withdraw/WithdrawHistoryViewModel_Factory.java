/*
 * Dagger factory for WithdrawHistoryViewModel: it implements Factory so the dependency graph can
 * request that type through get, and it carries the scope, qualifier and generated-code marker
 * annotations.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.withdraw;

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
public final class WithdrawHistoryViewModel_Factory implements Factory<WithdrawHistoryViewModel> {
  @Override
  public final WithdrawHistoryViewModel get() {
    throw null;
  }
}
