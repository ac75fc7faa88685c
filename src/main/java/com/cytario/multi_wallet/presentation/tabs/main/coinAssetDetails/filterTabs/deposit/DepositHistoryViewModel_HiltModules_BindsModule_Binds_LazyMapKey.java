/*
 * Supplies Dagger a lazy map key for the binds module: the constant int 0 is the key value, and
 * the static field marked @KeepFieldType names DepositHistoryViewModel as the keyed type.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.deposit;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class DepositHistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int lazyMapKeyValue = 0;
    @KeepFieldType
    static DepositHistoryViewModel keepFieldType;
}
