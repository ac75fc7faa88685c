/*
 * Same shape as the binds module's key holder, but for the key module: lazyMapKeyValue is 0 and
 * the @KeepFieldType field names DepositHistoryViewModel.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.deposit;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class DepositHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int lazyMapKeyValue = 0;
    @KeepFieldType
    static DepositHistoryViewModel keepFieldType;
}
