/*
 * Key data for WithdrawHistoryViewModel in the key module: identifier is fixed at 0,
 * lazyClassKeyName holds the fully qualified name of that class in this same package, and
 * keepFieldType, never assigned here, keeps a typed reference to it.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.withdraw;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WithdrawHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int identifier = 0;

  public static String lazyClassKeyName = "com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.withdraw.WithdrawHistoryViewModel";

  @KeepFieldType
  static WithdrawHistoryViewModel keepFieldType;
}
