/*
 * Implements Dagger's Factory for MarginWalletHistoryViewModel: get calls the no-argument
 * constructor, so the factory needs no dependencies and holds no state.
 */
package com.cytario.wallet_history.presentation.marginWallet;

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
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class MarginWalletHistoryViewModel_Factory implements Factory<MarginWalletHistoryViewModel> {
  @Override
  public MarginWalletHistoryViewModel get() {
    // Each call yields a distinct instance, and nothing is cached between calls.
    return new MarginWalletHistoryViewModel();
  }

  public static final class InstanceHolder {
  }
}
