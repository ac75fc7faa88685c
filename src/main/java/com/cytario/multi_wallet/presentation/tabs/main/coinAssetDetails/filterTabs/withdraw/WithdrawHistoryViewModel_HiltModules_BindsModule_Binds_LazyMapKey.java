/*
 * Key holder for WithdrawHistoryViewModel in the binds module: an int identifier fixed at 0, plus
 * a static field that is never assigned here and whose KeepFieldType annotation points at the view
 * model type.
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
public final class WithdrawHistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int identifier = 0;

  @KeepFieldType
  static WithdrawHistoryViewModel keepFieldType;
}
